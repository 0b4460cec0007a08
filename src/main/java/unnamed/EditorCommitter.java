/*
 * Wraps a SharedPreferences instance: reading it, opening its editor, and committing an editor's
 * pending changes.
 */
package unnamed;

/**
 * 提供Editor的Commit
 */
public interface EditorCommitter {

	/**
	 * Editor{@link android.content.SharedPreferences.Editor#commit()}
	 */
	boolean commit(android.content.SharedPreferences.Editor editor);

	android.content.SharedPreferences.Editor edit();

	android.content.SharedPreferences get();

}
