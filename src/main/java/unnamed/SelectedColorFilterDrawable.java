/*
 * Wraps one drawable in a state list that tints it while selected. The same drawable is registered
 * for the selected state and as the fallback. onStateChange applies mFilterColor with SRC_ATOP
 * when the state set contains state_selected and clears the filter otherwise, then lets the state
 * list choose its entry.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class SelectedColorFilterDrawable extends StateListDrawable {

    public int mFilterColor;

    public SelectedColorFilterDrawable(Drawable drawable, int colorFilter) {
        super();
        mFilterColor = colorFilter;
        addState(new int[] {android.R.attr.state_selected}, drawable);
        addState(new int[] {}, drawable);
    }

    @Override
    public boolean isStateful() {
        // Always reporting stateful makes the view pass its state changes to onStateChange.
        return true;
    }

    @Override
    public boolean onStateChange(int[] states) {
        boolean stateful = false;
        for (int state : states) {
            if (state == android.R.attr.state_selected) {
                stateful = true;
                break;
            }
        }
        if (stateful) {
            super.setColorFilter(mFilterColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            super.clearColorFilter();
        }
        return super.onStateChange(states);
    }
}
