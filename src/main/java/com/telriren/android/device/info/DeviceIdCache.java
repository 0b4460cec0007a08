/*
 * Holds a process-wide device id in memory, backed by two stores: a preference key in PrefsStore
 * and a file under the app's files directory. getDeviceId fills the memory copy lazily, trying the
 * preference first and the file only if that yields nothing, and calls Strings.prepare before each
 * read. saveId writes only the file, and storeIdLegacy writes only the preference. Neither writer
 * updates the memory copy; setCachedId does that.
 */
package com.telriren.android.device.info;

import android.content.Context;
import android.text.TextUtils;

import com.telriren.android.blackbox.config.FileUtil2;
import com.telriren.android.blackbox.config.Strings;
import com.telriren.android.storage.prefs.PrefsStore;

import java.io.File;

public class DeviceIdCache {

    private static final String TAG_A = decode("", 69);
    private static final String TAG_B = decode("", 76);
    private static final String TAG_C = decode("", 102);

    private static final DeviceIdCache INSTANCE = new DeviceIdCache();

    /**
     * Null until an id is found or set; shared by every caller through the singleton.
     */
    private String cachedId = null;

    private DeviceIdCache() {
    }


    private static void storeId(Context context, String id) {

        String key = Strings.toKey(decode("", 106));

        PrefsStore.putString(context,key, id);
    }


    private static String readStoredId(Context context) {

        String key = Strings.toKey(decode("", 118));

        String id = PrefsStore.getString(context, key, "");

        // An empty preference value is turned into null, so callers see a single "absent" value.
        return TextUtils.isEmpty(id) ? null : id;
    }

    /**
     * Neither updates cachedId nor writes the preference.
     */
    public static void saveId(Context context, final String id) {

        writeFileId(context, id);
    }

    private static void writeFileId(Context context, String id){
        File file = new File(context.getFilesDir().getAbsolutePath(), Strings.toKey(decode("", 78)));
        FileUtil2.writeFile(file, id);
    }

    private static String readFileId(Context context){
        File file = new File(context.getFilesDir().getAbsolutePath(), Strings.toKey(decode("", 115)));

        return FileUtil2.readFile(file);
    }

    // Hex-decodes s and unmasks the bytes with a key derived from i.
    private static String decode(String s, int i) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) (i ^ 0x38);
            byte last = (byte) (bytes[0] ^ 0xe);
            bytes[0] = last;
            for (int index = 1; index < length; index++) {
                last = (byte) (last ^ bytes[index] ^ key);
                bytes[index] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getDeviceId(Context context) {
        // A null context returns null without touching the cache or the stores.
        if (context == null) {
            return null;
        }

        Strings.prepare(context, decode("", 64));

        // Storage is read only while no non-empty id is cached, so once an id is found later calls
        // skip both stores.
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = readStoredId(context);
        }

        String filePath = new File(context.getFilesDir().getAbsolutePath(), decode("", 109))
                .getAbsolutePath();
        Strings.prepare(context, filePath, decode("", 112));

        // The file is consulted only when the preference gave nothing. An empty file result is
        // cached too, so the next call tries again.
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = readFileId(context);
        }

        return cachedId;
    }

    public static DeviceIdCache getInstance() {
        return INSTANCE;
    }

    public static void storeIdLegacy(Context context, String id) {
        storeId(context, id);
    }

    /**
     * Returns the in-memory value only, without reading either store.
     */
    public static String getCachedId(DeviceIdCache instance) {
        return instance.cachedId;
    }

    public void setCachedId(String cachedId) {
        // Null or empty ids are ignored, so a failed lookup cannot erase a known id.
        if (TextUtils.isEmpty(cachedId)) {
            return;
        }
        this.cachedId = cachedId;
    }

    public void refreshAsync(final Context context) {
        // Nothing is refreshed until an id is cached. Otherwise a named background thread runs
        // RefreshRunnable with this cache and the context, and the call returns immediately.
        if (TextUtils.isEmpty(cachedId)) {
            return;
        }
        Thread thread = new Thread(new RefreshRunnable(this, context));
        thread.setName(decode("", 21));
        thread.start();
    }

}
