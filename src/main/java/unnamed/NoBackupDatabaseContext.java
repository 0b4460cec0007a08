/*
 * Context wrapper that puts database files in the base context's no-backup directory and creates
 * that directory when it is missing. When the directory is null, it falls back to the default
 * database path.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;

public final class NoBackupDatabaseContext extends ContextWrapper {

  public NoBackupDatabaseContext(final Context base) {
    super(base);
  }

  @Override
  public final File getDatabasePath(final String name) {
    final File noBackupFilesDir = getBaseContext().getNoBackupFilesDir();
    if (noBackupFilesDir == null) {
      return super.getDatabasePath(name);
    }
    if (!noBackupFilesDir.exists()) {
      noBackupFilesDir.mkdirs();
    }

    return new File(noBackupFilesDir, name);
  }
}
