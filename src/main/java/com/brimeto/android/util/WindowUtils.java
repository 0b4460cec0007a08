package com.brimeto.android.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * Prepares a dialog's window for the app's dialog layouts: a transparent background without the
 * frame's padding, so the layout draws its own shape; the callers then set gravity and size.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    public static void setupWindow(Window window) {
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    public static void setup(Window window) {
        setupWindow(window);
    }

    public static void configureWindow(Window window) {
        setupWindow(window);
    }

    public static void initDialogWindow(Window window) {
        setupWindow(window);
    }

    /** A full-screen dialog's window: as setupWindow, over the status bar. */
    public static void applyFullScreen(Window window) {
        if (window == null) return;
        setupWindow(window);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void applyStyle(Window window) {
        applyFullScreen(window);
    }
}
