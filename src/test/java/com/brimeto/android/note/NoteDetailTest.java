package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
import static com.brimeto.android.note.NoteScreens.signIn;
import static com.brimeto.android.note.NoteScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.brimeto.android.Backend;
import com.brimeto.android.note.ui.NoteDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A note opened by its link: its pictures, text, linked items and comments, then liked and saved by the reader. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoteDetailTest {
    @ClassRule
    public static final Backend backend = new Backend();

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
        Backend.await(() -> marked("likes", 1001) && marked("saves", 1001));
        assertTrue(marked("likes", 1001));
        assertTrue(marked("saves", 1001));
        assertEquals(2, backend.server.store.find("notes", "id", 1001).getAsJsonArray("likes").size());
    }

    private static boolean marked(String list, long noteId) {
        JsonArray marks = backend.server.store.find("notes", "id", noteId).getAsJsonArray(list);
        for (JsonElement m : marks) {
            if (m.getAsJsonObject().get("userId").getAsLong() == 10002) return true;
        }
        return false;
    }
}
