/*
 * Handler that turns three message codes into WheelView actions on its looper's thread: redraw, a
 * fling-type smooth scroll, and cancelling the pending scroll task at scroll end. Any other code
 * is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelViewHandler extends Handler {

    public static final int MESSAGE_INVALIDATE = 1000;
    public static final int MESSAGE_FLING = 2000;
    public static final int MESSAGE_SCROLL_END = 3000;


    public final WheelView wheelView;

    public WheelViewHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_INVALIDATE:
                wheelView.invalidate();
                break;
            case MESSAGE_FLING:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            case MESSAGE_SCROLL_END:
                wheelView.cancelFuture();
                break;
        }
    }
}
