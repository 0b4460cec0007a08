/*
 * Runs one SDK start-up pass for an SdkInitializer. It marks the owner busy and stamps the request
 * time, loads configuration and picks a domain. It then stores collected data, the option and a
 * status on the owner, and logs and dispatches the start. Any Throwable is caught and only logged,
 * any latch the owner exposes is counted down on both paths, and the finally block clears the busy
 * flag.
 */
package com.telriren.android.blackbox;

import android.os.SystemClock;
import android.text.TextUtils;

import com.telriren.android.base.config.ConfigHolder;
import com.telriren.android.base.util.Collector;
import com.telriren.android.base.util.Tracker;
import com.telriren.android.blackbox.config.ConfigSource;
import com.telriren.android.shell.TDOption;
import com.telriren.android.shell.common.Logger;

class InitTask implements Runnable {
    final SdkInitializer owner;
    final ConfigSource configSource;
    final ConfigHolder configHolder;
    final TDOption option;

    public InitTask(SdkInitializer owner, ConfigSource configSource, TDOption option, ConfigHolder configHolder) {
        this.owner = owner;
        this.configSource = configSource;
        this.option = option;
        this.configHolder = configHolder;
    }

    // Decodes an obfuscated hex string with a rolling XOR.
    private static String decode(String str, int key) {
        String importedString;
        try {
            // Each pair of characters becomes one byte, the first as the high nibble and the
            // second as the low nibble; count rounds down, so an odd trailing character is
            // ignored.
            int count = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[count];
            for (int i = 0; i < count; i++) {
                bytes[i] = (byte) (("".indexOf(charArray[i * 2]) << 4) | "".indexOf(charArray[(i * 2) + 1]));
            }
            // The first byte is XORed with a fixed constant, and every later byte with the
            // previous decoded byte and key^9, so each output byte depends on all bytes before it.
            byte k = (byte) (key ^ 9);
            byte v = (byte) (bytes[0] ^ 98);
            bytes[0] = v;
            for (int i2 = 1; i2 < count; i2++) {
                v = (byte) ((v ^ bytes[i2]) ^ k);
                bytes[i2] = v;
            }
            importedString = new String(bytes, "");
            return importedString;
        } catch (Exception e) {
            e.printStackTrace();
            importedString = "";
            return importedString;
        }
    }

    @Override
    public void run() {
        try {
            // Set before any work and cleared in finally, so the flag is true for exactly the span
            // of this run even when a step throws.
            SdkInitializer.setStoppedFlag(this.owner, true);
            SdkInitializer.setLastRequestTime(this.owner, SystemClock.elapsedRealtime());
            Logger.setLevel(Logger.Level.START);
            this.configSource.load();
            // A null or empty domain in the option falls back to the holder's default domain.
            String domain = TextUtils.isEmpty(this.option.getDomain()) ? this.configHolder.defaultDomain : this.option.getDomain();
            // The static dispatch runs only when the holder's flavor equals one decoded value;
            // other flavors skip straight to collection.
            if (this.configHolder.flavor.equals(decode("", 73))) {
                SdkInitializer.dispatchStatic(this.owner, domain);
            }
            SdkInitializer.setCachedInfo(this.owner, Collector.collect());
            this.owner.tdOption = this.option;
            this.owner.status = decode("", 50);
            Logger.reset();
            Logger.log(Logger.Level.END, decode("", 73));
            SdkInitializer.dispatchStart(this.owner, Collector.collect());
            Tracker.record(decode("", 98));
            // Counting down here and again in the catch block releases a thread blocked on the
            // latch whether start-up succeeds or fails; the null check lets a run proceed when
            // there is no latch.
            if (SdkInitializer.getInitLatch(this.owner) != null) {
                SdkInitializer.getInitLatch(this.owner).countDown();
            }
        } catch (Throwable th) {
            Throwable t = th;
            // With no usable top stack frame only the message is logged; otherwise the message is
            // followed by a separator and the first frame's line number.
            if (t.getStackTrace().length <= 0 || t.getStackTrace()[0] == null) {
                Logger.log(Logger.Level.ERROR, t.getMessage());
            } else {
                Logger.log(Logger.Level.ERROR, new StringBuilder().append(t.getMessage()).append(decode("", 99)).append(t.getStackTrace()[0].getLineNumber()).toString());
            }
            if (SdkInitializer.getInitLatch(this.owner) != null) {
                SdkInitializer.getInitLatch(this.owner).countDown();
            }
        } finally {
            SdkInitializer.setStoppedFlag(this.owner, false);
        }
    }
}
