package com.fd.mod.customservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.brimeto.android.ui.feedback.FeedBackActivity;
import com.fd.mod.customservice.chat.tencent.view.TxChatActivity;
import java.time.Duration;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The floating service button, from the program's start, with the server. A class of its own: the button is one per
 * process and follows the screens of the Application that first asked for it, as on a phone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FloatServiceButtonTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void thePagesFloatingServiceButtonOpensTheChatWithTheLinkThatTheServerGives() throws Exception {
        Screens.processStart();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://feedback/submit"))
                .setClass(RuntimeEnvironment.getApplication(), FeedBackActivity.class);
        Activity page = Robolectric.buildActivity(FeedBackActivity.class, link).setup().get();
        // the button that the server's CMS slot configures joins the page once the slot is read
        Backend.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            View close = page.findViewById(R.id.iv_close);
            return close != null && close.isShown();
        });
        CustomServiceTest.clickOn(page.findViewById(R.id.iv_close));
        Backend.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(page).peekNextStartedActivity() != null;
        });
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(TxChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("FloatWindow", chat.getData().getQueryParameter("from"));
        assertTrue(chat.getData().getQueryParameter("uid").length() == 32);
    }
}
