package com.telriren.android.device.info;

import android.content.Context;

/**
 * Fills one slot of the shared result array in the background.
 */
class ServiceInfoTask implements Runnable {

    /**
     * Shared with the code that started this task. Only index 3 is written, so the array needs at
     * least 4 slots.
     */
    final String[] values;
    final Context appContext;

    public ServiceInfoTask(String[] values,Context appContext) {
        this.values = values;
        this.appContext = appContext;
    }

    @Override
    public void run() {
        // Read this slot only after run has finished.
        values[3] = ServiceInfoReader.read(appContext);
    }
}
