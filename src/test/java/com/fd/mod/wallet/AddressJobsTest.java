/*
 * Drives the address book, its guided add form, the edit form, the street search, the calling-code
 * sheet, the checkout's address row, an order's address change, the map page and the post-payment
 * supplement prompt. It works through the Screens helpers, which find controls by id name or text,
 * tap them and poll for texts. Each test checks both what the screens show and what the backend's
 * store holds. Before each test the addresses list is reset to a copy taken on first use and user
 * 10001 is signed in. After each test, Backend.asANewProcess runs.
 */
package com.fd.mod.wallet;

import static com.fd.mod.wallet.Screens.next;
import static com.fd.mod.wallet.Screens.open;
import static com.fd.mod.wallet.Screens.shows;
import static com.fd.mod.wallet.Screens.tap;
import static com.fd.mod.wallet.Screens.texts;
import static com.fd.mod.wallet.Screens.type;
import static com.fd.mod.wallet.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import com.brimeto.android.ui.account.AddressActivity;
import com.fd.mod.trade.OrderCheckoutActivity;
import com.fd.mod.trade.model.pay.CheckoutItem;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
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
import org.robolectric.shadows.ShadowToast;

/** The address book's jobs, signed in as data.json's user 10001 with its two addresses (701 Madrid, the default; 702 Barcelona). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddressJobsTest {
    @ClassRule
    public static final Backend backend = new Backend();
    /**
     * Static, so the untouched addresses copied by the first test stay available to every later
     * test of the class.
     */
    private static JsonArray seed;

    @Before
    public void theSeedAddresses() throws Exception {
        JsonArray addresses = backend.server.store.list("addresses");
        // Only the first call copies the list, before any test has changed it; later calls reuse
        // that copy.
        if (seed == null) seed = addresses.deepCopy();
        while (addresses.size() > 0) addresses.remove(0);
        // The list is emptied and refilled in place, so the store keeps the same array object.
        // Each refill takes a fresh deep copy, so tests never edit the seed itself.
        addresses.addAll(seed.deepCopy());
        Screens.signIn(backend, 10001);
    }

    /**
     * Looks an address up by id in the store; the deletion test expects null once that row is
     * gone.
     */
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
        // "Set default#2" is the second shown control whose id name or text is "Set default". Here
        // it is the one that makes 702 the default, as the store checks below confirm.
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
    public void theGuidedFormPicksTheRegionsRefusesEmptyAndMalformedFieldsSavesThenTakesTheAdditionalInfo() throws Exception {
        Activity book = open("addresslist");
        assertTrue(shows(book, "Add address"));
        tap(book, "Add address");
        Activity form = next();
        assertTrue(shows(form, "Next"));
        // tv_country is matched by its id name and opens the country list. Each later pick narrows
        // the next list, from Spain to Madrid to its cities.
        tap(form, "tv_country");
        assertTrue(shows(form, "United States"));
        tap(form, "Spain");
        tap(form, "Province, city");
        assertTrue(shows(form, "Barcelona"));
        tap(form, "Madrid");
        assertTrue(shows(form, "Alcala de Henares"));
        tap(form, "Alcala de Henares");
        // empty street and zip code: the step stays, with its marks
        tap(form, "cl_next_step");
        assertTrue(texts(form).contains("Required field"));
        type(form, "et_address1", "Calle Mayor 12");
        // The zip code is picked from a list offered for the chosen city, which holds 28802 as
        // well as 28801.
        tap(form, "fl_zipcode");
        assertTrue(shows(form, "28802"));
        tap(form, "28801");
        tap(form, "cl_next_step");
        // Passing the first step shows the contact step, whose first-name label starts with a
        // star.
        assertTrue(shows(form, "*First name"));
        type(form, "phone_input", "Marta");
        type(form, "address_input", "Ruiz");
        // a Spanish phone number has nine digits: the server refuses five
        type(form, "postcode_input", "12345");
        tap(form, "save_button");
        // The refusal arrives as a toast after the server answers, so it is polled for. The store
        // still holding two addresses shows that nothing was saved.
        assertTrue(until(() -> toastSays("The phone number has 9 digits")));
        assertEquals(2, backend.server.store.list("addresses").size());
        type(form, "postcode_input", "611222333");
        tap(form, "save_button");
        // The new address is looked up by the phone it was given. Its street, city id and zip code
        // must be the ones picked on the first step.
        JsonObject saved = backend.server.store.find("addresses", "phone", "611222333");
        assertEquals("Calle Mayor 12", saved.get("street").getAsString());
        assertEquals("ES-M-ALC", saved.get("cityId").getAsString());
        assertEquals("28801", saved.get("zipcode").getAsString());
        // the new address is not the default: the saved prompt offers its details, on their page
        assertTrue(shows(form, "Address saved"));
        tap(form, "Add more details");
        Activity more = next();
        assertTrue(shows(more, "Additional information"));
        type(more, "landmark_input", "Next to the bakery");
        tap(more, "confirm_button");
        // The landmark reaches the store only after the confirm tap is handled, so the test waits
        // until the stored object has it.
        until(() -> saved.has("landmark"));
        assertEquals("Next to the bakery", saved.get("landmark").getAsString());
    }

    @Test
    public void theCallingCodeSheetListsTheCountriesCodesAndThePickedOneShowsOnTheForm() throws Exception {
        Activity book = open("addresslist");
        assertTrue(shows(book, "Add address"));
        tap(book, "Add address");
        Activity form = next();
        assertTrue(shows(form, "Next"));
        tap(form, "tv_country");
        tap(form, "Spain");
        tap(form, "Province, city");
        tap(form, "Madrid");
        tap(form, "Alcala de Henares");
        type(form, "et_address1", "Calle Mayor 12");
        tap(form, "fl_zipcode");
        tap(form, "28801");
        tap(form, "cl_next_step");
        // Once the first step passes, the calling code shows +34 for Spain; tapping it opens the
        // sheet titled Calling code.
        assertTrue(shows(form, "+34"));
        tap(form, "+34");
        assertTrue(shows(form, "Calling code"));
        assertTrue(shows(form, "United States"));
        assertTrue(texts(form).contains("+1"));
        tap(form, "United States");
        // United States vanishing from the texts means the sheet has closed. After that, only +1,
        // not +34, remains on the form.
        assertTrue(until(() -> !texts(form).contains("United States")));
        assertTrue(texts(form).contains("+1"));
        assertFalse(texts(form).contains("+34"));
    }

    @Test
    public void leavingTheFormAsksFirstAndKeepsItWhileThePersonKeepsEditing() throws Exception {
        tap(open("addresslist"), "Add address");
        Activity form = next();
        assertTrue(shows(form, "Next"));
        // iv_back is the form's back control; it opens a prompt instead of leaving at once.
        tap(form, "iv_back");
        assertTrue(shows(form, "Leave without saving?"));
        tap(form, "Keep editing");
        // Keep editing dismisses the prompt and leaves the form running.
        assertFalse(form.isFinishing());
        tap(form, "iv_back");
        tap(form, "Leave");
        // Finishing may follow the Leave tap only after the screen's own delays, so it is polled
        // for.
        assertTrue(until(form::isFinishing));
    }

    @Test
    public void theStreetSearchFindsPlacesByTextAndThePickedOneFillsTheForm() throws Exception {
        Activity book = open("addresslist");
        assertTrue(shows(book, "Add address"));
        tap(book, "Add address");
        Activity form = next();
        assertTrue(shows(form, "Next"));
        tap(form, "tv_country");
        tap(form, "Spain");
        // Typing into the street field runs the search. Its suggestions show in a pop-up, which
        // texts reads before the screen, and only places matching "gracia" appear.
        type(form, "et_address1", "gracia");
        assertTrue(shows(form, "Carrer Gran de Gracia 15"));
        assertFalse(texts(form).contains("Gran Via 28"));
        tap(form, "Carrer Gran de Gracia 15");
        // Picking a suggestion fills the street field and the zip code of that place.
        assertTrue(shows(form, "08012"));
        assertEquals("Carrer Gran de Gracia 15", ((TextView) Screens.find(form, "et_address1")).getText().toString());
        // the province and the city of the place, as the shop's divisions name them
        List<String> shown = texts(form);
        // In the order texts returns, a label comes just before its value, so the entry after
        // Province or City is the value shown for it.
        assertEquals("Barcelona", shown.get(shown.indexOf("Province") + 1));
        assertEquals("Barcelona", shown.get(shown.indexOf("City") + 1));
    }

    /** Whether the last toast says the text (the app's toasts show it on a view of their own). */
    private static boolean toastSays(String text) {
        // ShadowToast gives the text only of toasts made with one. A toast carrying its own view
        // is searched through that view instead.
        Toast toast = ShadowToast.getLatestToast();
        return toast != null && (text.equals(ShadowToast.getTextOfLatestToast()) || says(toast.getView(), text));
    }

    /**
     * Walks the view tree depth first and stops at the first TextView whose text equals the wanted
     * one.
     */
    private static boolean says(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (says(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void anAddressIsEditedOnItsForm() throws Exception {
        Activity book = open("addresslist");
        assertTrue(shows(book, "Carrer de Verdi 20, Gracia, Barcelona, Barcelona, 08012, Spain"));
        tap(book, "Edit#2");
        Activity form = next();
        assertTrue(shows(form, "Carrer de Verdi 20"));
        // The field is found by the text it holds, the old street, and then overwritten with the
        // new one.
        type(form, "Carrer de Verdi 20", "Carrer de Verdi 22");
        tap(form, "Save");
        // The store changes only after the server handles the save, so the test waits for the new
        // street. The zip code must stay as it was.
        Backend.await(() -> "Carrer de Verdi 22".equals(address(702).get("street").getAsString()));
        assertEquals("Carrer de Verdi 22", address(702).get("street").getAsString());
        assertEquals("08012", address(702).get("zipcode").getAsString());
    }

    @Test
    public void theCheckoutsAddressRowOpensTheBookWhosePickTheCheckoutShows() throws Exception {
        // One checkout line (cart 5001, sku 100401, two pieces, group shop-501) is enough for the
        // checkout to show the default Madrid address.
        ArrayList<CheckoutItem> lines = new ArrayList<>(List.of(new CheckoutItem(5001L, 100401L, 2, "shop-501", null, null)));
        Activity checkout = Robolectric.buildActivity(OrderCheckoutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderCheckoutActivity.class)
                        .putParcelableArrayListExtra(OrderCheckoutActivity.KEY_PARAMS, lines)).setup().get();
        assertTrue(shows(checkout, "Calle Mayor 5, 2A, Centro, 28013 Madrid"));
        tap(checkout, "Calle Mayor 5, 2A, Centro, 28013 Madrid");
        // Tapping the address row starts the book through the application, so the application's
        // shadow is polled until the started intent is there.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The book is built from that very intent, so it opens as it would for the checkout.
        ActivityController<AddressActivity> book = Robolectric.buildActivity(AddressActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        assertTrue(shows(book.get(), "Carrer de Verdi 20, Gracia, Barcelona, Barcelona, 08012, Spain"));
        tap(book.get(), "Carrer de Verdi 20, Gracia, Barcelona, Barcelona, 08012, Spain");
        // Picking an address finishes the book at once.
        assertTrue(book.get().isFinishing());
        // the picked address reaches the checkout as the finished book ends
        book.pause().stop().destroy();
        assertTrue(shows(checkout, "Carrer de Verdi 20, Gracia, 08012 Barcelona"));
        assertFalse(texts(checkout).contains("Calle Mayor 5, 2A, Centro, 28013 Madrid"));
    }

    @Test
    public void anUnshippedOrdersAddressChangesOnTheOrderAndNotInTheBook() throws Exception {
        // SO9001 has not shipped, so its page offers Change address.
        Activity order = open("order/SO9001");
        assertTrue(shows(order, "Change address"));
        tap(order, "Change address");
        Activity form = next();
        assertTrue(shows(form, "Calle Mayor 5, 2A"));
        type(form, "Calle Mayor 5, 2A", "Calle Mayor 7, 1B");
        tap(form, "Save");
        JsonObject changed = backend.server.store.find("orders", "orderNo", "SO9001");
        // The order's stored object gains an address once the save is handled. The book's own 701
        // address must keep its old street.
        Backend.await(() -> changed.has("address"));
        assertEquals("Calle Mayor 7, 1B", changed.getAsJsonObject("address").get("street").getAsString());
        assertEquals("Calle Mayor 5, 2A", address(701).get("street").getAsString());
    }

    @Test
    public void theMapPageShowsTheCountryOfThePlaceAndHandsItBack() throws Exception {
        Activity map = open("address/select_location");
        // the person allows the location on the system's prompt; the phone knows no position yet, so the page asks the
        // server for the country of no place
        ShadowActivity.PermissionsRequest asked = shadowOf(map).getLastRequestedPermission();
        // Robolectric shows no system prompt, so the page's last permission request is granted on
        // the application's shadow and its result is handed to the page directly, with each of the
        // two results granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        map.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(shows(map, "Spain"));
        tap(map, "Confirm");
        assertTrue(map.isFinishing());
        // Confirm finishes the page with RESULT_OK and hands back Spain under the extra "address".
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertEquals("Spain", shadowOf(map).getResultIntent().getStringExtra("address"));
    }

    @Test
    public void afterAPaymentTheSupplementPromptOpensThePageThatSavesTheLandmark() throws Exception {
        // the pay pages hand on to the order list with newPayment=true; SO9002 waits to ship to 701, which has no landmark
        Activity orders = open("order_list?orderType=0&newPayment=true");
        // The prompt is awaited on the order list; Go opens the supplement page.
        assertTrue(shows(orders, "Complete your address"));
        tap(orders, "Go");
        Activity supple = next();
        type(supple, "address_landmark", "Blue door");
        tap(supple, "a_supple_info_save_btn");
        // The server writes the landmark after the save tap, so the test waits for it in the
        // store.
        Backend.await(() -> address(701).has("landmark"));
        assertEquals("Blue door", address(701).get("landmark").getAsString());
    }
}
