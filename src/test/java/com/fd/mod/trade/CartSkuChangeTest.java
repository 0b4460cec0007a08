package com.fd.mod.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brimeto.android.Backend;
import com.brimeto.android.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A cart line's SKU is changed: a tap on its SKU text opens the SKU dialog at the line's quantity, and the SKU chosen there replaces the line. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartSkuChangeTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void aLinesSkuIsChangedFromItsSkuText() throws Exception {
        CartActivity cart = TradeScreens.INSTANCE.cart(backend);
        Screens.tap(cart, "Blue,L");
        Backend.await(() -> Screens.dialog() != null && TradeScreens.INSTANCE.texts(Screens.dialog().getWindow().getDecorView()).contains("White"));
        // the dialog starts at the line's quantity
        assertTrue(TradeScreens.INSTANCE.texts(Screens.dialog().getWindow().getDecorView()).contains("2"));
        Screens.shown(cart, "White").performClick();
        Screens.shown(cart, "Add to cart").performClick();
        Backend.await(() -> TradeScreens.INSTANCE.texts(cart).contains("White,L"));
        JsonObject white = null;
        for (JsonElement e : backend.server.store.find("carts", "owner", "10001").getAsJsonArray("lines")) {
            long sku = e.getAsJsonObject().get("skuId").getAsLong();
            assertFalse(sku == 100401L);
            if (sku == 100402L) white = e.getAsJsonObject();
        }
        assertEquals(2, white.get("num").getAsInt());
    }
}
