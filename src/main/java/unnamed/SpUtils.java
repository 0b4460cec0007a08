/*
 * Wraps one SharedPreferences file per name and caches one wrapper per name in a static
 * ConcurrentHashMap, so repeated lookups of a name share one instance. Each write has a plain form
 * that applies asynchronously and a WithMode form whose isCommit flag chooses a synchronous commit
 * instead. Every call opens its own editor, so two puts are two separate edits. Reads without a
 * default fall back to false, an empty string, an empty set, or -1 for int, long and float. The
 * preferences come from com.blankj.utilcode.util.j.a() with the given name and mode.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Silences the lint warning raised where commit() is used instead of apply(), as the WithMode
 * methods do on request.
 */
@SuppressLint("ApplySharedPref")
public final class SpUtils {

    /**
     * Keyed by the resolved file name only, not by mode.
     */
    public static final Map<String, SpUtils> instanceMap = new ConcurrentHashMap<>();
    public SharedPreferences preferences;

    public SpUtils(final String spName) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = com.blankj.utilcode.util.j.a().getSharedPreferences(spName, 0);
    }

    public SpUtils(final String spName, final int mode) {
        this.preferences = com.blankj.utilcode.util.j.a().getSharedPreferences(spName, mode);
    }

    /**
     * Set the value of the boolean in sp, using apply.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public void putBoolean(@NonNull final String key, final boolean value) {
        putBooleanWithMode(key, value, false);
    }

    public void putString(@NonNull final String key, final String value) {
        putStringWithMode(key, value, false);
    }

    public void putStringSet(@NonNull final String key, final Set<String> value) {
        putStringSetWithMode(key, value, false);
    }

    public void putInt(@NonNull final String key, final int value) {
        putIntWithMode(key, value, false);
    }

    public void putLong(@NonNull final String key, final long value) {
        putLongWithMode(key, value, false);
    }

    public void putFloat(@NonNull final String key, final float value) {
        putFloatWithMode(key, value, false);
    }


    /**
     * commit writes to disk before returning, and its boolean result is not passed on; apply
     * updates memory at once and writes to disk in the background. The other WithMode methods
     * follow the same pattern.
     */
    public void putBooleanWithMode(@NonNull final String key, final boolean value, final boolean isCommit) {
        SharedPreferences sharedPreferences = this.preferences;
        if (isCommit) {
            sharedPreferences.edit().putBoolean(key, value).commit();
        } else {
            sharedPreferences.edit().putBoolean(key, value).apply();
        }
    }

    public void putStringWithMode(@NonNull final String key, final String value, final boolean isCommit) {
        SharedPreferences sharedPreferences = this.preferences;
        if (isCommit) {
            sharedPreferences.edit().putString(key, value).commit();
        } else {
            sharedPreferences.edit().putString(key, value).apply();
        }
    }

    public void putStringSetWithMode(@NonNull final String key, final Set<String> value, final boolean isCommit) {
        SharedPreferences sharedPreferences = this.preferences;
        if (isCommit) {
            sharedPreferences.edit().putStringSet(key, value).commit();
        } else {
            sharedPreferences.edit().putStringSet(key, value).apply();
        }
    }

    public void putIntWithMode(@NonNull final String key, final int value, final boolean isCommit) {
        SharedPreferences sharedPreferences = this.preferences;
        if (isCommit) {
            sharedPreferences.edit().putInt(key, value).commit();
        } else {
            sharedPreferences.edit().putInt(key, value).apply();
        }
    }

    public void putLongWithMode(@NonNull final String key, final long value, final boolean isCommit) {
        SharedPreferences sharedPreferences = this.preferences;
        if (isCommit) {
            sharedPreferences.edit().putLong(key, value).commit();
        } else {
            sharedPreferences.edit().putLong(key, value).apply();
        }
    }

    public void putFloatWithMode(@NonNull final String key, final float value, final boolean isCommit) {
        SharedPreferences sharedPreferences = this.preferences;
        if (isCommit) {
            sharedPreferences.edit().putFloat(key, value).commit();
        } else {
            sharedPreferences.edit().putFloat(key, value).apply();
        }
    }

    public boolean getBoolean(@NonNull final String key) {
        return getBooleanWithDefault(key, false);
    }

    public boolean getBooleanWithDefault(@NonNull final String key, final boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }

    public String getString(@NonNull final String key) {
        return getStringWithDefault(key, "");
    }

    public String getStringWithDefault(@NonNull final String key, final String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }

    public Set<String> getStringSet(@NonNull final String key) {
        return getStringSetWithDefault(key, Collections.<String>emptySet());
    }

    /**
     * When the key is missing, the caller gets Collections.emptySet(), which rejects modification.
     */
    public Set<String> getStringSetWithDefault(@NonNull final String key, final Set<String> defaultValue) {
        return this.preferences.getStringSet(key, defaultValue);
    }

    /**
     * A missing key and a stored -1 both give -1, so call contains to tell them apart; the same
     * holds for getLong, getFloat and the false default of getBoolean.
     */
    public int getInt(@NonNull final String key) {
        return getIntWithDefault(key, -1);
    }

    public int getIntWithDefault(@NonNull final String key, final int defaultValue) {
        return this.preferences.getInt(key, defaultValue);
    }

    public long getLong(@NonNull final String key) {
        return getLongWithDefault(key, -1L);
    }

    public long getLongWithDefault(@NonNull final String key, final long defaultValue) {
        return this.preferences.getLong(key, defaultValue);
    }

    public float getFloat(@NonNull final String key) {
        return getFloatWithDefault(key, -1.0f);
    }

    public float getFloatWithDefault(@NonNull final String key, final float defaultValue) {
        return this.preferences.getFloat(key, defaultValue);
    }

    public Map<String, ?> getAll() {
        return this.preferences.getAll();
    }

    public boolean contains(@NonNull final String key) {
        return this.preferences.contains(key);
    }

    /**
     * Uses apply, so the removal may not be on disk yet when this returns.
     */
    public void remove(@NonNull final String key) {
        removeWithMode(key, false);
    }

    public void removeWithMode(@NonNull final String key, final boolean isCommit) {
        SharedPreferences sharedPreferences = this.preferences;
        if (isCommit) {
            sharedPreferences.edit().remove(key).commit();
        } else {
            sharedPreferences.edit().remove(key).apply();
        }
    }

    public void clear() {
        clearWithMode(false);
    }

    /**
     * Removes every key in this preferences file only; files opened under other names are
     * untouched.
     */
    public void clearWithMode(final boolean isCommit) {
        SharedPreferences sharedPreferences = this.preferences;
        if (isCommit) {
            sharedPreferences.edit().clear().commit();
        } else {
            sharedPreferences.edit().clear().apply();
        }
    }

    /**
     * The name has no non-whitespace character, so getByNameAndMode replaces it with "spUtils";
     * getDefaultByMode does the same.
     */
    public static SpUtils getDefault() {
        return getByNameAndMode("", 0);
    }

    public static SpUtils getDefaultByMode(final int mode) {
        return getByNameAndMode("", mode);
    }

    public static SpUtils getByName(final String spName) {
        return getByNameAndMode(spName, 0);
    }

    /**
     * Example: getByNameAndMode("  ", 4) uses the name "spUtils". If that name was cached earlier
     * with mode 0, the cached instance is returned and 4 is ignored, because mode is only used
     * when an instance is created.
     */
    public static SpUtils getByNameAndMode(String spName, final int mode) {
        if (isSpaceString(spName)) {
            spName = "spUtils";
        }
        // The first lookup takes no lock; only a miss takes the class lock, and the second get
        // inside it stops two threads that both missed from creating two instances for one name.
        SpUtils spUtils = instanceMap.get(spName);
        if (spUtils == null) {
            synchronized (SpUtils.class) {
                spUtils = instanceMap.get(spName);
                if (spUtils == null) {
                    spUtils = new SpUtils(spName, mode);
                    instanceMap.put(spName, spUtils);
                }
            }
        }
        return spUtils;
    }

    /**
     * Returns true for null or for a string made only of whitespace; for example, "\t " gives
     * true, and " a" gives false once the loop reaches the 'a'.
     */
    public static boolean isSpaceString(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
