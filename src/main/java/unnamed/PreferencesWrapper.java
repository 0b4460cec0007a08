/*
 * Opens a private SharedPreferences file by name and serves it, a fresh editor from it, and a
 * commit step that hands the editor to apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps and simplifies {@link SharedPreferences} interaction.
 */
public class PreferencesWrapper implements EditorCommitter {

    public final SharedPreferences preferences;

    // Applies asynchronously and always reports success.
    @Override
    public boolean commit(final SharedPreferences.Editor editor) {
        editor.apply();
        return true;
    }

    @Override
    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    @Override
    public SharedPreferences get() {
        return preferences;
    }

    public PreferencesWrapper(final Context context, final String name) {
        if (context == null) {
            Preconditions3.failNull("Context must not be null");
            // Reached only if failNull returns; throw null then raises a NullPointerException, so
            // the constructor never goes on with a null context.
            throw null;
        }
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
