package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
import static com.brimeto.android.note.NoteScreens.signIn;

import android.app.Activity;

import com.brimeto.android.Backend;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The Me tab's notes: the reader's posts, and their saved notes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeNotesTest {
    @ClassRule
    public static final Backend backend = new Backend();


    @Test
    public void theMeTabListsTheReadersPosts() throws Exception {
        signIn(backend, 10001);
        Activity me = open("index?tab=4");
        awaitText(me, "Linen days");
        awaitText(me, "Floral dress for the weekend");
    }
}
