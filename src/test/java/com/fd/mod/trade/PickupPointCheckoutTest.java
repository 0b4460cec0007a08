package com.fd.mod.trade;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.fd.mod.trade.model.pay.CheckoutItem;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The checkout's delivery to a pickup point: the address becomes the user's pickup address, shown as its point. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")
public class PickupPointCheckoutTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void asAfterTheProcessEnds() throws Exception {
        Backend.asANewProcess();
    }

    @Test
    public void aPickupDeliveryShowsThePickupPointAsTheAddress() throws Exception {
        Screens.signIn(backend, 10001);
        ArrayList<CheckoutItem> items = new ArrayList<>(List.of(new CheckoutItem(5001L, 100401L, 2, "shop-501", null, null)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCheckoutActivity.class)
                .putParcelableArrayListExtra(OrderCheckoutActivity.KEY_PARAMS, items);
        OrderCheckoutActivity checkout = Robolectric.buildActivity(OrderCheckoutActivity.class, intent).setup().get();
        Backend.await(() -> Screens.texts(checkout).contains("Pickup point"));
        assertTrue(Screens.texts(checkout).contains("Calle Mayor 5, 2A, Centro, 28013 Madrid"));
        Screens.tap(checkout, "Pickup point");
        Backend.await(() -> Screens.texts(checkout).contains("Pickup point Kiosko Sol, Puerta del Sol 1, 28013 Madrid"));
    }
}
