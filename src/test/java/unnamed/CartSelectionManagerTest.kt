/*
 * Builds a cart of four items. Items 1 and 2 are valid, with only 1 selected; item 3 is out of
 * stock and selected; item 4 is activity-invalid and not selected. Warehouse W1 holds 1 and 2, W2
 * holds 3, and item 4 is in no warehouse. The tests read the selection, the checkout filter, the
 * warehouse checks and the set that "clear invalid" deletes.
 */
package unnamed

import com.fd.mod.trade.utils.CartStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cart's selection: what is checked, what checks out, what "clear invalid" deletes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartSelectionManagerTest {

    /**
     * Each test gets a fresh manager, so toggles in one test never reach another.
     */
    private fun cart() = CartSelectionManager().apply {
        replaceCarts(
            linkedSetOf(
                CartSelectionManager.CartItem(1, CartStatus.CART_VALID, true),
                CartSelectionManager.CartItem(2, CartStatus.CART_VALID, false),
                CartSelectionManager.CartItem(3, CartStatus.OUT_OF_STOCK, true),
                CartSelectionManager.CartItem(4, CartStatus.CART_ACTIVITY_INVALID, false)
            )
        )
        setWarehouseCarts("W1", listOf(1L, 2L))
        setWarehouseCarts("W2", listOf(3L))
    }

    @Test
    fun onlySelectedValidItemsCheckOut() {
        val cart = cart()
        // Item 3 counts as selected despite being out of stock, because selection follows the flag
        // and not the status.
        assertEquals(setOf(1L, 3L), cart.getSelectedCartIds())
        // filterValidCarts keeps only valid statuses: {1, 3} becomes {1}.
        assertEquals(setOf(1L), cart.filterValidCarts(cart.getSelectedCartIds()))
        assertTrue(cart.hasSelectedValidCart())
        // Valid item 2 is still unselected, so not all valid items are selected.
        assertFalse(cart.isAllValidSelected())
        assertFalse(cart.isWarehouseValidSelected("W1"))
        // a warehouse without valid items counts as selected, an unknown one does not
        assertTrue(cart.isWarehouseValidSelected("W2"))
        assertFalse(cart.isWarehouseValidSelected("W9"))

        // Selecting 2 makes {1, 2} selected, which is every valid item and all of W1.
        cart.toggleCartSelection(2)
        assertTrue(cart.isAllValidSelected())
        assertTrue(cart.isWarehouseValidSelected("W1"))
    }

    @Test
    fun invalidItemsAreSelectedAndDeletedApart() {
        val cart = cart()
        // Both invalid statuses land here, whether or not they are selected: out-of-stock 3 and
        // activity-invalid 4.
        assertEquals(setOf(3L, 4L), cart.deleteInvalidSet)
        // Unselecting the invalid items drops 3, leaving only valid item 1.
        cart.setInvalidCartsSelected(false)
        assertEquals(setOf(1L), cart.getSelectedCartIds())
        // Only the out-of-stock id 3 is removed; valid 1 and 2 and the unknown 9 pass through.
        assertEquals(setOf(1L, 2L, 9L), cart.removeOutOfStockCarts(setOf(1L, 2L, 3L, 9L)))
        // Toggling 1 unselects it, so no valid item is selected any more.
        cart.toggleCartSelection(1)
        assertFalse(cart.hasSelectedValidCart())
    }
}
