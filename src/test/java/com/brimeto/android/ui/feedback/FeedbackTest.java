/*
 * Runs the feedback form against one backend replacement that serves the whole class, opening the
 * form either from its route or from a screenshot handed to it. Each test waits for the server's
 * topics to show, picks a topic, types a description and submits, then reads the backend's store
 * to check what was kept. The first test reopens the form on the same device to see the earlier
 * feedback listed. The second works on a device with its own token and checks that the picture was
 * uploaded and linked to the stored feedback. Backend.asANewProcess runs after each test.
 */
package com.brimeto.android.ui.feedback;

import static com.fd.mod.customservice.CustomServiceTest.clickOn;
import static com.brimeto.android.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Feedback from its route: the server's form, a topic and a description sent and kept, and the form shows it the next time. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest {
    /**
     * As a ClassRule, the backend wraps the whole class: both tests share it and its store.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void feedbackIsSentWithItsTopicAndTheFormThenShowsTheEarlierOne() throws Exception {
        FeedBackActivity form = open();
        // The topics come from the server, so the form can only be used once "My order" shows.
        Backend.await(() -> shown(form, "My order") != null);
        // Runs what the load posted before the button's state is read.
        shadowOf(Looper.getMainLooper()).idle();
        View submit = shown(form, "Submit");
        // no topic and no description yet: nothing to send
        assertFalse(submit.isEnabled());

        clickOn(shown(form, "My order"));
        EditText content = withHint(form.getWindow().getDecorView(), "Tell us what happened (at least a few words)");
        content.setText("The parcel never came");
        // Runs any work the new text posted, so the button reflects both the chosen topic and the
        // description.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(submit.isEnabled());
        clickOn(submit);
        Backend.await(() -> shown(form, "Thanks for your feedback") != null);
        assertNotNull(shown(form, "Thanks for your feedback"));

        // The record is found by its text; exactly one match means the single submit was kept
        // once.
        List<JsonObject> kept = backend.server.store.all("feedbacks", f -> f.get("content").getAsString().equals("The parcel never came"));
        assertEquals(1, kept.size());
        assertEquals("The parcel never came", kept.get(0).get("content").getAsString());
        // The topic shown as "My order" is kept as the tag "order".
        assertEquals("order", kept.get(0).getAsJsonArray("tags").get(0).getAsString());

        // A second form on the same device lists the earlier feedback, quoted.
        FeedBackActivity again = open();
        Backend.await(() -> text(again).contains("You sent 1 feedback"));
        assertTrue(text(again).contains("\"The parcel never came\""));
    }

    @Test
    public void aScreenshotOpensTheFormWithItAndIsUploadedWithTheFeedback() throws Exception {
        // a device of its own (its token), whose feedback the other test's device doesn't see
        Screens.processStart();
        Screens.online();
        // Nothing is submitted until the device has its token.
        Backend.await(() -> !com.brimeto.uuid.sign.SignUtils.INSTANCE.getToken().isEmpty());
        // A bare activity to start the form from, whose cache dir holds the screenshot file.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        java.io.File shot = new java.io.File(page.getCacheDir(), "Screenshot_20261216.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            // A small 36 by 64 PNG, enough to be a real picture to upload.
            android.graphics.Bitmap.createBitmap(36, 64, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // what the screenshot's shortcut does: the form opens with the screenshot among its pictures
        FeedBackActivity.start(page, shot.getPath());
        // The start call only records the intent, so the form is built from that recorded start.
        Activity form = Screens.follow(shadowOf(page).getNextStartedActivity());
        Backend.await(() -> shown(form, "My order") != null);
        clickOn(shown(form, "My order"));
        withHint(form.getWindow().getDecorView(), "Tell us what happened (at least a few words)").setText("The app shows a wrong price");
        shadowOf(Looper.getMainLooper()).idle();
        clickOn(shown(form, "Submit"));
        Backend.await(() -> shown(form, "Thanks for your feedback") != null);
        assertNotNull(shown(form, "Thanks for your feedback"));

        // Only this test's text is matched, so the record found is this device's feedback.
        JsonObject kept = backend.server.store.all("feedbacks", f -> f.get("content").getAsString().equals("The app shows a wrong price")).get(0);
        assertEquals(1, kept.getAsJsonArray("pics").size());
        String pic = kept.getAsJsonArray("pics").get(0).getAsString();
        // The kept picture path ends with the name of exactly one upload record, which ties the
        // feedback to the file that was uploaded.
        assertEquals(1, backend.server.store.all("uploads", u -> pic.endsWith(u.get("name").getAsString())).size());
    }

    /**
     * Opens the form as a link would: a VIEW intent on the route, pinned to the activity class.
     */
    private static FeedBackActivity open() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://feedback/submit"))
                .setClass(RuntimeEnvironment.getApplication(), FeedBackActivity.class);
        return Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
    }

    private static String text(Activity activity) {
        // All texts of the window joined, for substring checks.
        return com.fd.mod.customservice.CustomServiceTest.texts(activity.getWindow().getDecorView());
    }

    private static EditText withHint(View v, String hint) {
        // isShown is false under any hidden ancestor too, so fields in hidden sections never
        // match, though the search still walks into them.
        if (v instanceof EditText && v.isShown() && hint.contentEquals(String.valueOf(((EditText) v).getHint()))) return (EditText) v;
        // Depth first, children in order; the first match wins, and null comes back when there is
        // none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = withHint(((ViewGroup) v).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }
}
