// A small in-memory replacement for ObjectBox (io.objectbox), used on Arm, where the registry serves no native library: a to-many list whose changes stay pending until applyChangesToDb().
package io.objectbox.relation;

import java.util.ArrayList;
import java.util.List;

public class ToMany<TARGET> extends ArrayList<TARGET> {
    private final List<TARGET> applied = new ArrayList<>();

    /** Drops the pending changes. */
    public void reset() {
        clear();
        addAll(applied);
    }

    public void applyChangesToDb() {
        applied.clear();
        applied.addAll(this);
    }
}
