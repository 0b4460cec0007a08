// A small in-memory replacement for ObjectBox (io.objectbox), used on Arm, where the registry serves no native library: the target object of a to-one relation, put into its own box before its source.
package io.objectbox.relation;

import io.objectbox.Cursor;

public class ToOne<TARGET> {
    private final RelationInfo<?, TARGET> relationInfo;
    private TARGET target;
    private long targetId;

    public ToOne(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        this.relationInfo = relationInfo;
    }

    public TARGET getTarget() {
        return target;
    }

    public void setTarget(TARGET target) {
        this.target = target;
        targetId = target == null ? 0 : relationInfo.targetInfo.getIdGetter().getId(target);
    }

    public long getTargetId() {
        return target == null ? targetId : relationInfo.targetInfo.getIdGetter().getId(target);
    }

    /** A target that has no id yet must be put before its source. */
    public boolean internalRequiresPutTarget() {
        return target != null && relationInfo.targetInfo.getIdGetter().getId(target) == 0;
    }

    public void internalPutTarget(Cursor<TARGET> targetCursor) {
        targetId = targetCursor.getBoxStore().boxFor(relationInfo.targetInfo.getEntityClass()).put(target);
    }
}
