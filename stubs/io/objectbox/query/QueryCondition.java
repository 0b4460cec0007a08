// A small in-memory replacement for ObjectBox (io.objectbox), used on Arm, where the registry serves no native library.
package io.objectbox.query;

public interface QueryCondition<T> {
}
