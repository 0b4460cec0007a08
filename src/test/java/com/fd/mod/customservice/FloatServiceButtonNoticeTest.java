/*
 * Checks that the floating service button, with a notice in its CMS slot, opens WhatsApp with a
 * prefilled message. Before the process starts, the test edits the first entry of the store's CMS
 * slot, setting its notice, phone and text. It then opens the feedback page and clicks the close
 * view once it shows. It reads the link of the intent that the click starts. The message is the
 * notice and the slot's text, joined by a newline.
 */
package com.fd.mod.customservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.brimeto.android.ui.feedback.FeedBackActivity;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The floating service button with a notice and a WhatsApp number in its CMS slot (a class of its own, as FloatServiceButtonTest). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FloatServiceButtonNoticeTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void aButtonWithANoticeOpensWhatsAppWithTheNoticeAndTheSlotsText() throws Exception {
        JsonObject entry = backend.server.store.find("cms", "pid", 114982).getAsJsonArray("list").get(0).getAsJsonObject();
        entry.addProperty("cur_notice", "Orders placed today ship tomorrow");
        entry.addProperty("phone", "9647700000000");
        entry.addProperty("text", "Hi, I have a question");
        // The slot is edited before processStart, so the changed values are already in the store
        // when the app first loads it.
        Screens.processStart();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://feedback/submit"))
                .setClass(RuntimeEnvironment.getApplication(), FeedBackActivity.class);
        // setup() takes the page to resumed and visible; the floating button's views appear only
        // after the CMS reply, so they are awaited.
        Activity page = Robolectric.buildActivity(FeedBackActivity.class, link).setup().get();
        Backend.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            View close = page.findViewById(R.id.iv_close);
            return close != null && close.isShown();
        });
        CustomServiceTest.clickOn(page.findViewById(R.id.iv_close));
        Backend.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // peek leaves the intent queued, so the getNextStartedActivity call below can still
            // take it.
            return shadowOf(page).peekNextStartedActivity() != null;
        });
        Uri whatsApp = shadowOf(page).getNextStartedActivity().getData();
        assertEquals("whatsapp", whatsApp.getScheme());
        assertEquals("9647700000000", whatsApp.getQueryParameter("phone"));
        // The notice comes first, then a newline, then the slot's own text.
        assertEquals("Orders placed today ship tomorrow\nHi, I have a question", whatsApp.getQueryParameter("text"));
    }
}
