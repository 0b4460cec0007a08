package unnamed;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import javax.annotation.Nullable;

/** ObjectBox's cursor factory under the name the generated entity classes use (EntityInfo.getCursorFactory returns it). */
@Inject2
public interface CursorFactory<T> extends io.objectbox.internal.CursorFactory<T> {
  /**
   * Makes a cursor for one transaction and handle; the store may be null.
   */
  @Override
  Cursor<T> createCursor(
      Transaction transaction, long cursorHandle, @Nullable BoxStore boxStoreForEntities);
}
