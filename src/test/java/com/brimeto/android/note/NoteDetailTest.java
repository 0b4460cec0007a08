package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
import static com.brimeto.android.note.NoteScreens.signIn;
import static com.brimeto.android.note.NoteScreens.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.brimeto.android.note.ui.NoteDetailActivity;
import com.google.gson.JsonElement;

import com.brimeto.android.Backend;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A note opened by its link shows its text, linked items and comments; the reader likes and saves it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoteDetailTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void aNoteShowsItsTextItemsAndCommentsAndTheReaderLikesAndSavesIt() throws Exception {
        signIn(backend, 10002);
        Activity note = open("discover_detail/1001");
        assertTrue(note instanceof NoteDetailActivity);
        awaitText(note, "Light and soft, perfect for sunny days");
        awaitText(note, "Floral summer dress");
        awaitText(note, "Where is the dress from?");

        tap(note, "layout_like");
        tap(note, "layout_collect");
        Backend.await(() -> marked("likes") && marked("saves"));
        assertTrue(marked("likes"));
        assertTrue(marked("saves"));
    }

    private static boolean marked(String list) {
        for (JsonElement m : backend.server.store.find("notes", "id", 1001).getAsJsonArray(list)) {
            if (m.getAsJsonObject().get("userId").getAsLong() == 10002) return true;
        }
        return false;
    }
}
