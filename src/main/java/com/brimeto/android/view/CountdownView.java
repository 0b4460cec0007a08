package com.brimeto.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A CountdownTimeView that can stop its timer when it leaves the window and tells a listener, with
 * itself, when the time is up.
 */
public class CountdownView extends CountdownTimeView {
    public interface OnCountdownEndListener {
        void onEnd(CountdownView view);
    }

    private boolean stopWhenDetached;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStopWhenDetached(boolean stopWhenDetached) {
        this.stopWhenDetached = stopWhenDetached;
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        setInterface(listener == null ? null : () -> listener.onEnd(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (stopWhenDetached) {
            stop();
        }
    }
}
