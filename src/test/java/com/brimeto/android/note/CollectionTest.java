package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
import static com.brimeto.android.note.NoteScreens.signIn;
import static com.brimeto.android.note.NoteScreens.tap;
import static com.brimeto.android.note.NoteScreens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.EditText;
import com.google.gson.JsonObject;

import com.brimeto.android.Backend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A saved note goes into a new collection that the reader makes from the add-to-collection sheet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectionTest {
    @ClassRule
    public static final Backend backend = new Backend();


    @Test
    public void aSavedNoteGoesIntoANewCollection() throws Exception {
        signIn(backend, 10001);
        Activity note = open("discover_detail/1001");
        awaitText(note, "Light and soft, perfect for sunny days");
        tap(note, "layout_collect");
        awaitText(note, "Add to collection");
        tapText(note, "Add to collection");
        awaitText(note, "Summer looks");
        tap(note, "btn_new_collection");
        awaitText(note, "Private");
        EditText name = NoteScreens.shown(note, "et_collection_name");
        name.setText("Weekend plans");
        tap(note, "btn_save");

        Backend.await(() -> collection() != null && collection().getAsJsonArray("noteIds").size() == 1);
        JsonObject made = collection();
        assertNotNull(made);
        assertEquals(10001, made.get("userId").getAsLong());
        assertEquals(1001, made.getAsJsonArray("noteIds").get(0).getAsLong());
    }

    private static JsonObject collection() {
        return backend.server.store.find("collections", "title", "Weekend plans");
    }
}
