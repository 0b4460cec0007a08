package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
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

/** A note category feed (note_cate) shows the wall of its category only. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoteCategoryTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void aCategoryShowsItsOwnWall() throws Exception {
        // the category's wall is the home's (pandora.api feed_category, served by the home area): its items
        Activity feed = open("note_cate?feedCatId=2");
        awaitText(feed, "Oxford cotton shirt");
        awaitText(feed, "Running sneakers");
        assertFalse(texts(feed).contains("Cast iron skillet"));
    }
}
