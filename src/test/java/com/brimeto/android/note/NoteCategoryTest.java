package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
import static com.brimeto.android.note.NoteScreens.texts;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.brimeto.android.Backend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A note category feed shows the notes of its category only. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoteCategoryTest {
    @ClassRule
    public static final Backend backend = new Backend();


    @Test
    public void aCategoryShowsItsNotesOnly() throws Exception {
        Activity feed = open("note_cate?feedCatId=2");
        awaitText(feed, "My running kit");
        awaitText(feed, "Weekend sneakers");
        assertFalse(texts(feed).contains("Coffee corner"));
    }
}
