/*
 * Checks that two inbox pages, each opened by its own route, show the awaited texts for user
 * 10001: the page of new followers, and the page of likes and saves.
 */
package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
import static com.brimeto.android.note.NoteScreens.signIn;

import android.app.Activity;

import com.brimeto.android.Backend;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The interaction inbox: one's new followers, and the likes and saves of one's notes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InboxTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void theInboxShowsNewFollowersAndTheLikesAndSavesOfOnesNotes() throws Exception {
        signIn(backend, 10001);
        // Each route builds a screen of its own, so each check reads only that page's texts.
        Activity followers = open("note_new_followers");
        awaitText(followers, "Ben Ortiz");
        awaitText(followers, "started following you");
        Activity likes = open("note_likes_and_saves");
        awaitText(likes, "liked your post");
        awaitText(likes, "saved your post");
        // The name of the note that was liked or saved shows as well as the action.
        awaitText(likes, "Linen days");
    }
}
