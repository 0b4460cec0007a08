/*
 * Opens inspired collection 901 as user 10002 and saves it. The test then checks in the store that
 * a collection with the same title is made, owned by the reader and holding the notes the page
 * showed.
 */
package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
import static com.brimeto.android.note.NoteScreens.signIn;
import static com.brimeto.android.note.NoteScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import com.google.gson.JsonObject;

import com.brimeto.android.Backend;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** An inspired collection's notes, saved as the reader's own collection. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InspiredCollectionTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void anInspiredCollectionIsSavedAsTheReadersOwnCollection() throws Exception {
        signIn(backend, 10002);
        // The title in the link is the one that the saved row is later found by.
        Activity inspired = open("inspired_collection_detail?collectionId=901&collectionName=Beach+days");
        awaitText(inspired, "Floral dress for the weekend");
        awaitText(inspired, "Linen days");

        // The save control is tapped only after both notes have shown, so the page has loaded
        // them.
        tap(inspired, "btn_save");
        Backend.await(() -> backend.server.store.find("collections", "title", "Beach days") != null);
        JsonObject saved = backend.server.store.find("collections", "title", "Beach days");
        assertNotNull(saved);
        assertEquals(10002, saved.get("userId").getAsLong());
        // Two notes, the two that the page showed.
        assertEquals(2, saved.getAsJsonArray("noteIds").size());
    }
}
