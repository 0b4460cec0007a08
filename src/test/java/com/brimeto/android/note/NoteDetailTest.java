/*
 * Checks the note page from three sides. As user 10002, a note opened by its link shows its text,
 * linked item and comment, and liking and saving it are recorded in the store. With no one signed
 * in, opening a note makes the settings' debug info end with the author's f. As user 10003, a
 * video note is liked and its author followed. The store checks go through marked and likedVideo,
 * which scan a note's list for a user's id.
 */
package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
import static com.brimeto.android.note.NoteScreens.signIn;
import static com.brimeto.android.note.NoteScreens.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.brimeto.android.note.ui.NoteDetailActivity;
import com.fd.mod.account.setting.SettingActivity;
import com.google.gson.JsonElement;

import com.brimeto.android.Backend;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A note opened by its link shows its text, linked items and comments; the reader likes and saves it; the link's f
 * (its author's, from the server) is kept for the tracking.
 */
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
        // The link must end on the detail screen, and follow stops there because that screen
        // doesn't hand over at once.
        assertTrue(note instanceof NoteDetailActivity);
        awaitText(note, "Light and soft, perfect for sunny days");
        // The title of the linked item, with a comment below it.
        awaitText(note, "Floral summer dress");
        awaitText(note, "Where is the dress from?");

        // Each tap waits just over a second first, so the second control isn't dropped as a
        // repeated tap.
        tap(note, "layout_like");
        tap(note, "layout_collect");
        Backend.await(() -> marked("likes") && marked("saves"));
        assertTrue(marked("likes"));
        assertTrue(marked("saves"));
    }

    @Test
    public void aNoteOpenedByItsLinkKeepsItsAuthorsFWhichTheSettingsDebugInfoShows() throws Exception {
        Activity note = open("discover_detail/1002");
        awaitText(note, "Ten kilometres a day in these");
        // The author's id is read as text, since it is compared within the version line.
        String author = backend.server.store.find("notes", "id", 1002).get("userId").getAsString();
        // The settings screen is built directly with an empty intent, outside any route.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent()).setup().get();
        TextView version = settings.findViewById(com.brimeto.android.R.id.tv_version);
        // five taps within two seconds show the debug info; the f comes from the server after the note opens
        Backend.await(() -> {
            // Each attempt of the wait taps five times again, so the check goes on until the f has
            // come.
            for (int i = 0; i < 5; i++) version.performClick();
            // For an author id of 10002, say, the text would have to end with "f: F10002".
            return version.getText().toString().endsWith("f: F" + author);
        });
        assertTrue(version.getText().toString().endsWith("f: F" + author));
    }

    @Test
    public void aVideoNoteIsLikedAndItsAuthorFollowedFromItsPage() throws Exception {
        signIn(backend, 10003);
        Activity note = open("discover_detail/1005");
        // This awaited text shows that the page has loaded before its controls are tapped.
        awaitText(note, "More like this");

        tap(note, "layout_like");
        tap(note, "btn_follow");
        // Done once the like from 10003 and a follow from 10003 to 10002 are both in the store.
        Backend.await(() -> likedVideo() && !backend.server.store.all("follows", f -> f.get("userId").getAsLong() == 10003
                && f.get("followsId").getAsLong() == 10002).isEmpty());
        assertTrue(likedVideo());
        assertFalse(backend.server.store.all("follows", f -> f.get("userId").getAsLong() == 10003
                && f.get("followsId").getAsLong() == 10002).isEmpty());
    }

    /**
     * True when any like stored on note 1005 is by user 10003.
     */
    private static boolean likedVideo() {
        for (JsonElement m : backend.server.store.find("notes", "id", 1005).getAsJsonArray("likes")) {
            if (m.getAsJsonObject().get("userId").getAsLong() == 10003) return true;
        }
        return false;
    }

    /**
     * True when the named list of note 1001, such as "likes" or "saves", holds an entry by user
     * 10002.
     */
    private static boolean marked(String list) {
        for (JsonElement m : backend.server.store.find("notes", "id", 1001).getAsJsonArray(list)) {
            if (m.getAsJsonObject().get("userId").getAsLong() == 10002) return true;
        }
        return false;
    }
}
