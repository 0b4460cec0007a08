/*
 * Gets an OAID by querying a content provider through the app's ContentResolver rather than by
 * binding to a service. getOaid passes a fixed type to queryProvider, which maps the type to one
 * of three provider URIs, queries it, and returns one string column from the first row, or null
 * when any step fails. onServiceConnected ignores the executor and at once passes this client to
 * RemotePackageConnection.onConnected. isAvailable and getChannelId rely on HashUtils.hash of
 * fixed strings, and every string literal is produced at run time by decode.
 */
package com.telriren.android.binder.service.client;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.telriren.android.binder.service.OaidClientBase;
import com.telriren.android.binder.service.OaidConfig;
import com.telriren.android.blackbox.config.HashUtils;

import java.util.concurrent.ThreadPoolExecutor;

import unnamed.Nullable2;

public class ContentProviderReader extends OaidClientBase {

    private static final String DECODED_107 = decode("", 107);
    private static final String DECODED_18 = decode("", 18);
    private static final String DECODED_45 = decode("", 45);
    private static final String DECODED_79 = decode("", 79);
    private static final String DECODED_114 = decode("", 114);
    private static final String DECODED_90 = decode("", 90);
    private static final String DECODED_35 = decode("", 35);
    private static final String DECODED_86 = decode("", 86);

    // Reads a single value from the content provider selected by type.
    private String queryProvider(String type, String suffix) {
        Uri uri;
        // Stays -1 unless a branch below both matches the hash and confirms with equals, which
        // sends unknown types to the default branch, where an error is logged and null is
        // returned.
        byte index = -1;
        // Switching on hashCode only narrows the candidates; the equals check inside each case
        // rejects a different string that happens to share the hash.
        switch(type.hashCode()) {
            case 2986299:
                if (type.equals(decode("",54))) {
                    index = 1;
                }
                break;
            case 3403373:
                if (type.equals(decode("",0))) {
                    index = 0;
                }
                break;
            case 3611910:
                if (type.equals(decode("",12))) {
                    index = 2;
                }
                break;
        }

        // Case 0 builds its URI with no suffix, while cases 1 and 2 append the caller's suffix;
        // the one-argument overload passes an empty suffix.
        switch(index) {
            case 0:
                uri = Uri.parse(decode("", 30));
                break;
            case 1:
                uri = Uri.parse(decode("", 56) + suffix);
                break;
            case 2:
                uri = Uri.parse(decode("", 57) + suffix);
                break;
            default:
                this.logError(decode("",90));
                return null;
        }

        Cursor cursor = null;

        // Any exception from the query is swallowed and leaves cursor null, so the method falls
        // through and returns null.
        try {
            cursor = this.appContext.getContentResolver().query(uri, null, null, null, null);
        } catch (Throwable e) {
            // provider not reachable, treated as no result
        }

        if (cursor != null) {
            // Only the first row is read; an empty cursor is closed and gives null.
            if (cursor.moveToNext()) {
                String value;
                try {
                    // A failure to read the column, such as a column that is not found, is caught
                    // below, logged, and turned into null.
                    value = cursor.getString(cursor.getColumnIndex(decode("", 20)));
                } catch (Throwable e) {
                    try {
                        this.logError(decode("", 91) + this.getClass().getSimpleName() + decode("", 37) + e);
                        Log.e(decode("", 24), decode("", 49), e);
                    } finally {
                        cursor.close();
                    }

                    return null;
                }
                // The cursor is closed on the success path before the value is returned, so none
                // of the three exits leaves it open.
                cursor.close();
                return value;
            }
            cursor.close();
        }

        return null;
    }

    private String queryProvider(String type) {
        return this.queryProvider(type, "");
    }

    // Decodes an obfuscated hex string.
    private static String decode(String s, int key) {
        // Each pair of characters becomes one byte from the two characters' positions in a lookup
        // alphabet, high nibble first; a trailing odd character is dropped by the halving below.
        String result = "";
        try{
            int len = s.length() /2;
            char[] hexChars = s.toCharArray();
            byte[] bytes = new byte[len];
            for(int i=0; i<len; i++){
                int pos = i*2;
                int high = "".indexOf(hexChars[pos]);
                int low = "".indexOf(hexChars[pos+1]);
                bytes[i] = (byte)(high << 4 | low);
            }
            // For key 107, k is 0x6B ^ 0x26 = 0x4D.
            byte k = (byte) (key ^ 0x26);
            byte j = (byte) (bytes[0] ^ 0x13);
            bytes[0] = j;
            for(int i=1; i<len; i++){
                // Each output byte depends on the previous output byte, so the bytes must be
                // processed in order; with j = 0x41, an input byte of 0x00 and k = 0x4D, the
                // result is 0x0C.
                j = (byte)(j ^ bytes[i] ^ k);
                bytes[i] = j;
            }
            result = new String(bytes, "");
        } catch (Exception e){
            e.printStackTrace();
            result = "";
        }
        return result;
    }
    
    @Override
    public void onServiceConnected(ThreadPoolExecutor executor) {
        RemotePackageConnection.onConnected( this );
    }

    @Override
    public String getAuthority() {
        return decode("",90);
    }

    @Override
    @Nullable2
    public String getChannelId() {
        String channelId = this.loadChannelId();
        return channelId;
    }

    public ContentProviderReader(Context context, OaidConfig config) {
        super(context, config);
    }

    private String loadChannelId() {
        // The channel id is the HashUtils hash of a fixed string, so it does not depend on the
        // provider.
        return HashUtils.hash(decode("",53));
    }

    @Override
    public String getOaid() {
        // Returns null when the fixed type matches none of the known types or when the provider
        // gives no row or value.
        return this.queryProvider(decode("",109));
    }

    @Override
    public boolean isAvailable() {
        // Exceptions from hashing give false; because equals is called on the decoded side, a null
        // hash also gives false.
        try {
            String value = HashUtils.hash(decode("",24));
            return decode("",6).equals(value);
        } catch (Exception ex) {
            return false;
        }
    }
}
