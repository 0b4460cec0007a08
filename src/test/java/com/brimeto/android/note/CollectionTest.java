/*
 * Drives the collection screens as a signed-in reader and checks each outcome in the backend's
 * store rather than on the screen. The first test saves note 1001 into a new collection from the
 * note page, then opens that collection by its own link to rename it and delete it through its
 * menu. The second adds a saved post to collection 801 from its add-post page. Each tap or typed
 * text follows an awaited text, so the view it needs has loaded first.
 */
package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
import static com.brimeto.android.note.NoteScreens.shown;
import static com.brimeto.android.note.NoteScreens.signIn;
import static com.brimeto.android.note.NoteScreens.tap;
import static com.brimeto.android.note.NoteScreens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import com.brimeto.android.Backend;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Collections: a saved note goes into a new collection, which its own menu renames and then deletes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectionTest {
    /**
     * One backend for every test of the class; its store holds the rows that the assertions read.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void aSavedNoteGoesIntoANewCollectionWhichIsRenamedAndDeleted() throws Exception {
        // Signing in before the note opens lets the page's calls carry user 10001's token, which
        // is what the new collection's userId is checked against.
        signIn(backend, 10001);
        Activity note = open("discover_detail/1001");
        awaitText(note, "Light and soft, perfect for sunny days");
        tap(note, "layout_collect");
        awaitText(note, "Add to collection");
        tapText(note, "Add to collection");
        // Awaiting an existing collection's title means the sheet's list has loaded before the
        // new-collection button is tapped.
        awaitText(note, "Summer looks");
        tap(note, "btn_new_collection");
        awaitText(note, "Private");
        // The name field is looked up in the dialog over the note first, then on the note itself.
        EditText name = shown(note, "et_collection_name");
        name.setText("Weekend plans");
        tap(note, "btn_save");
        // The null check comes first because the lookup has no row until the collection is made,
        // and the note count is also awaited, so a collection made before the note joins it
        // doesn't end the wait.
        Backend.await(() -> collection("Weekend plans") != null && collection("Weekend plans").getAsJsonArray("noteIds").size() == 1);
        JsonObject made = collection("Weekend plans");
        assertNotNull(made);
        assertEquals(10001, made.get("userId").getAsLong());
        assertEquals(1001, made.getAsJsonArray("noteIds").get(0).getAsLong());

        // The board opens by its own link, with the id read from the store and the space in the
        // name written as +.
        Activity board = open("note_collection_detail?collectionId=" + made.get("id").getAsLong() + "&collectionName=Weekend+plans");
        awaitText(board, "Floral dress for the weekend");
        tap(board, "btn_more");
        awaitText(board, "Edit");
        tapText(board, "Edit");
        awaitText(board, "Private");
        EditText rename = shown(board, "et_collection_name");
        rename.setText("Summer walks");
        tap(board, "btn_save");
        // The renamed row is found by its new title.
        Backend.await(() -> collection("Summer walks") != null);
        assertNotNull(collection("Summer walks"));

        tap(board, "btn_more");
        awaitText(board, "Delete");
        tapText(board, "Delete");
        // Deleting asks first: confirm waits for the alert's right button, then taps it.
        NoteScreens.confirm(board);
        // The delete is done once no row has the title any longer.
        Backend.await(() -> collection("Summer walks") == null);
        assertNull(collection("Summer walks"));
    }

    @Test
    public void aSavedPostIsPickedOnTheAddPostPageAndJoinsTheCollection() throws Exception {
        signIn(backend, 10001);
        Activity board = open("note_collection_detail?collectionId=801&collectionName=Summer+looks");
        tap(board, "btn_more");
        tap(board, "add_post_button");
        Activity addPost = NoteScreens.started(board);
        awaitText(addPost, "Pinned");
        // The page is laid out 540 by 3000 when its texts are read, so a list with no height would
        // show none of its rows.
        assertTrue("the list of saved posts has no room", shown(addPost, "rv").getHeight() > 0);
        // The first selection control found in the list is tapped, and "Selected (1)" shows that
        // the pick took.
        tap(addPost, "fl_selection");
        awaitText(addPost, "Selected (1)");
        tapText(addPost, "Add");
        // The note ids are matched in their JSON text form.
        Backend.await(() -> collection("Summer looks").getAsJsonArray("noteIds").toString().contains("1003"));
        assertTrue(collection("Summer looks").getAsJsonArray("noteIds").toString().contains("1003"));
    }

    /**
     * Finds a collection row by its title, or null when no row has it; the delete check relies on
     * that null.
     */
    private static JsonObject collection(String title) {
        return backend.server.store.find("collections", "title", title);
    }
}
