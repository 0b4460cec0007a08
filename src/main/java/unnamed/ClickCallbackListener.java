package unnamed;

import android.view.View;

/**
 * Click listener that a binding hands to its views: each instance carries a source id and
 * forwards the click to the binding's {@link ClickHandler}.
 */
public final class ClickCallbackListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickCallbackListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View callbackArg_0);
    }
}
