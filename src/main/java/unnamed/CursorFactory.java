package unnamed;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import javax.annotation.Nullable;

@Inject2
public interface CursorFactory<T> {
  /**
   * Makes a cursor for one transaction and handle; the store may be null.
   */
  Cursor<T> createCursor(
      Transaction transaction, long cursorHandle, @Nullable BoxStore boxStoreForEntities);
}
