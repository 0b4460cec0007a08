package unnamed;

import android.widget.CompoundButton;

/**
 * Checked-change listener that a binding hands to its views: each instance carries a source id and
 * forwards the change to the binding's {@link CheckedChangeCallback}.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    final CheckedChangeCallback mListener;
    final int mSourceId;

    public CheckedChangeHandler(CheckedChangeCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener.onCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface CheckedChangeCallback {
        void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
