/*
 * Signs in as user 10001, the author of notes 1004 and 1001, and works through the author-only
 * entries of a note's share sheet. Pinning and deleting are checked in the backend store, waiting
 * each time for the change to land there. Editing is checked by the post page it opens, filled
 * with the note's text and its pictures.
 */
package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
import static com.brimeto.android.note.NoteScreens.signIn;
import static com.brimeto.android.note.NoteScreens.started;
import static com.brimeto.android.note.NoteScreens.tap;
import static com.brimeto.android.note.NoteScreens.tapText;
import static com.brimeto.android.note.NoteScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brimeto.android.Backend;
import com.brimeto.android.postnote.ui.NotePostActivity;
import java.util.Arrays;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The author's actions in their note's share sheet: pin it to the profile, delete it, edit it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OwnNoteTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void theAuthorPinsAndDeletesTheirNoteFromTheShareSheet() throws Exception {
        signIn(backend, 10001);
        Activity note = open("discover_detail/1004");
        awaitText(note, "A long linen dress for long walks");
        tap(note, "layout_share");
        awaitText(note, "Pin to profile");
        tapText(note, "Pin to profile");
        // The pin request runs asynchronously, so the test waits until the stored note's pinned
        // field reads true.
        Backend.await(() -> backend.server.store.find("notes", "id", 1004).get("pinned").getAsBoolean());
        assertTrue(backend.server.store.find("notes", "id", 1004).get("pinned").getAsBoolean());

        tap(note, "layout_share");
        awaitText(note, "Delete");
        // The first Delete only opens the confirmation; the second, on the dialog awaited next,
        // removes the note.
        tapText(note, "Delete");
        awaitText(note, "Delete this post? This cannot be undone.");
        tapText(note, "Delete");
        // find returns null once no note with id 1004 is left in the store.
        Backend.await(() -> backend.server.store.find("notes", "id", 1004) == null);
        assertNull(backend.server.store.find("notes", "id", 1004));
    }

    @Test
    public void theAuthorOpensTheirNoteInThePostPageFromTheShareSheet() throws Exception {
        signIn(backend, 10001);
        Activity note = open("discover_detail/1001");
        awaitText(note, "Light and soft, perfect for sunny days");
        tap(note, "layout_share");
        awaitText(note, "Edit");
        tapText(note, "Edit");
        // Edit must launch a NotePostActivity, not another note page.
        Activity post = started(note);
        assertTrue(post instanceof NotePostActivity);
        awaitText(post, "Light and soft, perfect for sunny days");
        // the first of the note's two pictures is the cover; the second and the add tile after them have no label
        assertEquals(texts(post), 1, Arrays.stream(texts(post).split("\n")).filter("Cover"::equals).count());
    }
}
