/*
 * Derives one identifier from stored copies kept in a preference, a file under the app's files
 * directory and a native store, and writes the chosen key back to all of them. collectInfo reads
 * the copies and encrypts them with a native key. It picks a key from the matching preference and
 * file ciphertexts, or asks native for a fresh one, and starts a WriteTask thread that decrypts it
 * into each store. Missing, failing and disagreeing copies become bits in the static flags. It
 * also builds the static cachedInfo string; getFlags and getCachedInfo expose both until the next
 * run.
 */
package com.telriren.android.device.info;

import android.content.Context;
import android.text.TextUtils;

import com.telriren.android.core.config.Config;
import com.telriren.android.core.pool.PoolPolicy;
import com.telriren.android.core.storage.Preferences;
import com.telriren.android.device.crypto.CryptoUtil;
import com.telriren.android.device.util.ArrayUtil;
import com.telriren.android.blackbox.config.FileUtil2;
import com.telriren.android.blackbox.config.Strings;
import com.telriren.android.shell.common.ErrorLog;
import com.telriren.android.shell.common.HelperJNI;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class DeviceInfoCache {

    /**
     * Bit i (1 to 3) means copy i was missing, and bit 4+i means encrypting copy i threw. Bits 9
     * and 10 mean the preference or file copy differed from the chosen key.
     */
    private static int flags = 0;
    private static String cachedInfo = null;

    public static String collectInfo(Context applicationContext) {
        // reset flags
        flags = 0;

        // Slots: 0 is unused, 1 is the preference copy, 2 is the file copy, and 3 feeds
        // nativeCipher; the flag loop and the cipher array skip slot 0.
        String[] values = new String[4];
        // Runs before the reads below, which name their storage through Strings.keyFor.
        Strings.prepareFile(applicationContext,new File(applicationContext.getFilesDir().getAbsolutePath(),decode("",75)).getAbsolutePath(),decode("",93));
        Strings.prepare(applicationContext,decode("",100));

        values[0] = "";
        values[1] = readPreference(applicationContext);
        values[2] = readFileValue(applicationContext);

        // When nativeEnabled is set, ServiceInfoTask gets the values array on a one-thread pool;
        // otherwise slot 3 stays null.
        boolean bypassNative = Config.getInstance().nativeEnabled;
        String nativeCipher = null;
        if(bypassNative) {
            ThreadPoolExecutor nativeThreadPool = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.SECONDS,
                    new LinkedBlockingDeque<Runnable>(), new PoolPolicy());
            Future<?> f = nativeThreadPool.submit(new ServiceInfoTask(values, applicationContext));
            try {
                // The wait is capped at 300 ms, and a timeout or any failure is swallowed. values
                // then holds whatever the task had written by then, and shutdown does not stop a
                // task still running.
                f.get(300, TimeUnit.MILLISECONDS);
                f.isDone();
            } catch (Throwable ignored) {

            }
            nativeThreadPool.shutdown();
        }  else {
            values[3] = null;
        }

        // Example: preference empty, file present and slot 3 null give flags = 2 | 8 = 10.
        for (int i=1; i<4;i++) {
            String value = values[i];
            if (value == null || value.length()==0) {
                flags = flags | 1 << i;
            }
        }

        StringBuilder outBuilder = new StringBuilder();

        // Slot 3 stays null here, so the native value never takes part in choosing the key; it is
        // only appended at the end.
        String[] cipherValues = new String[]{null, encrypt(1, values[1]), encrypt(2, values[2]),
                null};

        String key;
        // With nothing to vote on, a fresh key comes from the native helper, and the output is
        // only a fixed decoded value.
        if (ArrayUtil.allEmpty(cipherValues)) {
            key = getKey();
            Thread thread = new Thread(new WriteTask(applicationContext, key));
            thread.setName(decode("",32));
            thread.start();
            outBuilder.append(decode("",3));
        } else {
            // Counts each non-empty ciphertext, skipping one decoded value. Equal preference and
            // file ciphertexts give one entry with count 2.
            Map<String, Integer> map = new HashMap<String, Integer>();
            for(int index =0; index < cipherValues.length; ++index) {
                String ele = cipherValues[index];
                if(!TextUtils.isEmpty(ele)) {
                    if(!decode("",83).equals(ele)) {
                        map.put(ele, map.containsKey(ele) ? map.get(ele) + 1 : 1);
                    }
                }
            }
            // Entries are ordered by CountComparator over those counts, and the first becomes the
            // key; an empty map makes firstKey throw NoSuchElementException.
            TreeMap<String, Integer> treeMap = new TreeMap(new CountComparator(map));
            treeMap.putAll(map);
            key = treeMap.firstKey();

            // The thread is not joined, so the stores may be rewritten after collectInfo returns.
            Thread thread = new Thread(new WriteTask(applicationContext, key));
            thread.setName(decode("",53));
            thread.start();

            // calculate flag
            if(cipherValues[1] != null && !key.equals(cipherValues[1])) {
                flags = flags | (1 << 9);
            }
            if(cipherValues[2] != null && !key.equals(cipherValues[2])) {
                flags = flags | (1 << 10);
            }

            if (!TextUtils.isEmpty(cipherValues[1])) {
                outBuilder.append(cipherValues[1]);
            }
            // The separator is appended even when a side is empty, which keeps the preference and
            // file parts in fixed positions.
            outBuilder.append(decode("",103));
            if (!TextUtils.isEmpty(cipherValues[2])) {
                outBuilder.append(cipherValues[2]);
            }
        }

        if(Config.getInstance().nativeEnabled) {
            nativeCipher = encrypt(3, values[3]);
        }
        if (!TextUtils.isEmpty(nativeCipher)) {
            outBuilder.append(decode("", 78));
            outBuilder.append(decode("",113));
            outBuilder.append(nativeCipher);
        } else if(outBuilder.toString().equals(decode("",55))) {
            outBuilder.delete(0, outBuilder.length());
        }

        cachedInfo = outBuilder.toString();

        // Returns the ciphertext form of the key; WriteTask decrypts it before storing.
        return key;
    }

    /**
     * Synchronized on the class, so this read and writeFileValue never run at the same time.
     */
    private static synchronized  String readFileValue(Context context){
        return FileUtil2.readFile(new File(context.getFilesDir().getAbsolutePath(), Strings.keyFor(decode("",2))));
    }

    private static synchronized  void writeFileValue(Context context, String value){
        FileUtil2.writeFile(new File(context.getFilesDir().getAbsolutePath(), Strings.keyFor(decode("",53))), value);
    }

    /**
     * Returns null without touching flags when native code 3 gives no key or str is empty. A
     * thrown error is logged and sets bit 4+i; for example, i = 2 adds 64.
     */
    private static String encrypt(int i, String str) {
        String key = (String) HelperJNI.i1lli1il1ii(3, new Object[0]);
        if (key == null) {
            return null;
        }
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String result = null;
        try {
            byte[] bytes = CryptoUtil.encrypt(str.getBytes(decode("",76)), key.getBytes(decode("",95)));
            return new String(bytes, decode("",87));
        } catch (Throwable e) {
            ErrorLog.record(ErrorLog.Code.CIPHER, e.getMessage());
            flags = (16 << i) | flags;
            return result;
        }
    }

    /**
     * Returns null on null input, a missing native key or any exception, and never changes flags.
     */
    private static String decrypt(int i, String str) {
        if (str == null) {
            return null;
        }
        String key = (String) HelperJNI.i1lli1il1ii(3, new Object[0]);
        if (key == null) {
            return null;
        }
        try {
            byte[] bytes = CryptoUtil.decrypt(str.getBytes(decode("",102)), key.getBytes(decode("",2)));
            return new String(bytes, decode("",24));
        } catch (Exception e) {
            return null;
        }
    }

    private static String getKey() {
        return (String) HelperJNI.i1lli1il1ii(2, new Object[0]);
    }

    public static String getValue(int type, String value){
        return decrypt(type, value);
    }

    public static void saveValue(Context context, String value){
        persistValue(context, value);
    }

    private static void persistValue(Context context, String value) {
        Preferences.putString(context, Strings.keyFor(decode("",67)), value);
    }

    public static void storeFileValue(Context context,String value){
        writeFileValue(context, value);
    }

    private static String readPreference(Context applicationContext) {
        String preferenceValue = Preferences.getString(applicationContext, Strings.keyFor(decode("",52)), "");
        // An absent or empty preference becomes null, so the flag loop and encrypt treat it as
        // missing.
        return "".equals(preferenceValue) ? null : preferenceValue;
    }

    private static String readNative(Context applicationContext) {
        // The lock is created on each call, so tryLock succeeds at once and does not exclude other
        // callers; any Throwable yields null.
        ReentrantLock reentrantLock = new ReentrantLock();
        try {
            if (reentrantLock.tryLock(500,TimeUnit.MILLISECONDS)) {
                Object result = HelperJNI.i1lli1il1ii(70, null);
                if (result == null) {
                    return null;
                }
                return (String)result;
            }
        } catch (Throwable throwable) {

        } finally {
            reentrantLock.unlock();
        }

        return null;
    }

    public static String getNativeValue(Context applicationContext) {
        return readNative(applicationContext);
    }

    private static void notifyNative(Context applicationContext, String value) {
        // Uses the same per-call lock as readNative, and failures from the native call are
        // swallowed.
        ReentrantLock reentrantLock = new ReentrantLock();
        try{
            if(reentrantLock.tryLock(500,TimeUnit.MILLISECONDS)) {
                HelperJNI.i1lli1il1ii(69, new Object[]{value});
            }
        } catch (Throwable throwable) {

        } finally {
            reentrantLock.unlock();
        }
    }

    public static void notify(Context applicationContext, String value) {
        notifyNative(applicationContext, value);
    }

    /**
     * Holds only what the most recent collectInfo built, and is read without synchronization.
     */
    public static String getCachedInfo(){
        return cachedInfo;
    }

    public static int getFlags(){
        return flags;
    }

    // Decodes an obfuscated string constant
    private static String decode(String encoded, int seed) {
        // Uses the same two-characters-per-byte parse and chained XOR as the decode in
        // CollectTask, with different constants, and returns an empty string on any failure.
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (seed ^ 0x63);
            byte current = (byte) (bytes[0] ^ 0x1e);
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

    /**
     * Decrypts the key for each store type and writes the preference, the file and, when native
     * support is on, the native store. An exception silently skips the remaining writes.
     */
    public static class WriteTask implements Runnable {
        private String key;
        private Context context;

        public WriteTask(Context context, String key) {
            this.key = key;
            this.context = context;
        }

        @Override
        public void run() {
            try {
                saveValue(context, getValue(1, key));
                storeFileValue(context, getValue(2, key));
                if(Config.getInstance().nativeEnabled) {
                    DeviceInfoCache.notify(context, getValue(3, key));
                }
            }catch (Exception ex){

            }
        }
    }
}
