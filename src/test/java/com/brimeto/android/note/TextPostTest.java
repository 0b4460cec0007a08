/*
 * Walks the text post path signed in as user 10002: text typed on the text-to-image page is
 * submitted, the preview page opens, and its next button starts the post page. The post page must
 * get the text and exactly one selected picture. A second test opens the preview with a bare
 * intent and checks that next starts nothing.
 */
package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
import static com.brimeto.android.note.NoteScreens.shown;
import static com.brimeto.android.note.NoteScreens.signIn;
import static com.brimeto.android.note.NoteScreens.started;
import static com.brimeto.android.note.NoteScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.brimeto.android.postnote.ui.NotePostActivity;
import com.brimeto.android.postnote.ui.TextPostPreviewActivity;

import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The text post: the text is turned into pictures (the rendering service's stand-in) and one opens the post page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextPostTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void theTextBecomesPicturesAndOneOpensThePostPage() throws Exception {
        signIn(backend, 10002);
        Activity text = open("note_post_text2image");
        EditText input = shown(text, "input_edit_text");
        input.setText("Sunny day in the park");
        tap(text, "submit_button");
        // The preview starts only once the submitted text has been turned into pictures, so the
        // test waits for a queued activity.
        Backend.await(() -> shadowOf(text).peekNextStartedActivity() != null);

        Activity preview = started(text);
        assertTrue(preview instanceof TextPostPreviewActivity);
        tap(preview, "btn_next");
        Activity post = started(preview);
        assertTrue(post instanceof NotePostActivity);
        awaitText(post, "Sunny day in the park");
        // Of the pictures made from the text, exactly one is handed on in EXTRA_SELECT_RESULT.
        assertEquals(1, post.getIntent().getParcelableArrayListExtra(NotePostActivity.EXTRA_SELECT_RESULT).size());
    }

    @Test
    public void nextOnAPreviewWithoutPicturesStaysOnThePage() throws Exception {
        signIn(backend, 10002);
        // The preview is started with a bare intent, so it holds no pictures.
        Activity preview = Screens.follow(new Intent(RuntimeEnvironment.getApplication(), TextPostPreviewActivity.class));
        tap(preview, "btn_next");
        // null means the tap started no activity and the page stayed.
        assertNull(shadowOf(preview).getNextStartedActivity());
    }
}
