package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
import static com.brimeto.android.note.NoteScreens.signIn;
import static com.brimeto.android.note.NoteScreens.tap;
import static com.brimeto.android.note.NoteScreens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import com.brimeto.android.Backend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A collection's own menu: renamed, then deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectionMenuTest {
    @ClassRule
    public static final Backend backend = new Backend();


    @Test
    public void aCollectionIsRenamedAndDeletedFromItsMenu() throws Exception {
        signIn(backend, 10001);
        Activity collection = open("note_collection_detail?collectionId=801&collectionName=Summer+looks");
        awaitText(collection, "My running kit");
        tap(collection, "btn_more");
        awaitText(collection, "Edit");
        tapText(collection, "Edit");
        awaitText(collection, "Private");
        EditText name = NoteScreens.shown(collection, "et_collection_name");
        name.setText("Summer walks");
        tap(collection, "btn_save");
        Backend.await(() -> "Summer walks".equals(title()));
        assertEquals("Summer walks", title());

        tap(collection, "btn_more");
        awaitText(collection, "Delete");
        tapText(collection, "Delete");
        NoteScreens.confirm(collection);
        Backend.await(() -> backend.server.store.find("collections", "id", 801) == null);
        assertNull(backend.server.store.find("collections", "id", 801));
    }

    private static String title() {
        return backend.server.store.find("collections", "id", 801).get("title").getAsString();
    }
}
