// A small in-memory replacement for ObjectBox (io.objectbox), used on Arm, where the registry serves no native library: a to-one relation from a source entity to a target entity.
package io.objectbox.relation;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToOneGetter;

public class RelationInfo<SOURCE, TARGET> {
    public final EntityInfo<SOURCE> sourceInfo;
    public final EntityInfo<TARGET> targetInfo;
    public final Property<SOURCE> targetIdProperty;
    public final ToOneGetter<SOURCE, TARGET> toOneGetter;

    public RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo, Property<SOURCE> targetIdProperty,
            ToOneGetter<SOURCE, TARGET> toOneGetter) {
        this.sourceInfo = sourceInfo;
        this.targetInfo = targetInfo;
        this.targetIdProperty = targetIdProperty;
        this.toOneGetter = toOneGetter;
    }
}
