/*
 * Singleton ValueProvider whose provide() returns DeviceInfoUtils.activityManager() on each call;
 * the public constructor still permits separate instances.
 */
package com.telriren.android.device.info;

import com.telriren.android.core.task.ValueProvider;

final class SingletonInvoker implements ValueProvider {
  private static SingletonInvoker INSTANCE = new SingletonInvoker();

  public SingletonInvoker() {}

  public static SingletonInvoker getInstance() {
    return INSTANCE;
  }

  @Override
  public Object provide() {
    return DeviceInfoUtils.activityManager();
  }
}
