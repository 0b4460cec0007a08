/*
 * Implements ScrollChecker for views: without a check delegate, it asks ScrollCheckUtils using
 * startPoint, and flagDrag, true by default, is passed only to the upward check. startPoint and
 * check are public fields, null until a caller sets them.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class ViewScrollChecker implements ScrollChecker {
    public PointF startPoint;
    public ScrollChecker check;
    public boolean flagDrag = true;

    // A delegate checker, when set, takes precedence over the default view check
    @Override
    public boolean canScrollUp(View view) {
        return this.check != null ? this.check.canScrollUp(view) : ScrollCheckUtils.canScrollUp(view, this.startPoint, this.flagDrag);
    }

    @Override
    public boolean canScrollDown(View view) {
        return this.check != null ? this.check.canScrollDown(view) : ScrollCheckUtils.canScrollDown(view, this.startPoint);
    }
}
