/*
 * Fills a DeviceInfo's collector with twelve value providers, most built from the DeviceInfo's
 * context, then marks collection finished and wakes waiting threads. run may load configuration
 * first, then sets each provider and calls native helper codes at fixed points in between. All
 * shared state lives in deviceInfo, so finishCollect follows every setter, and the latches are
 * released last.
 */
package com.telriren.android.device.info;

import com.telriren.android.config.ConfigHolder;
import com.telriren.android.shell.TDOption;
import com.telriren.android.shell.common.HelperJNI;

import java.util.concurrent.CountDownLatch;

class CollectTask implements Runnable {

    final DeviceInfo deviceInfo;
    final ConfigHolder configHolder;
    final TDOption option;
    final String token;
    final String extra;

    /**
     * Each latch is counted down once at the end of run; either may be null when the caller does
     * not wait on it.
     */
    final CountDownLatch startedLatch;
    final CountDownLatch doneLatch;

    public CollectTask(DeviceInfo deviceInfo, ConfigHolder configHolder, TDOption option,
                       String token, String extra,
                       CountDownLatch startedLatch, CountDownLatch doneLatch) {
        this.deviceInfo = deviceInfo;
        this.configHolder = configHolder;
        this.option = option;
        this.token = token;
        this.extra = extra;

        this.startedLatch = startedLatch;
        this.doneLatch = doneLatch;
    }

    // Decodes an obfuscated string constant
    private static String decode(String encoded, int seed) {
        // Any failure ends in the catch and yields an empty string, for example input shorter than
        // two characters, where bytes[0] throws.
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                // Each character's position in the lookup alphabet is a nibble: the first of the
                // pair gives the high four bits, the second the low four.
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Byte 0 is XORed with a fixed constant, and each later byte with the already decoded
            // previous byte and a mask taken from seed, so the bytes must be processed left to
            // right.
            byte mask = (byte) (seed ^ 0x6d);
            byte current = (byte) (bytes[0] ^ 0x4b);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void run() {

        // Configuration loads only when the DeviceInfo options ask for it, and before any provider
        // is built.
        if (DeviceInfo.getOptions(deviceInfo).loadConfig) {
            configHolder.load(DeviceInfo.getContext(deviceInfo));
        }

        // The native helper calls sit at fixed points in the sequence; moving them changes when
        // they run relative to the provider registrations.
        HelperJNI.i1lli1il1ii(59, new Object[0]);
        HelperJNI.i1lli1il1ii(60, new Object[0]);

        DeviceInfo.getCollector(deviceInfo).setSystemProvider(SystemInfoProvider.getInstance());
        DeviceInfo.getCollector(deviceInfo).setAppProvider(AppInfoProvider.of(DeviceInfo.getContext(deviceInfo)));
        DeviceInfo.getCollector(deviceInfo).setStorageProvider(StorageInfoProvider.of(DeviceInfo.getContext(deviceInfo)));
        DeviceInfo.getCollector(deviceInfo).setScreenProvider(ScreenInfoProvider.of(DeviceInfo.getContext(deviceInfo)));
        HelperJNI.i1lli1il1ii(50, new Object[0]);
        DeviceInfo.getCollector(deviceInfo).setNetworkProvider(NetworkInfoProvider.of(DeviceInfo.getContext(deviceInfo)));
        DeviceInfo.getCollector(deviceInfo).setDemotionProvider(DemotionDataProvider.getInstance());
        DeviceInfo.getCollector(deviceInfo).setSessionProvider(SessionInfoProvider.of(DeviceInfo.getPartnerCode(deviceInfo), DeviceInfo.getAppKey(deviceInfo)));
        DeviceInfo.getCollector(deviceInfo).setRuntimeProvider(RuntimeInfoProvider.getInstance());
        DeviceInfo.getCollector(deviceInfo).setEnvironmentProvider(EnvironmentInfoProvider.of(DeviceInfo.getContext(deviceInfo), DeviceInfo.getChannel(deviceInfo)));
        DeviceInfo.getCollector(deviceInfo).setSensorProvider(SensorInfoProvider.of(DeviceInfo.getContext(deviceInfo)));
        DeviceInfo.getCollector(deviceInfo).setHardwareProvider(HardwareInfoProvider.of(DeviceInfo.getContext(deviceInfo)));
        DeviceInfo.getCollector(deviceInfo).setLocaleProvider(LocaleInfoProvider.getInstance());
        HelperJNI.i1lli1il1ii(65, new Object[0]);
        deviceInfo.finishCollect();

        // The latches are reached only when every step above finishes without throwing, so a
        // thread waiting on either one sees collection finished.
        if(startedLatch != null){
            startedLatch.countDown();
        }
        if(doneLatch != null) {
            doneLatch.countDown();
        }
    }
}
