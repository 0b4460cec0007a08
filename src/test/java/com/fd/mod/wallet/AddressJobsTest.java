package com.fd.mod.wallet;

import static com.fd.mod.wallet.Screens.next;
import static com.fd.mod.wallet.Screens.open;
import static com.fd.mod.wallet.Screens.shows;
import static com.fd.mod.wallet.Screens.tap;
import static com.fd.mod.wallet.Screens.texts;
import static com.fd.mod.wallet.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.brimeto.android.Backend;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The address book's jobs, signed in as data.json's user 10001 with its two addresses (701 Madrid, the default; 702 Barcelona). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddressJobsTest {
    @ClassRule
    public static final Backend backend = new Backend();
    private static JsonArray seed;

    @Before
    public void theSeedAddresses() {
        JsonArray addresses = backend.server.store.list("addresses");
        if (seed == null) seed = addresses.deepCopy();
        while (addresses.size() > 0) addresses.remove(0);
        addresses.addAll(seed.deepCopy());
        Screens.signIn(backend, 10001);
    }

    private JsonObject address(long id) {
        return backend.server.store.find("addresses", "id", id);
    }

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void theBookListsTheAddressesSetsTheDefaultAndDeletesOne() throws Exception {
        Activity book = open("addresslist");
        assertTrue(shows(book, "Calle Mayor 5, 2A, Centro, Madrid, Madrid, 28013, Spain"));
        assertTrue(texts(book).contains("Carrer de Verdi 20, Gracia, Barcelona, Barcelona, 08012, Spain"));
        tap(book, "Set default#2");
        assertTrue(address(702).get("isDefault").getAsBoolean());
        assertFalse(address(701).get("isDefault").getAsBoolean());
        // the new default comes first; the Madrid one, second, is deleted after the prompt
        tap(book, "Delete#2");
        tap(book, "OK");
        assertEquals(null, address(701));
        assertTrue(shows(book, "Carrer de Verdi 20, Gracia, Barcelona, Barcelona, 08012, Spain"));
        assertFalse(texts(book).contains("Calle Mayor 5, 2A, Centro, Madrid, Madrid, 28013, Spain"));
    }

    @Test
    public void anAddressIsEditedOnItsForm() throws Exception {
        Activity book = open("addresslist");
        assertTrue(shows(book, "Carrer de Verdi 20, Gracia, Barcelona, Barcelona, 08012, Spain"));
        tap(book, "Edit#2");
        Activity form = next();
        assertTrue(shows(form, "Carrer de Verdi 20"));
        type(form, "Carrer de Verdi 20", "Carrer de Verdi 22");
        tap(form, "Save");
        Backend.await(() -> "Carrer de Verdi 22".equals(address(702).get("street").getAsString()));
        assertEquals("Carrer de Verdi 22", address(702).get("street").getAsString());
        assertEquals("08012", address(702).get("zipcode").getAsString());
    }
}
