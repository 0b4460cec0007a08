/*
 * Drives the cart screen against the test backend. A long press on the row that holds a line's
 * price must open a dialog listing all three menu entries. Choosing Delete must then change the
 * shown total, drop the line's name from the screen and remove that line from the stored cart of
 * owner 10001. The screen is checked before the store.
 */
package com.fd.mod.trade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.google.gson.JsonElement;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A press held on a cart line opens its menu (Delete, More like this, Move to wishlist); Delete takes the line out of the cart. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartLineMenuTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void aLineIsDeletedFromItsMenu() throws Exception {
        CartActivity cart = TradeScreens.INSTANCE.cart(backend);
        // The price text itself need not take long presses, so the loop below climbs its parents
        // until one does; that ancestor is the line's row.
        View price = Screens.shown(cart, "€64.99");
        while (!price.isLongClickable()) price = (View) price.getParent();
        price.performLongClick();
        Backend.await(() -> Screens.dialog() != null && TradeScreens.INSTANCE.texts(Screens.dialog().getWindow().getDecorView())
                .containsAll(java.util.List.of("Delete", "More like this", "Move to wishlist")));
        Screens.shown(cart, "Delete").performClick();
        Backend.await(() -> TradeScreens.INSTANCE.texts(cart).contains("Total: €49.00"));
        assertFalse(TradeScreens.INSTANCE.texts(cart).contains("Running sneakers"));
        // Id 5002 must be absent from every stored line of the cart; an empty lines array passes
        // this loop without any check failing.
        for (JsonElement e : backend.server.store.find("carts", "owner", "10001").getAsJsonArray("lines")) {
            assertTrue(e.getAsJsonObject().get("id").getAsLong() != 5002L);
        }
    }
}
