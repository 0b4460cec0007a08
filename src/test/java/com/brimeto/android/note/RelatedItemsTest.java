/*
 * Opens the related-items route for note 1001 without signing in and waits until two shop items,
 * the floral and the linen dress, are shown.
 */
package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;

import android.app.Activity;

import com.brimeto.android.Backend;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The page of a note's related items lists the shop's items that it links and their neighbours. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RelatedItemsTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void theRelatedItemsOfANoteAreListed() throws Exception {
        // feed_id selects note 1001; with no sign-in, the list must load for a signed-out reader.
        Activity related = open("relative_expand_list?feed_id=1001");
        awaitText(related, "Floral summer dress");
        awaitText(related, "Linen maxi dress");
    }
}
