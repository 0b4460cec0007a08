package com.brimeto.android.note;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.brimeto.android.postnote.ui.NotePostActivity;
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import unnamed.PreferenceStore;

/** What the notes' tests do as a person would: sign in, follow a route, read the texts shown, tap a view by its id. */
final class NoteScreens {
    private NoteScreens() {
    }

    /** Signs the user in (Screens.signIn), with the user's identity id that the profile call stores. */
    static void signIn(Backend backend, long userId) throws InterruptedException {
        Screens.signIn(backend, userId);
        PreferenceStore.INSTANCE.sharedPreferences().edit().putString("USER_IDENTITY_ID", String.valueOf(userId)).commit();
    }

    /** Opens a route from a screen of the app, and the screen that it starts. */
    static Activity open(String route) {
        return Screens.open(route);
    }

    /** The screen that the given one started. */
    static Activity started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        return Screens.follow(next);
    }

    /** A picture file on the device, as the album or the camera leaves one. */
    static File picture(String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF88CC88);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The post page as the album opens it, with the picked pictures. */
    static Intent postPage(File... pictures) {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (File f : pictures) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setAbsolutePath(f.getPath());
            m.setMimeType("image/png");
            media.add(m);
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NotePostActivity.Companion.startWithMedia(host, media, null);
        return shadowOf(host).getNextStartedActivity();
    }

    /** The texts of the screen and of the dialog over it, one a line. */
    static String texts(Activity a) {
        StringBuilder out = new StringBuilder();
        layout(a.getWindow().getDecorView());
        collect(a.getWindow().getDecorView(), out);
        Dialog dialog = Screens.dialog();
        if (dialog != null) collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Lays the screen out at a phone's width and a long page's height (a list shows its lower rows too), as a frame would. */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 540, 3000);
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The text of the latest toast, which the app shows in a view of its own, or null. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) return null;
        StringBuilder out = new StringBuilder();
        collect(t.getView(), out);
        return out.toString().trim();
    }

    /** Waits for the server's answers until the screen shows the text. */
    static void awaitText(Activity a, String text) throws InterruptedException {
        Backend.await(() -> texts(a).contains(text));
        assertTrue("the screen doesn't show '" + text + "' but:\n" + texts(a), texts(a).contains(text));
    }

    /** A person's taps are a moment apart: the app drops a second tap on a control within its interval. */
    private static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Taps the shown view of the screen (or of the dialog over it) with the id name. */
    static void tap(Activity a, String idName) {
        pause();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        Dialog dialog = Screens.dialog();
        View v = dialog != null ? dialog.findViewById(id) : null;
        if (v == null || !v.isShown()) v = a.findViewById(id);
        assertNotNull("no view " + idName, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** The shown view with the id name, in the dialog over the screen or the screen. */
    @SuppressWarnings("unchecked")
    static <T extends View> T shown(Activity a, String idName) {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        Dialog dialog = Screens.dialog();
        View v = dialog != null ? dialog.findViewById(id) : null;
        if (v == null) v = a.findViewById(id);
        assertNotNull("no view " + idName, v);
        return (T) v;
    }

    /** Taps the confirming (right) button of the alert that the screen shows. */
    static void confirm(Activity a) throws InterruptedException {
        Backend.await(() -> {
            Dialog d = Screens.dialog();
            return d != null && d.findViewById(a.getResources().getIdentifier("tv_right_btn", "id", a.getPackageName())) != null;
        });
        tap(a, "tv_right_btn");
    }

    /** Taps the shown text of the screen or the dialog over it. */
    static void tapText(Activity a, String text) {
        pause();
        layout(a.getWindow().getDecorView());
        View v = Screens.shown(a, text);
        assertNotNull("no text " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }
}
