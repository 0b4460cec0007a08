/*
 * Shows a centred toast built from a custom inflated layout, returning early for empty text. The
 * public show overloads all lead into the four-argument show. That method runs the display
 * directly when called on the main looper and otherwise posts it to a main-looper Handler. showGet
 * skips both the empty check and the thread switch. Every display goes through showWithCatch,
 * which turns exceptions into a null result, and then internalShow, which builds the Toast from
 * the application obtained through BridgeRegistry.
 */
package com.brimeto.android.view;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fd.lib.common.CommonResources;

import unnamed.AnalyticsService2;
import unnamed.BridgeRegistry;

class SafeToaster {
    public SafeToaster() {
    }

    /**
     * Null or empty text returns without showing anything. When called from another thread the
     * toast is posted, so this returns before the toast is built.
     */
    public static void show(final CharSequence text, final int duration, final int xOffset, final int yOffset) {
        if (TextUtils.isEmpty(text))
            return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showWithCatch(text, duration, xOffset, yOffset);
        } else
            new Handler(Looper.getMainLooper()).post(() -> showWithCatch(text, duration, xOffset, yOffset));
    }

    /**
     * Uses Toast.LENGTH_LONG with no offset from the centre.
     */
    public static void show(final CharSequence text) {
        show(text, Toast.LENGTH_LONG, 0, 0);
    }

    public static void show(final CharSequence text, int xOffset, int yOffset) {
        show(text, Toast.LENGTH_LONG, xOffset, yOffset);
    }

    /**
     * Runs on the current thread with no empty-text check, and returns the shown Toast, or null
     * when building or showing it threw.
     */
    public static Toast showGet(final CharSequence text) {
        return showWithCatch(text, Toast.LENGTH_LONG, 0, 0);
    }

    /**
     * The string is resolved through the application from BridgeRegistry and then goes through the
     * text overload, so an empty resource string shows nothing.
     */
    public static void show(final int msgId) {
        show(BridgeRegistry.getInstance(AnalyticsService2.class).getApplication().getString(msgId));
    }

    /**
     * An exception from inflation, view lookup or show is printed and becomes a null return, so
     * callers of showGet must handle null.
     */
    private static Toast showWithCatch(final CharSequence text, int duration, int xOffset, int yOffset) {
        try {
            return internalShow(text, duration, xOffset, yOffset);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private static Toast internalShow(CharSequence text, int duration, int xOffset, int yOffset) {
        Application application = BridgeRegistry.getInstance(AnalyticsService2.class).getApplication();
        Toast toast = new Toast(application);
        // Inflated with a null parent because the view is handed to the Toast rather than attached
        // to a hierarchy.
        View toastView = LayoutInflater.from(application).inflate(CommonResources.layout.layout_toaster, null);
        TextView tv = toastView.findViewById(CommonResources.id.tv);
        toast.setView(toastView);
        tv.setText(text);

        // With CENTER gravity the offsets are measured from the screen centre; for example (0, 0)
        // puts the toast in the middle.
        toast.setGravity(Gravity.CENTER, xOffset, yOffset);
        toast.setDuration(duration);
        toast.show();
        return toast;
    }
}
