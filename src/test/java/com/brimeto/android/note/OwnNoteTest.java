package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
import static com.brimeto.android.note.NoteScreens.signIn;
import static com.brimeto.android.note.NoteScreens.tap;
import static com.brimeto.android.note.NoteScreens.tapText;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brimeto.android.Backend;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The author's actions in their note's share sheet: pin it to the profile, delete it. */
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
        Backend.await(() -> backend.server.store.find("notes", "id", 1004).get("pinned").getAsBoolean());
        assertTrue(backend.server.store.find("notes", "id", 1004).get("pinned").getAsBoolean());

        tap(note, "layout_share");
        awaitText(note, "Delete");
        tapText(note, "Delete");
        awaitText(note, "Delete this post? This cannot be undone.");
        tapText(note, "Delete");
        Backend.await(() -> backend.server.store.find("notes", "id", 1004) == null);
        assertNull(backend.server.store.find("notes", "id", 1004));
    }
}
