/*
 * Signs in as user 10001, opens the profile of ben.o and checks that it lists that user's notes
 * and not another's, then taps follow and waits until the backend store records the follow. The
 * follows helper scans the store's follows records for a given pair of ids.
 */
package com.brimeto.android.note;

import static com.brimeto.android.note.NoteScreens.awaitText;
import static com.brimeto.android.note.NoteScreens.open;
import static com.brimeto.android.note.NoteScreens.signIn;
import static com.brimeto.android.note.NoteScreens.tap;
import static com.brimeto.android.note.NoteScreens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brimeto.android.Backend;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A user's profile page shows that user's notes; the reader follows them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void aProfileShowsTheUsersNotesAndTheReaderFollowsThem() throws Exception {
        signIn(backend, 10001);
        Activity profile = open("user?userKey=ben.o");
        awaitText(profile, "@ben.o");
        awaitText(profile, "My running kit");
        awaitText(profile, "Unboxing the sneakers");
        // Linen days belongs to another user, so this profile must not list it.
        assertFalse("another user's notes", texts(profile).contains("Linen days"));

        tap(profile, "tv_follow");
        // The follow request is asynchronous; the wait ends once a record from user 10001 toward
        // 10002 exists.
        Backend.await(() -> follows(10001, 10002));
        assertTrue(follows(10001, 10002));
    }

    /**
     * True when at least one follows record has userId equal to who and followsId equal to whom;
     * duplicate records count the same as one.
     */
    private static boolean follows(long who, long whom) {
        return !backend.server.store.all("follows", f -> f.get("userId").getAsLong() == who
                && f.get("followsId").getAsLong() == whom).isEmpty();
    }
}
