/*
 * Holds a ConfigHolder and passes it to DeviceInfo.getConfig when provide runs. Because provide
 * declares Throwable, anything that call throws goes straight to the caller without being wrapped.
 */
package com.telriren.android.device.info;

import com.telriren.android.config.ConfigHolder;
import com.telriren.android.core.task.ValueProvider;

final class ConfigProvider implements ValueProvider {
    private ConfigHolder config;

    private ConfigProvider(ConfigHolder configHolder) {
        this.config = configHolder;
    }

    @Override
    public Object provide() throws Throwable {
        return DeviceInfo.getConfig(this.config);
    }

    public static ConfigProvider of(ConfigHolder configHolder) {
        return new ConfigProvider(configHolder);
    }
}
