/*
 * Edits the signed-in user's cart through its dialogs. It opens the quantity dialog of a line,
 * types a number and confirms, then removes a line through the delete dialog. After each step it
 * checks the shown total and the quantity held in the server's store.
 */
package com.fd.mod.trade

import android.view.View
import com.brimeto.android.Backend
import com.fd.mod.trade.TradeScreens.cart
import com.fd.mod.trade.TradeScreens.row
import com.fd.mod.trade.TradeScreens.texts
import com.fd.mod.trade.newcart.ui.DeleteSkuDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.NumEditDialog

/** A cart line's quantity is changed in its dialog (more than the stock is refused), and a line is deleted. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartEditTest {
    companion object {
        @ClassRule
        @JvmField
        val backend = Backend()
    }

    @After
    fun asAfterTheProcessEnds() = Backend.asANewProcess()

    /**
     * Reads a line's quantity from the stored cart by line id, or null when no line has that id,
     * which is how a deleted line shows.
     */
    private fun num(cartId: Long) = backend.server.store.find("carts", "owner", "10001").getAsJsonArray("lines")
        .map { it.asJsonObject }.firstOrNull { it["id"].asLong == cartId }?.get("num")?.asInt

    @Test
    fun aLinesQuantityChangesWithinTheStockAndALineIsDeleted() {
        val cart = cart(backend)

        // Each call opens the sneakers line's quantity dialog, waits until that dialog fragment
        // exists, types n and confirms.
        fun setQuantity(n: String) {
            row(cart, "Running sneakers").findViewById<View>(R.id.ml_layout)!!.performClick()
            Backend.await { cart.supportFragmentManager.fragments.any { it is NumEditDialog } }
            val dialog = cart.supportFragmentManager.fragments.filterIsInstance<NumEditDialog>().first()
            dialog.binding.stepperLayout.numInput.setText(n)
            dialog.binding.confirmText.performClick()
        }
        // the sneakers' size 42 has 9 in stock
        setQuantity("20")
        // 20 is more than the 9 in stock, so the change is refused with a toast and the stored
        // quantity stays 1.
        Backend.await { ShadowToast.getTextOfLatestToast() == "Only 9 left in stock" }
        assertEquals(1, num(5002))
        setQuantity("2")
        // A quantity of 2 fits the stock, so the total becomes €178.98 and the store holds 2.
        Backend.await { texts(cart).contains("Total: €178.98") }
        assertEquals(2, num(5002))

        row(cart, "Oxford cotton shirt").findViewById<View>(R.id.iv_delete)!!.performClick()
        Backend.await { cart.supportFragmentManager.fragments.any { it is DeleteSkuDialog } }
        val delete = cart.supportFragmentManager.fragments.filterIsInstance<DeleteSkuDialog>().first()
        delete.requireView().findViewById<View>(R.id.btn_confirm)!!.performClick()
        Backend.await { texts(cart).contains("Total: €129.98") }
        assertEquals(null, num(5001))
        assertFalse(texts(cart).contains("Oxford cotton shirt"))
    }
}
