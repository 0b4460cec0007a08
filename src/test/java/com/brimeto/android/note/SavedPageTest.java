package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
import static com.brimeto.android.note.NoteScreens.signIn;
import static com.brimeto.android.note.NoteScreens.tapText;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.brimeto.android.Backend;
import com.brimeto.android.ui.me.SavedFragment;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Me tab's saved page (its own class, so its own process: a second Me tab in one process meets the first one's
 * observers, see MeNotesTest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedPageTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void theSavedPageShowsItsCollectionsAgainOnceItsViewIsRebuilt() throws Exception {
        signIn(backend, 10001);
        Activity me = open("index?tab=4");
        awaitText(me, "Saved");
        tapText(me, "Saved");
        awaitText(me, "Summer looks");
        // the pager drops the page's view and builds it again, keeping the page itself
        Fragment saved = savedPage(((FragmentActivity) me).getSupportFragmentManager());
        FragmentManager pager = saved.getParentFragmentManager();
        pager.beginTransaction().detach(saved).commitNow();
        pager.beginTransaction().attach(saved).commitNow();
        awaitText(me, "Summer looks");
    }

    private static Fragment savedPage(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            Fragment found = f instanceof SavedFragment ? f : savedPage(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }
}
