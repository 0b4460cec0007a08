/*
 * Click listener bound to a fixed index at construction, so one callback can serve many item views
 * and still learn which position was clicked from the index and view it receives.
 */
package unnamed;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public interface OnIndexedClickListener {
        void onItemClick(int index, View itemView);
    }

    public final OnIndexedClickListener listener;
    public final int index;

    public IndexedClickListener(OnIndexedClickListener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(index, view);
    }
}
