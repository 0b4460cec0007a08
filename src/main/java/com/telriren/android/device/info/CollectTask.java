/*
 * Runs one device-information collection pass, meant to execute as a Runnable on a worker thread.
 * Each probe is handed to a single TimedTask through setHandler, and whatever that call returns is
 * stored in the collector's result through the matching setter. Four probes (installed apps,
 * Bluetooth, sensor list and location) run only when the collector's options enable them; the rest
 * run on every pass. After the last probe the TimedTask is shut down and then the optional latch
 * is counted down, so a thread waiting on the latch sees the result the probes have written.
 */
package com.telriren.android.device.info;

import com.telriren.android.core.task.TimedTask;
import com.telriren.android.shell.TDOption;
import com.telriren.android.shell.common.HelperJNI;

import java.util.concurrent.CountDownLatch;

class CollectTask implements Runnable {

    final DeviceInfo collector;
    final TDOption option;
    final String input;
    final String token;
    /**
     * May be null; when set, it is counted down exactly once, at the very end of run, after the
     * TimedTask has been shut down.
     */
    final CountDownLatch doneLatch;

    public CollectTask(DeviceInfo collector, TDOption option, String input, String token, CountDownLatch doneLatch) {
        this.collector = collector;
        this.option = option;
        this.input = input;
        this.token = token;
        this.doneLatch = doneLatch;
    }

