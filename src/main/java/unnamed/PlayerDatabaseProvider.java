/*
 * Hands out writable and readable SQLite databases and names the library.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

@ApiMarker
public interface PlayerDatabaseProvider {
  String LIBRARY_NAME = "ExoPlayer";

  SQLiteDatabase getWritableDatabase();

  SQLiteDatabase getReadableDatabase();
}
