/*
 * Collects constraint widgets into a numbered group for one orientation, solves the group in a
 * LinearSystem, and can later write the solved values back to the widgets. computeSize runs
 * solveGroup, which records one WidgetEntry per widget and returns a size taken from the
 * container. applyLayout replays those entries only after setLocked(true). Groups can be merged:
 * propagateTo copies widgets into another group and tags each widget with that group's id, and
 * mergeInto uses the remembered lastGroupId to find that target in a list. Group ids come from a
 * static counter shared by all instances.
 */
package unnamed;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.Chain;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class WidgetGroup {
    public int orientation;
    public ArrayList<ConstraintWidget> widgets = new ArrayList<ConstraintWidget>();
    public int groupId;
    /**
     * Incremented once per constructor call, so each new group in the process gets the next id,
     * starting at 0.
     */
    public static int idCounter = 0;
    public static final boolean DEBUG = false;

    /**
     * Add a widget to this group
     *
     * @param widget the widget we want to add
     * @return true if we added the widget to the list,
     * false if it was already in (it is then not added)
     */
    public boolean addWidget(ConstraintWidget widget) {
        // The duplicate check is a linear scan, so adding n widgets costs on the order of n²
        // comparisons.
        if (widgets.contains(widget)) {
            return false;
        }
        widgets.add(widget);
        return true;
    }

    public class WidgetEntry {
        public int left;
        public int top;
        public int right;
        public int bottom;
        public int baseline;
        public WeakReference<ConstraintWidget> widgetRef;
        public int mode;

        public WidgetEntry(ConstraintWidget widget, LinearSystem system, int mode) {
            // The weak reference lets a discarded widget be collected, and apply() then skips it.
            widgetRef = new WeakReference<>(widget);

            // The five values are read from the solver at construction, so an entry is a snapshot
            // taken right after solving, not a live view.
            left = system.O(widget.Q);
            top = system.O(widget.R);
            right = system.O(widget.S);
            bottom = system.O(widget.T);
            baseline = system.O(widget.U);
            this.mode = mode;
        }

        public void apply() {
            ConstraintWidget widget = widgetRef.get();
            if (widget != null) {
                widget.j1(left, top, right, bottom, baseline, mode);
            }
        }
    }

    /**
     * Null until solveGroup first runs, and each solve replaces it with a fresh list.
     */
    public ArrayList<WidgetEntry> entries = null;

    // Apply the position computed by the Solver to all the widgets of the group
    public void applyLayout() {
        if (entries == null) {
            return;
        }
        // Solved values are written back only for locked groups, so setLocked(true) must come
        // before applyLayout has any effect.
        if (!locked) {
            return;
        }
        for (int i = 0; i < entries.size(); i++) {
            entries.get(i).apply();
        }
    }

    public boolean locked = false;

    /**
     * Move the widgets into the group this one was last propagated to,
     * and remove this group from the ArrayList if it holds no widgets
     *
     * @param groups the ArrayList of groups
     */
    public void mergeInto(ArrayList<WidgetGroup> groups) {
        int size = widgets.size();
        // Nothing moves when no target was recorded or this group is empty. Otherwise every group
        // in the list whose id equals lastGroupId receives the widgets.
        if (lastGroupId != -1 && size > 0) {
            for (int i = 0; i < groups.size(); i++) {
                WidgetGroup group = groups.get(i);
                if (lastGroupId == group.groupId) {
                    propagateTo(orientation, group);
                }
            }
        }
        // propagateTo copies rather than moves, so a non-empty group stays in the list; only a
        // group that was already empty is removed.
        if (size == 0) {
            groups.remove(this);
        }
    }

    /**
     * Remove all widgets from the list
     */
    public void clear() {
        widgets.clear();
    }

    public final boolean containsWidget(ConstraintWidget widget) {
        return widgets.contains(widget);
    }

    public int getGroupId() {
        return groupId;
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Returns -1 for any other behaviour. For HORIZONTAL the value comes from j0(), and for any
     * other orientation from D().
     */
    public final int getDimensionDefault(int orientation, ConstraintWidget widget) {
        DimensionBehaviour behaviour = widget.z(orientation);
        if (behaviour == DimensionBehaviour.WRAP_CONTENT
                || behaviour == DimensionBehaviour.MATCH_PARENT
                || behaviour == DimensionBehaviour.FIXED) {
            int default_size = -1;
            if (orientation == ConstraintWidget.HORIZONTAL) {
                default_size = widget.j0();
            } else {
                default_size = widget.D();
            }
            return default_size;
        }
        return -1;
    }

    public int computeSize(LinearSystem system, int orientation) {
        // An empty group returns 0 here, before solveGroup, which reads widgets.get(0).
        if (widgets.size() == 0) {
            return 0;
        }
        return solveGroup(system, widgets, orientation);
    }

    public final String getOrientationName() {
        if (orientation == 0) {
            return "Horizontal";
        }
        if (orientation == 1) {
            return "Vertical";
        }
        if (orientation == 2) {
            return "Both";
        }
        return "Unknown";
    }

    public int lastGroupId = -1;

    /**
     * Stops at the first shared widget, and an empty group intersects nothing.
     */
    public boolean intersects(WidgetGroup group) {
        for (int i = 0; i < widgets.size(); i++) {
            if (group.containsWidget(widgets.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The orientation argument, not the field, picks the widget field that gets the target id: R0
     * for HORIZONTAL, S0 for anything else. Widgets already in the target are not added twice but
     * are still retagged.
     */
    public void propagateTo(int orientation, WidgetGroup group) {
        for (ConstraintWidget widget : widgets) {
            group.addWidget(widget);
            if (orientation == ConstraintWidget.HORIZONTAL) {
                widget.R0 = group.getGroupId();
            } else {
                widget.S0 = group.getGroupId();
            }
        }
        // Recorded so that a later mergeInto can find this target by id.
        lastGroupId = group.groupId;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getWidgetCount() {
        return widgets.size();
    }

    public WidgetGroup(int orientation) {
        this.orientation = orientation;
        groupId = idCounter++;
    }

    public final int solveGroup(LinearSystem system, ArrayList<ConstraintWidget> widgets, int orientation) {
        int left = 0;
        int top = 0;

        // Only the first widget's U() is consulted for the container, and a result that is not a
        // ConstraintWidgetContainer throws ClassCastException.
        ConstraintWidgetContainer container =
                (ConstraintWidgetContainer) widgets.get(0).U();
        system.Y();
        container.g(system, false);
        for (int i = 0; i < widgets.size(); i++) {
            ConstraintWidget widget = widgets.get(i);
            widget.g(system, false);
        }
        // Chains are applied only when the orientation matches and the container's counter for
        // that axis is positive, so orientation 2 applies neither.
        if (orientation == ConstraintWidget.HORIZONTAL && container.L1 > 0) {
            Chain.applyChainConstraints(container, system, widgets, 0);
        }
        if (orientation == ConstraintWidget.VERTICAL && container.M1 > 0) {
            Chain.applyChainConstraints(container, system, widgets, 1);
        }
        // A solver exception is printed and swallowed, so the entries and the size below are still
        // read from whatever state the system then holds.
        try {
            system.T();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Entries and both container values are read before the final Y() call below.
        entries = new ArrayList<>();
        for (int i = 0; i < widgets.size(); i++) {
            ConstraintWidget widget = widgets.get(i);
            WidgetEntry entry = new WidgetEntry(widget, system, orientation);
            entries.add(entry);
        }
        // The horizontal path reads the container's Q and S, the same fields WidgetEntry stores as
        // left and right, and returns their difference; values 10 and 250 give 240. The vertical
        // path does the same with R and T.
        if (orientation == ConstraintWidget.HORIZONTAL) {
            left = system.O(container.Q);
            top = system.O(container.S);
            system.Y();
        } else {
            left = system.O(container.R);
            top = system.O(container.T);
            system.Y();
        }
        return top - left;
    }

    @Override
    public String toString() {
        // For a horizontal group with id 3 holding two widgets, this yields "Horizontal [3] < a b
        // >", with each token taken from widget.y().
        String result = getOrientationName() + " [" + groupId + "] <";
        for (ConstraintWidget widget : widgets) {
            result += " " + widget.y();
        }
        result += " >";
        return result;
    }
}
