/*
 * Opens the followers list of user 10001 and follows one of them back, which is checked as a
 * follow row in the store. The list is started from a bare activity, and started builds the page
 * that it launched.
 */
package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.signIn;
import static com.brimeto.android.note.NoteScreens.started;
import static com.brimeto.android.note.NoteScreens.tapText;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.appcompat.app.AppCompatActivity;
import com.brimeto.android.ui.follow.FollowActivity;
import org.robolectric.Robolectric;

import com.brimeto.android.Backend;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The reader's followers, one of whom the reader follows back from the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowListTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void theFollowersAreListedAndOneIsFollowedBack() throws Exception {
        signIn(backend, 10001);
        // startFollowers needs an activity to start from, so a plain one is built just to launch
        // the list.
        AppCompatActivity me = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FollowActivity.Companion.startFollowers(me);
        Activity followers = started(me);
        awaitText(followers, "Ben Ortiz");
        awaitText(followers, "Carla Ruiz");

        // tapText taps the first "Follow" found in view order, and the test expects it to belong
        // to user 10002.
        tapText(followers, "Follow");
        // Done once the store holds a follow from 10001 to 10002.
        Backend.await(() -> !backend.server.store.all("follows", f -> f.get("userId").getAsLong() == 10001
                && f.get("followsId").getAsLong() == 10002).isEmpty());
        assertTrue(!backend.server.store.all("follows", f -> f.get("userId").getAsLong() == 10001
                && f.get("followsId").getAsLong() == 10002).isEmpty());
    }
}
