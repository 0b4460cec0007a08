package com.fd.mod.login;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.brimeto.android.Backend;
import com.brimeto.uuid.sign.SignUtils;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the account tests do as a person does, besides the shared {@link com.brimeto.android.Screens}: screens opened by
 * their class, typed into, the screen that one starts, the toast shown.
 */
final class Screens {
    private Screens() {
    }

    /** Opens a screen as Android does, and waits until the device holds its token (the first screen's start asks for it). */
    static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Backend.await(() -> !SignUtils.INSTANCE.getToken().isEmpty());
        return activity;
    }

    /** The screen that the activity started, once it has. */
    static Intent started(Activity from) throws InterruptedException {
        Backend.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from + " started nothing", next);
        return next;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The first text field in the view, or the view itself. */
    static EditText field(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText inner = field(((ViewGroup) v).getChildAt(i));
            if (inner != null) return inner;
        }
        return null;
    }

    /** The text of the last toast shown (the app's toasts show their text in a view of their own). */
    static String lastToast() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        if (toasts.isEmpty()) return null;
        View v = toasts.get(toasts.size() - 1).getView();
        TextView text = v == null ? null : v.findViewById(com.fd.lib.common.CommonResources.id.tv);
        return text == null ? null : text.getText().toString();
    }
}
