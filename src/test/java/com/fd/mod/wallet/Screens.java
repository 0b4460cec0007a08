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
import android.widget.TextView;
import com.brimeto.android.Backend;
import com.brimeto.uuid.sign.SignUtils;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import unnamed.PreferenceStore;
import unnamed.RouteRegistry;

/** Runs screens as the program opens them: a route through the app's router, then each screen that a tap starts. */
final class Screens {
    private Screens() {
    }

    /** Signs the user in as the sign-in does: the server knows the token that the app sends, the app its sign-in tag. */
    static void signIn(Backend backend, long userId) {
        backend.server.store.signIn(token(), backend.server.store.find("users", "id", userId));
        PreferenceStore.put("loginTag", true);
    }

    /** The token that the app sends ("" before the server gave it one). */
    static String token() {
        String token = SignUtils.INSTANCE.getToken();
        return token == null ? "" : token;
    }

    /** Opens a route as a link in the app does, and the screen that it starts. */
    static Activity open(String route) throws InterruptedException {
        RouteRegistry.resolvePath(route).open(RuntimeEnvironment.getApplication());
        return next();
    }

    /** The screen that the last tap or link started (a router that finishes at once hands on to the next). */
    static Activity next() throws InterruptedException {
        Intent[] started = new Intent[1];
        Backend.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("no screen was started", started[0]);
        Activity a = Robolectric.buildActivity(activityClass(started[0]), started[0]).setup().get();
        return a.isFinishing() && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null ? next() : a;
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the screen (or the dialog over it) shows the text. */
    static boolean shows(Activity a, String text) throws InterruptedException {
        Backend.await(() -> texts(a).contains(text));
        return texts(a).contains(text);
    }

    /** The texts that the screen and the dialog over it show. */
    static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        for (View v : views(a)) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** Taps the shown view whose id name or text is the given one (of the dialog first); "NAME#2" is the second. */
    static void tap(Activity a, String key) throws InterruptedException {
        View v = find(a, key);
        assertNotNull("nothing to tap: " + key, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    /** Lets a second pass for the server's answers to arrive and the screen to take them. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void type(Activity a, String key, String text) {
        View v = find(a, key);
        assertNotNull("no field " + key, v);
        ((EditText) v).setText(text);
    }

    static View find(Activity a, String key) {
        String name = key.replaceAll("#\\d+$", "");
        int n = key.equals(name) ? 1 : Integer.parseInt(key.substring(name.length() + 1));
        for (View v : views(a)) {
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

    private static List<View> views(Activity a) {
        List<View> out = new ArrayList<>();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) collect(laidOut(d.getWindow().getDecorView()), out);
        collect(laidOut(a.getWindow().getDecorView()), out);
        return out;
    }

    /** The view laid out on a phone's screen, as drawing it would, so that its lists hold their rows. */
    private static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 540, 1080);
        return root;
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
