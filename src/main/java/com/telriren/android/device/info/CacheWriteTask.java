/*
 * A Runnable that writes the id held by a DeviceIdCache through two persistence calls, storeId and
 * then saveId, passing the same Context to each.
 */
package com.telriren.android.device.info;

import android.content.Context;

class CacheWriteTask implements Runnable {
    final DeviceIdCache cache;
    final Context context;

    public CacheWriteTask(DeviceIdCache deviceIdCache, Context context) {
        this.cache = deviceIdCache;
        this.context = context;
    }

    @Override
    public void run() {
        // Exceptions from either write are swallowed, so a failure in storeId also skips saveId
        // and the task ends quietly.
        try {
            DeviceIdCache.storeId(this.context, DeviceIdCache.getCachedId(this.cache));
            DeviceIdCache.saveId(this.context, DeviceIdCache.getCachedId(this.cache));
        } catch (Exception e) {
        }
    }
}
