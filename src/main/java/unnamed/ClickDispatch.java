package unnamed;

import android.view.View;

/**
 * A data binding's click listener: hands each click on to the binding with the number of the view
 * it was set on, so one method of the binding handles all of its views' clicks.
 */
public final class ClickDispatch implements View.OnClickListener {
    private final ClickListener listener;
    private final int sourceId;

    public ClickDispatch(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }

    public interface ClickListener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
