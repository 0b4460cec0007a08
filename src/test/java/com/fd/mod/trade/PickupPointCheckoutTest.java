/*
 * Two checkout tests for owner 10001 with one cart line, run in name order against the shared
 * backend. The first switches delivery to pickup and expects the default pickup point as the
 * address. The second walks from checkout to the pickup edit page, the point picker and a place
 * search, then back. Each page is started for a result, built by hand from the asked intent and
 * answered with receiveResult, so the chosen point returns to the checkout as its pickup address.
 */
package com.fd.mod.trade;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.fd.mod.trade.model.pay.CheckoutItem;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The checkout's delivery to a pickup point: the address becomes the user's pickup address, shown as its point; another point is chosen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")
// the second one changes the pickup address that the first one shows
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PickupPointCheckoutTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    /**
     * Sorted by name, this test runs before aPointFound… because after the shared "aP", 'i' sorts
     * before 'o'.
     */
    @Test
    public void aPickupDeliveryShowsThePickupPointAsTheAddress() throws Exception {
        Screens.signIn(backend, 10001);
        // Java has no default arguments, so both trailing constructor slots are passed explicitly,
        // here as null.
        ArrayList<CheckoutItem> items = new ArrayList<>(List.of(new CheckoutItem(5001L, 100401L, 2, "shop-501", null, null)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCheckoutActivity.class)
                .putParcelableArrayListExtra(OrderCheckoutActivity.KEY_PARAMS, items);
        OrderCheckoutActivity checkout = Robolectric.buildActivity(OrderCheckoutActivity.class, intent).setup().get();
        // Pickup point appears once the checkout has loaded; until the tap, the home address is
        // still the one shown.
        Backend.await(() -> Screens.texts(checkout).contains("Pickup point"));
        assertTrue(Screens.texts(checkout).contains("Calle Mayor 5, 2A, Centro, 28013 Madrid"));
        Screens.tap(checkout, "Pickup point");
        Backend.await(() -> Screens.texts(checkout).contains("Pickup point Kiosko Sol, Puerta del Sol 1, 28013 Madrid"));
    }

    @Test
    public void aPointFoundNearASearchedPlaceIsSavedBackToTheCheckout() throws Exception {
        Screens.signIn(backend, 10001);
        ArrayList<CheckoutItem> items = new ArrayList<>(List.of(new CheckoutItem(5001L, 100401L, 2, "shop-501", null, null)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCheckoutActivity.class)
                .putParcelableArrayListExtra(OrderCheckoutActivity.KEY_PARAMS, items);
        OrderCheckoutActivity checkout = Robolectric.buildActivity(OrderCheckoutActivity.class, intent).setup().get();
        Backend.await(() -> Screens.texts(checkout).contains("Pickup point"));
        Screens.tap(checkout, "Pickup point");
        Backend.await(() -> Screens.texts(checkout).contains("Pickup point Kiosko Sol, Puerta del Sol 1, 28013 Madrid"));
        Screens.tap(checkout, "Pickup point Kiosko Sol, Puerta del Sol 1, 28013 Madrid");
        // Robolectric records a for-result start without running it, so the edit page is built
        // from its intent. The same pattern repeats for the picker and the search page.
        ShadowActivity.IntentForResult toEdit = shadowOf(checkout).getNextStartedActivityForResult();
        Activity edit = Robolectric.buildActivity(EditPickupInformationActivity.class, toEdit.intent).setup().get();
        // the contact fields show under the page's header (an underline of wrap height took the whole page before them)
        Screens.texts(edit);
        View email = edit.findViewById(R.id.et_email);
        // getLocationInWindow fills x then y, so at[1] is the field's top edge in window pixels.
        int[] at = new int[2];
        email.getLocationInWindow(at);
        // The field must have a height and its bottom must not pass the asserted bound.
        assertTrue("the e-mail field lies at " + at[1], email.getHeight() > 0 && at[1] + email.getHeight() <= 1080);

        Screens.tap(edit, "Kiosko Sol | Puerta del Sol 1");
        ShadowActivity.IntentForResult toPicker = shadowOf(edit).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(SelectPickupPointActivity.class, toPicker.intent).setup().get();
        Backend.await(() -> Screens.texts(picker).contains("Papeleria Lavapies"));
        // a point's opening hours open from its toggle, which has a size to tap
        View expand = picker.findViewById(R.id.layout_expand);
        assertTrue(expand.getHeight() > 0);
        expand.performClick();
        Backend.await(() -> Screens.texts(picker).contains("09:00-21:00"));
        Screens.tap(picker, "Search a street, city or zip code");
        ShadowActivity.IntentForResult toSearch = shadowOf(picker).getNextStartedActivityForResult();
        Activity search = Robolectric.buildActivity(SearchLocationActivity.class, toSearch.intent).setup().get();
        ((EditText) search.findViewById(R.id.search_input)).setText("Gracia");
        // Advances the main looper 400 ms, so work posted with a delay after typing runs before
        // the results are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Backend.await(() -> Screens.texts(search).contains("Carrer Gran de Gracia 15"));
        Screens.tap(search, "Carrer Gran de Gracia 15");
        // Tapping a result finishes the search page; its result is then handed to the picker's
        // onActivityResult.
        Backend.await(search::isFinishing);
        shadowOf(picker).receiveResult(toSearch.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        // the points near the place searched for: Barcelona's, no longer Madrid's
        Backend.await(() -> Screens.texts(picker).contains("Estanc Gracia"));
        assertTrue(!Screens.texts(picker).contains("Kiosko Sol"));
        Screens.tap(picker, "Estanc Gracia");
        // The picker's result, set by tapping the point, is handed to the edit page.
        shadowOf(edit).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.tap(edit, "Save address");
        Backend.await(edit::isFinishing);
        // Saving finishes the edit page, and its result gives the checkout the new pickup address
        // to show.
        shadowOf(checkout).receiveResult(toEdit.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Backend.await(() -> Screens.texts(checkout).contains("Pickup point Estanc Gracia, Carrer Gran de Gracia 80, 08012 Barcelona"));
        assertTrue(Screens.texts(checkout).toString(),
                Screens.texts(checkout).contains("Pickup point Estanc Gracia, Carrer Gran de Gracia 80, 08012 Barcelona"));
    }
}
