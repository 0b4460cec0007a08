/*
 * Saves a draft from the post page as user 10003, then finds it through the Me tab and reopens it.
 * The post page is built from an intent that carries one generated picture. Saving the draft is
 * awaited as the page finishing; the draft is then reached by tapping texts on the Me tab, and
 * each page that a tap starts is built with started.
 */
package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
import static com.brimeto.android.note.NoteScreens.picture;
import static com.brimeto.android.note.NoteScreens.postPage;
import static com.brimeto.android.note.NoteScreens.shown;
import static com.brimeto.android.note.NoteScreens.signIn;
import static com.brimeto.android.note.NoteScreens.started;
import static com.brimeto.android.Screens.follow;
import static com.brimeto.android.note.NoteScreens.tap;
import static com.brimeto.android.note.NoteScreens.tapText;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import com.brimeto.android.postnote.ui.NotePostActivity;

import com.brimeto.android.Backend;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A post saved as a draft is kept on the device, listed among the drafts (the Me tab's posts lead there) and reopens in the post page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DraftsTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void aDraftIsSavedListedAndReopened() throws Exception {
        signIn(backend, 10003);
        // postPage starts the post page from a plain host with the picked picture, and follow
        // builds the screen that this intent names.
        Activity post = follow(postPage(picture("tulips.png")));
        EditText text = shown(post, "et_content");
        text.setText("Draft about tulips");
        tap(post, "tv_save_draft");
        // The page finishes once the draft is saved, so the test waits for that before it leaves.
        Backend.await(post::isFinishing);
        assertTrue(post.isFinishing());

        // the Me tab's posts lead to the drafts
        Activity me = open("index?tab=4");
        awaitText(me, "Posts");
        tapText(me, "Posts");
        // The count of 1 is the draft just saved.
        awaitText(me, "Post drafts (1)");
        tapText(me, "Post drafts (1)");
        Activity drafts = started(me);
        awaitText(drafts, "Draft about tulips");
        tapText(drafts, "Draft about tulips");
        // Tapping the draft starts the post page again, and the awaited text shows that the
        // draft's content was put back in.
        Activity reopened = started(drafts);
        assertTrue(reopened instanceof NotePostActivity);
        awaitText(reopened, "Draft about tulips");
    }
}
