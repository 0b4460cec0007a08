/*
 * Static helpers over the app's private shared-preferences file named by FILE_NAME. Most reads,
 * writes and clears go through PreferenceStore with that file name. The string-set pair instead
 * opens the file itself through the application context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import androidx.annotation.NonNull;

import java.util.Set;

public class BizPreferences {
    public static final String FILE_NAME = "biz_file";

    public static SharedPreferences getPreferences() {
        return AppContext.getApplication().getSharedPreferences(
                                                                FILE_NAME,
                                                                Context.MODE_PRIVATE );
    }

    public static void putString(String key, String value) {
        PreferenceStore.put( FILE_NAME, key, value );
    }

    public static boolean putStringSet3(String key, Set<String> values) {
        if (key == null) {
            return false;
        }
        // commit() writes synchronously and returns whether the write succeeded; a null key
        // returns false before the file is opened.
        return getPreferences().edit().putStringSet(key, values).commit();
    }

    public static Set<String> getStringSet2(String key, Set<String> defValues) {
        return getPreferences().getStringSet(key, defValues);
    }

    public static void putValue(String key, Object value) {
        PreferenceStore.put( FILE_NAME, key, value );
    }

    public static void clear() {
        PreferenceStore.clear( FILE_NAME );
    }

    public static Object getValue(String key, @NonNull Object defValue) {
        return PreferenceStore.get( FILE_NAME, key, defValue );
    }

    public static void putAll(Pair<String, Object>... list) {
        PreferenceStore.putAll( FILE_NAME, list );
    }
}
