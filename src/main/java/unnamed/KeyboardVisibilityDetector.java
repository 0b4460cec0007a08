/*
 * Watches a root view's layout passes and reads its window insets to tell when the soft keyboard
 * appears or disappears, then calls the registered listeners on each change. The constructor
 * registers for global layout callbacks. onGlobalLayout derives visibility and height and drives
 * notifyShown or notifyHidden, which share the visible flag and the last height.
 */
package unnamed;


import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * Keyboard visibility detector.
 */
public class KeyboardVisibilityDetector implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * A listener must not add or remove listeners from its callback, because the for-each iterator
     * over this LinkedList would then throw a ConcurrentModificationException. Null entries are
     * skipped.
     */
    public final List<KeyboardListener> listeners = new LinkedList<>();

    public final View rootView;

    public boolean keyboardVisible;
    public int keyboardHeight;

    public KeyboardVisibilityDetector(View rootView) {
        this(rootView, false);
    }
    /**
     * @param rootView Main activity root view.
     * @param visible  Initial keyboard visibility.
     */
    public KeyboardVisibilityDetector(View rootView, boolean visible) {
        this.rootView = rootView;
        this.keyboardVisible = visible;
        // Registers at construction, so layout passes reach onGlobalLayout at once; detach must be
        // called to unregister.
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Add listener to keyboard listeners.
     *
     * @param listener keyboard listener.
     */
    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    /**
     * Deactivate current detector and listeners.
     */
    public void detach() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        listeners.clear();
    }

    /**
     * @return current keyboard height.
     */
    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public boolean getKeyboardVisible() {
        return keyboardVisible;
    }

    public final void notifyHidden() {
        for (KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardHidden();
            }
        }
    }

    public final void notifyShown(int height) {
        keyboardHeight = height;
        for (KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardShown(height);
            }
        }
    }

    public void removeListener(KeyboardListener listener) {
        listeners.remove(listener);
    }

    public void setKeyboardVisible(boolean keyboardVisible) {
        // Changes the state without notifying anyone; the next layout pass compares against this
        // value.
        this.keyboardVisible = keyboardVisible;
    }

    //region OnGlobalLayoutListener
    @Override
    public void onGlobalLayout() {
        WindowInsetsCompat insets = ViewInsetsHelper.getRootWindowInsets(this.rootView);
        if (null == insets) {
            // Without insets the state is left untouched until a later layout pass.
            return;
        }
        boolean visible = insets.isVisible(WindowInsetsCompat.Type.ime());
        Insets keyboardInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
        Insets barsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Subtracts the system bar inset from the IME inset and clamps the result at zero: an IME
        // bottom of 900 with a bar of 48 gives 852.
        int keyboardHeight = Math.max(0, keyboardInsets.bottom - barsInsets.bottom);

        // Notifies only when the state changes, so repeated layouts with the keyboard up send one
        // shown event; a visible keyboard whose height works out to 0 does not count as shown.
        if (visible && keyboardHeight > 0 && !this.keyboardVisible) {
            this.keyboardVisible = true;
            notifyShown(keyboardHeight);
        } else if (!visible && this.keyboardVisible) {
            this.keyboardVisible = false;
            notifyHidden();
        }
    }
    //endregion

    //region KeyboardListener
    public interface KeyboardListener {
        void onKeyboardHidden();

        void onKeyboardShown(int height);
    }
    //endregion
}