    // Decodes a hex-encoded string whose bytes are chained with XOR
    private static String decodeString(String str, int key) {
        String charsetName = "";
        String result = "";

        try {
            // Two input characters make one byte, so a trailing odd character is dropped; an input
            // shorter than two characters gives an empty array, bytes[0] then throws, and the
            // catch leaves result as initialised.
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            String alphabet = "";
            byte[] bytes = new byte[length];

            // The high nibble is the first character's position in alphabet and the low nibble is
            // the second character's position.
            for(int index = 0; index < length; ++index) {
                bytes[index] = (byte)((byte)(alphabet.indexOf(charArray[index * 2]) << 4 | alphabet.indexOf(charArray[index * 2 + 1])));
            }

            // The mask depends only on key; for key 119 (0x77) it is 0x77 ^ 0x5B = 0x2C, and this
            // one value is applied to every byte after the first.
            byte mask = (byte)(key ^ 0x5B);
            bytes[0] = (byte)(0x4D ^ bytes[0]);
            // The loop must run in ascending order, because each step XORs with the previous byte
            // after that byte has already been unchained.
            for(int index = 1; index < length; ++index) {
                bytes[index] = (byte)(bytes[index - 1] ^ bytes[index] ^ mask);
            }

            result = new String(bytes, charsetName);
        } catch (Exception e) {
            // Any failure above, such as an unsupported charset name or an empty array, is printed
            // and swallowed, so the caller gets result unchanged and never an exception.
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public void run() {
        // One TimedTask runs every probe in this pass; because it is shut down right after the
        // last setHandler call, new probes must be attached before tk.shutdown().
        TimedTask tk = new TimedTask();

        tk.setName(decodeString("", 119));
        // Optional probes: each runs only when its flag in the collector's options is true;
        // otherwise the matching result setter is never called and that field keeps whatever it
        // held before.
        if (DeviceInfo.getOptions(collector).collectInstalledApps) {
            DeviceInfo.getResult(collector).setInstalledApps(tk.setHandler(InstalledAppsProbe.of(DeviceInfo.getContext(collector))));
        }

        if (DeviceInfo.getOptions(collector).collectBluetooth) {
            DeviceInfo.getResult(collector).setBluetooth(tk.setHandler(BluetoothProbe.of(DeviceInfo.getContext(collector))));
        }

        if (DeviceInfo.getOptions(collector).collectSensorList) {
            DeviceInfo.getResult(collector).setSensorList(tk.setHandler(SensorListProbe.of(DeviceInfo.getContext(collector))));
        }

        // From here on, every probe is attached on every pass, and each setter receives whatever
        // setHandler returns for that probe.
        DeviceInfo.getResult(collector).setDisplay(tk.setHandler(DisplayProbe.of(DeviceInfo.getContext(collector))));
        DeviceInfo.getResult(collector).setStorage(tk.setHandler(StorageProbe.of(DeviceInfo.getContext(collector))));
        DeviceInfo.getResult(collector).setTelephony(tk.setHandler(TelephonyProbe.of(DeviceInfo.getContext(collector), DeviceInfo.getTelephonyManager(collector))));
        DeviceInfo.getResult(collector).setWifi(tk.setHandler(WifiProbe.of(DeviceInfo.getContext(collector), DeviceInfo.getWifiManager(collector))));
        DeviceInfo.getResult(collector).setAppInfo(tk.setHandler(ContextProbe.of(DeviceInfo.getContext(collector))));
        DeviceInfo.getResult(collector).setSdkState(tk.setHandler(SdkInitializer.of(DeviceInfo.getContext(collector))));
        DeviceInfo.getResult(collector).setBuild(tk.setHandler(BuildProbe.getInstance()));
        DeviceInfo.getResult(collector).setBattery(tk.setHandler(BatteryProbe.of(DeviceInfo.getContext(collector))));
        DeviceInfo.getResult(collector).setLocale(tk.setHandler(LocaleProbe.of(DeviceInfo.getContext(collector))));
        HelperJNI.i1lli1il1ii(54, new Object[0]);
        // The kernel entry comes from ProbeSupplierA's shared instance, which returns
        // DeviceInfo.readKernel().
        DeviceInfo.getResult(collector).setKernel(tk.setHandler(ProbeSupplierA.getInstance()));
        DeviceInfo.getResult(collector).setNetwork(tk.setHandler(NetworkProbe.of(DeviceInfo.getContext(collector))));
        DeviceInfo.getResult(collector).setMemory(tk.setHandler(MemoryProbe.of(DeviceInfo.getContext(collector))));
        DeviceInfo.getResult(collector).setCpu(tk.setHandler(CpuProbe.getInstance()));
        DeviceInfo.getResult(collector).setUptime(tk.setHandler(UptimeProbe.getInstance()));
        DeviceInfo.getResult(collector).setSettings(tk.setHandler(SettingsProbe.of(DeviceInfo.getContext(collector))));
        DeviceInfo.getResult(collector).setTimeZone(tk.setHandler(TimeZoneProbe.getInstance()));
        DeviceInfo.getResult(collector).setPermissions(tk.setHandler(PermissionProbe.of(DeviceInfo.getContext(collector))));
        DeviceInfo.getResult(collector).setSystemProperties(tk.setHandler(SystemPropertyProbe.getInstance()));
        DeviceInfo.getResult(collector).setInputMethods(tk.setHandler(InputMethodProbe.of(DeviceInfo.getContext(collector))));
        DeviceInfo.getResult(collector).setRoot(tk.setHandler(RootProbe.getInstance()));
        DeviceInfo.getResult(collector).setAccessibility(tk.setHandler(AccessibilityProbe.of(DeviceInfo.getContext(collector))));
        // This probe needs the Wi-Fi, connectivity and telephony managers together, all taken from
        // the collector.
        DeviceInfo.getResult(collector).setNetworkInterfaces(tk.setHandler(NetworkInterfaceProbe.of(DeviceInfo.getContext(collector), DeviceInfo.getWifiManager(collector), DeviceInfo.getConnectivityManager(collector), DeviceInfo.getTelephonyManager(collector))));
        DeviceInfo.getResult(collector).setCamera(tk.setHandler(CameraProbe.of(DeviceInfo.getContext(collector))));
        DeviceInfo.getResult(collector).setAudio(tk.setHandler(AudioProbe.of(DeviceInfo.getContext(collector))));
        DeviceInfo.getResult(collector).setUsb(tk.setHandler(UsbProbe.of(DeviceInfo.getContext(collector))));
        DeviceInfo.getResult(collector).setMotion(tk.setHandler(MotionProbe.of(DeviceInfo.getContext(collector), DeviceInfo.getSensorManager(collector))));
        DeviceInfo.getResult(collector).setSignature(tk.setHandler(SignatureProbe.of(DeviceInfo.getContext(collector))));
        DeviceInfo.getResult(collector).setEmulator(tk.setHandler(EmulatorProbe.getInstance()));
        DeviceInfo.getResult(collector).setWifiScan(tk.setHandler(WifiScanProbe.of(DeviceInfo.getContext(collector), DeviceInfo.getWifiManager(collector))));
        DeviceInfo.getResult(collector).setVpn(tk.setHandler(VpnProbe.of(DeviceInfo.getContext(collector))));
        DeviceInfo.getResult(collector).setDebugger(tk.setHandler(DebuggerProbe.getInstance()));
        DeviceInfo.getResult(collector).setHook(tk.setHandler(HookProbe.getInstance()));
        DeviceInfo.getResult(collector).setProxy(tk.setHandler(ProxyProbe.of(DeviceInfo.getContext(collector))));
        // The virtualization entry is filled from SingletonInvoker's shared instance.
        DeviceInfo.getResult(collector).setVirtualization(tk.setHandler(SingletonInvoker.getInstance()));
        DeviceInfo.getResult(collector).setConnectivity(tk.setHandler(ConnectivityProbe.of(DeviceInfo.getContext(collector), DeviceInfo.getConnectivityManager(collector))));
        DeviceInfo.getResult(collector).setMounts(tk.setHandler(MountProbe.getInstance()));
        DeviceInfo.getResult(collector).setActiveNetwork(tk.setHandler(ActiveNetworkProbe.of(DeviceInfo.getContext(collector), DeviceInfo.getConnectivityManager(collector), DeviceInfo.getWifiManager(collector))));
        DeviceInfo.getResult(collector).setFonts(tk.setHandler(FontProbe.of(DeviceInfo.getContext(collector))));
        // Location follows the same opt-in rule as the optional probes at the top, checked here in
        // its place in the sequence.
        if (DeviceInfo.getOptions(collector).collectLocation) {
            DeviceInfo.getResult(collector).setLocation(tk.setHandler(LocationProbe.of(DeviceInfo.getContext(collector), DeviceInfo.getLocationManager(collector))));
        }

        DeviceInfo.getResult(collector).setEnvironment(tk.setHandler(EnvironmentProbe.getInstance()));
        DeviceInfo.getResult(collector).setDrm(tk.setHandler(DrmProbe.getInstance()));
        DeviceInfo.getResult(collector).setBrightness(tk.setHandler(BrightnessProbe.of(DeviceInfo.getContext(collector))));
        DeviceInfo.getResult(collector).setGpu(tk.setHandler(GpuProbe.getInstance()));
        // The TimedTask is shut down before the latch is released, so waiters are signalled only
        // after every probe has been attached and its result stored.
        tk.shutdown();
        // A null latch means nobody waits on this pass, so completion goes unsignalled.
        if (doneLatch != null) {
            doneLatch.countDown();
        }

    }
}
