/*
 * Single-method callback that receives a view and two float coordinates.
 */
package unnamed;

import android.view.View;

public interface OnViewTapListener {

    void onViewTap(View view, float x, float y);
}
