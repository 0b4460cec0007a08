// A small in-memory replacement for ObjectBox (io.objectbox), used on Arm, where the registry serves no native library.
package io.objectbox.internal;

import io.objectbox.relation.ToOne;

public interface ToOneGetter<SOURCE, TARGET> {
    ToOne<TARGET> getToOne(SOURCE object);
}
