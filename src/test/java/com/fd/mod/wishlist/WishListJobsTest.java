/*
 * Signs user 10001 in, opens a screen by its route name, waits for the backend's items to show,
 * then goes through Edit, a tap on one item and Delete. Each test checks both the screen's texts
 * and the backend's server store. The single Backend rule is shared by every test in the class,
 * and Backend.asANewProcess runs after each test, before the next one signs in again.
 */
package com.fd.mod.wishlist;

import static com.brimeto.android.Screens.open;
import static com.brimeto.android.Screens.signIn;
import static com.brimeto.android.Screens.tap;
import static com.brimeto.android.Screens.texts;
import static org.junit.Assert.assertEquals;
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

/** The wishlist and the recently viewed items from the program's start against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WishListJobsTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void theWishlistListsTheWishedItemsAndDeletesTheChosenOne() throws Exception {
        signIn(backend, 10001);
        Activity screen = open("wishlist");
        // The list comes from the backend, so the test waits for the first item before it reads
        // the other texts.
        Backend.await(() -> texts(screen).contains("Linen maxi dress"));
        assertTrue(texts(screen).contains("Ceramic coffee mugs (set of 4)"));

        tap(screen, "Edit");
        tap(screen, "Linen maxi dress");
        tap(screen, "Delete");
        Backend.await(() -> !texts(screen).contains("Linen maxi dress"));
        assertTrue(texts(screen).contains("Ceramic coffee mugs (set of 4)"));
        // Exactly one wish is left in the server store for user 10001, so the deletion reached the
        // server and not only the screen.
        assertEquals(1, backend.server.store.all("wishes", w -> w.get("userId").getAsLong() == 10001).size());
    }

    @Test
    public void theViewedItemsListNewestFirstAndAreEdited() throws Exception {
        signIn(backend, 10001);
        Activity screen = open("item_view_history");
        Backend.await(() -> texts(screen).contains("Leather ankle boots"));
        // Newest first means Floral summer dress must sit before Leather ankle boots in the order
        // the screen's texts are read.
        assertTrue(texts(screen).indexOf("Floral summer dress") < texts(screen).indexOf("Leather ankle boots"));

        tap(screen, "Edit");
        tap(screen, "Running sneakers");
        tap(screen, "Delete");
        Backend.await(() -> !texts(screen).contains("Running sneakers"));
        assertTrue(texts(screen).contains("Floral summer dress"));
        // An empty iterator means no stored view with itemId 1005 is left after the deletion.
        assertFalse(backend.server.store.all("views", v -> v.get("itemId").getAsLong() == 1005).iterator().hasNext());
    }

    @Test
    public void aViewedItemChosenAfterAllWereUnselectedCanBeDeleted() throws Exception {
        signIn(backend, 10001);
        Activity screen = open("item_view_history");
        Backend.await(() -> texts(screen).contains("Leather ankle boots"));

        tap(screen, "Edit");
        // The first Select all selects every item and the second clears them all, so the following
        // tap leaves exactly one item chosen.
        tap(screen, "Select all");
        tap(screen, "Select all");
        tap(screen, "Leather ankle boots");
        // a person's tap does nothing on a Delete button that is turned off
        assertTrue(screen.findViewById(com.fd.mod.usersettings.R.id.delete_button).isEnabled());
    }
}
