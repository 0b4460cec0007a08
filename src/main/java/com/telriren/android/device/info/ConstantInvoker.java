/*
 * Singleton ValueProvider whose provide() returns DeviceInfoUtils.getConstant() on each call; the
 * public constructor still permits separate instances.
 */
package com.telriren.android.device.info;

import com.telriren.android.core.task.ValueProvider;

final class ConstantInvoker implements ValueProvider {
  private static ConstantInvoker INSTANCE = new ConstantInvoker();

  public ConstantInvoker() {}

  public static ConstantInvoker getInstance() {
    return INSTANCE;
  }

  @Override
  public Object provide() {
    return DeviceInfoUtils.getConstant();
  }
}
