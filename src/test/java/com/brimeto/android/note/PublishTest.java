/*
 * Signs in as user 10003 and publishes twice through the post page. The first page has text but no
 * picture and must answer with the empty-cover toast. The second has one picture and must add
 * exactly one note and one upload to the backend store, the note holding one image. The new note
 * is then looked up by its text on the Me tab's Posts list.
 */
package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
import static com.brimeto.android.note.NoteScreens.picture;
import static com.brimeto.android.note.NoteScreens.postPage;
import static com.brimeto.android.note.NoteScreens.shown;
import static com.brimeto.android.note.NoteScreens.signIn;
import static com.brimeto.android.Screens.follow;
import static com.brimeto.android.note.NoteScreens.tap;
import static com.brimeto.android.note.NoteScreens.tapText;
import static com.brimeto.android.note.NoteScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

/** Publishing a post: its picture is uploaded, the server makes the note and it shows among the posts; a post without a picture is refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void aPostWithAPictureAndTextIsUploadedAndPublishedAndOneWithoutIsRefused() throws Exception {
        signIn(backend, 10003);
        // postPage with no picture gives the intent for a post page without a cover.
        Activity empty = follow(postPage());
        EditText nothing = shown(empty, "et_content");
        nothing.setText("Nothing to see");
        tap(empty, "tv_publish");
        Backend.await(() -> toast() != null);
        // The toast must equal the empty-cover string resource, read through the page's own
        // resources.
        assertEquals(empty.getString(com.fd.mod.itemdetail.R.string.note_publish_err_empty_cover), toast());

        // Counts are taken before publishing, so the checks below look for exactly one added note
        // and one added upload.
        int notes = backend.server.store.list("notes").size(), uploads = backend.server.store.list("uploads").size();
        Activity post = follow(postPage(picture("garden.png")));
        EditText text = shown(post, "et_content");
        text.setText("My garden in spring");
        tap(post, "tv_publish");

        // Publishing uploads the picture and then makes the note; waiting on the description keeps
        // the store from being read before both have happened.
        Backend.await(() -> backend.server.store.find("notes", "description", "My garden in spring") != null);
        JsonObject note = backend.server.store.find("notes", "description", "My garden in spring");
        assertNotNull(note);
        assertEquals(10003, note.get("userId").getAsLong());
        assertEquals(notes + 1, backend.server.store.list("notes").size());
        assertEquals(uploads + 1, backend.server.store.list("uploads").size());
        assertEquals(1, note.getAsJsonArray("images").size());

        // the new note shows among the user's posts on the Me tab, by its text
        Activity me = open("index?tab=4");
        awaitText(me, "Posts");
        tapText(me, "Posts");
        awaitText(me, "My garden in spring");
    }
}
