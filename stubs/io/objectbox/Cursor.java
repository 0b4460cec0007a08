// A small in-memory replacement for ObjectBox (io.objectbox), used on Arm, where the registry serves no native library: a generated cursor writes an entity's values through the collect methods; the handle that its box
// gives it is the id to assign to a new object, and the completing collect call returns the id.
package io.objectbox;

import java.io.Closeable;

public abstract class Cursor<T> implements Closeable {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    protected final long cursor;
    protected final BoxStore boxStoreForEntities;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.cursor = cursor;
        this.boxStoreForEntities = boxStore;
    }

    public abstract long put(T entity);

    public abstract long getId(T entity);

    public BoxStore getBoxStore() {
        return boxStoreForEntities;
    }

    protected <TARGET> Cursor<TARGET> getRelationTargetCursor(Class<TARGET> targetClass) {
        return boxStoreForEntities.boxFor(targetClass).cursor(0);
    }

    @Override
    public void close() {
    }

    private static long assignedId(long cursor, long keyId) {
        return keyId != 0 ? keyId : cursor;
    }

    protected static long collect400000(long cursor, long keyId, int flags, int idStr1, String valueStr1,
            int idStr2, String valueStr2, int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return assignedId(cursor, keyId);
    }

    protected static long collect004000(long cursor, long keyId, int flags, int idLong1, long valueLong1,
            int idLong2, long valueLong2, int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return assignedId(cursor, keyId);
    }

    protected static long collect313311(long cursor, long keyId, int flags, int idStr1, String valueStr1,
            int idStr2, String valueStr2, int idStr3, String valueStr3, int idBytes1, byte[] valueBytes1,
            int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
            int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
            int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return assignedId(cursor, keyId);
    }
}
