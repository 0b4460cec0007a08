/*
 * Checks the lists of user 10001. The Me tab's Posts tab lists their posts. Two routes open the
 * saved and the liked notes, and the liked page must leave out a note that is only saved.
 */
package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
import static com.brimeto.android.note.NoteScreens.signIn;
import static com.brimeto.android.note.NoteScreens.tapText;
import static com.brimeto.android.note.NoteScreens.texts;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import com.brimeto.android.Backend;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The reader's notes: the Me tab lists their posts; the saved and the liked pages list the notes they marked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeNotesTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void theMeTabListsTheReadersPostsAndTheSavedAndLikedPagesTheirNotes() throws Exception {
        signIn(backend, 10001);
        // Tab 4 of the index route is the Me tab, whose Posts tab has to be tapped before its
        // notes show.
        Activity me = open("index?tab=4");
        awaitText(me, "Posts");
        tapText(me, "Posts");
        awaitText(me, "Linen days");
        awaitText(me, "Floral dress for the weekend");

        Activity saved = open("note_saved_list");
        awaitText(saved, "Coffee corner");
        awaitText(saved, "Weekend sneakers");
        Activity liked = open("note_liked_history");
        awaitText(liked, "Unboxing the sneakers");
        // texts gives one string, so this is a substring check over all of the page's texts.
        assertFalse(texts(liked).contains("Coffee corner"));
    }
}
