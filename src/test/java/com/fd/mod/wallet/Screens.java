package com.fd.mod.wallet;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.brimeto.android.Backend;
import com.brimeto.uuid.sign.SignUtils;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;

/**
 * The wallet's and the addresses' screens as a person uses them: com.brimeto.android.Screens, and the controls
 * named by their id ("NAME#2" is the second), the dialog on top first, and the time that the screens wait for.
 */
final class Screens {
    private Screens() {
    }

    static void signIn(Backend backend, long userId) throws InterruptedException {
        com.brimeto.android.Screens.signIn(backend, userId);
    }

    /** The token that the app sends. */
    static String token() {
        return SignUtils.INSTANCE.getToken();
    }

    static Activity open(String route) {
        return com.brimeto.android.Screens.open(route);
    }

    /** The screen that the last tap started, once it starts (a router that finishes at once hands on to the next). */
    static Activity next() throws InterruptedException {
        Intent[] started = new Intent[1];
        Backend.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("no screen was started", started[0]);
        return com.brimeto.android.Screens.follow(started[0]);
    }

    /** Waits until the screen (or the dialog over it) shows the text (10 s at most). */
    static boolean shows(Activity a, String text) throws InterruptedException {
        return until(() -> texts(a).contains(text));
    }

    /** Lets the screens and the server go on until the condition holds (10 s at most); whether it holds. */
    static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) pass();
        return condition.getAsBoolean();
    }

    /** The texts that the dialog or pop-up on top and the screen show. */
    static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        for (View v : onTop()) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        }
        out.addAll(com.brimeto.android.Screens.texts(a));
        return out;
    }

    /** The shown views of the dialog on top, or else of a shown pop-up (a list of suggestions). */
    private static List<View> onTop() {
        Dialog d = com.brimeto.android.Screens.dialog();
        if (d != null) return views(d.getWindow().getDecorView());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? views(popup.getContentView()) : new ArrayList<>();
    }

    /** Taps the shown view whose id name or text is the given one (of the dialog first), then lets the screen go on. */
    static void tap(Activity a, String key) throws InterruptedException {
        View v = find(a, key);
        assertNotNull("nothing to tap: " + key, v);
        if (onTop().isEmpty() && v instanceof TextView && key.contentEquals(((TextView) v).getText())) {
            com.brimeto.android.Screens.tap(a, key);
        } else {
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        }
        settle();
    }

    /** Lets a second pass, on the screens' clock too, for the server's answers and the screens' delays. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) pass();
    }

    private static void pass() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void type(Activity a, String key, String text) {
        View v = find(a, key);
        assertNotNull("no field " + key, v);
        v.requestFocus();
        ((EditText) v).setText(text);
    }

    static View find(Activity a, String key) {
        String name = key.replaceAll("#\\d+$", "");
        int n = key.equals(name) ? 1 : Integer.parseInt(key.substring(name.length() + 1));
        List<View> shown = new ArrayList<>(onTop());
        shown.addAll(views(a.getWindow().getDecorView()));
        for (View v : shown) {
            boolean named = v.getId() > 0 && name.equals(idName(v));
            boolean says = v instanceof TextView && name.contentEquals(((TextView) v).getText());
            if ((named || says) && --n == 0) return v;
        }
        return null;
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException madeInCode) {
            return "";
        }
    }

    /** The shown views of a window, laid out on a phone's screen as drawing it would, so that its lists hold their rows. */
    private static List<View> views(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 540, 1080);
        List<View> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
