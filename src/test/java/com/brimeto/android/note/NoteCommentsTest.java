/*
 * Opens note 1001's comments as user 10003. The reader likes an existing comment, writes a new one
 * and replies to it. The like is checked as the like count of comment 5001 in the store, and the
 * reply is checked by its parentId, which must be the written comment's id.
 */
package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
import static com.brimeto.android.note.NoteScreens.signIn;
import static com.brimeto.android.note.NoteScreens.tap;
import static com.brimeto.android.note.NoteScreens.tapText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.brimeto.android.Backend;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A note's comments open from its bar; the reader likes one, writes one and answers one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoteCommentsTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void theCommentsOpenFromTheBarAndOneIsLikedOneWrittenAndOneAnswered() throws Exception {
        signIn(backend, 10003);
        Activity note = open("discover_detail/1001");
        awaitText(note, "Light and soft, perfect for sunny days");
        // The comment control opens the list, whose header shows a count of 3.
        tap(note, "layout_comment");
        awaitText(note, "3 Comments");
        awaitText(note, "From Sunny Wear, linked above!");

        // The first like control found in view order is tapped; the count must go from 1 to 2 for
        // comment 5001.
        tap(note, "comment_like_container");
        Backend.await(() -> likes() == 2);
        assertEquals(2, likes());

        tap(note, "btn_bottom_write_comment");
        // The type argument lets the field be used as an EditText without a cast.
        NoteScreens.<EditText>shown(note, "et_input").setText("Is it see-through?");
        tap(note, "btn_sent");
        awaitText(note, "Is it see-through?");
        // The header count goes up by one when the comment is added.
        awaitText(note, "4 Comments");

        // The first "Reply" in view order is tapped, and the parentId check below expects it to
        // belong to the comment just written.
        tapText(note, "Reply");
        NoteScreens.<EditText>shown(note, "et_input").setText("Not at all");
        tap(note, "btn_sent");
        awaitText(note, "Not at all");
        long written = backend.server.store.find("noteComments", "content", "Is it see-through?").get("id").getAsLong();
        assertEquals(written, backend.server.store.find("noteComments", "content", "Not at all").get("parentId").getAsLong());
    }

    /**
     * Counts the likes stored on comment 5001.
     */
    private static int likes() {
        return backend.server.store.find("noteComments", "id", 5001).getAsJsonArray("likes").size();
    }
}
