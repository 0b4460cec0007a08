/*
 * Callbacks for a child view being attached, detached, or clicked.
 */
package unnamed;

import android.view.View;

public interface ViewEventListener {
    void onViewAttached(View child);

    void onViewDetached(View child);

    void onViewClicked(View view);
}
