/*
 * ValueProvider bound to one Context and built through of(); each provide() call returns
 * DeviceInfoUtils.getDeviceIdByContext for that stored context.
 */
package com.telriren.android.device.info;

import android.content.Context;

import com.telriren.android.core.task.ValueProvider;

final class ContextInvoker implements ValueProvider {
  private Context context;

  public static ContextInvoker of(Context context) {
    return new ContextInvoker(context);
  }

  private ContextInvoker(Context context) {
    this.context = context;
  }

  @Override
  public Object provide() {
    return DeviceInfoUtils.getDeviceIdByContext(context);
  }
}
