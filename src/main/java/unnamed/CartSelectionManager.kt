/*
 * Tracks which cart items are selected for checkout, using a list of CartItem (an id, a CartStatus
 * and a mutable selected flag) and a map from warehouse code to the cart ids in that warehouse.
 * replaceCarts and setWarehouseCarts load the data, toggleCartSelection and
 * setInvalidCartsSelected change flags in place, and the other methods filter the current list by
 * status and flag into booleans or id sets. Warehouse queries join the map and the list by cart
 * id, so both should describe the same carts.
 */
package unnamed

import android.util.Log
import androidx.collection.ArraySet
import com.fd.mod.trade.utils.CartStatus
import java.util.concurrent.ConcurrentHashMap

class CartSelectionManager {
    @Volatile
    var carts = arrayListOf<CartItem>()
    /**
     * Each code's list is replaced whole on every set; ids with no matching CartItem in carts are
     * skipped by the warehouse queries.
     */
    var warehouseCarts = ConcurrentHashMap<String, List<Long>>()

    /**
     * Equality is by instance, so a set passed to replaceCarts can hold two items with the same
     * cartId; isCartSelected and toggleCartSelection then act on the first one in list order.
     */
    class CartItem(val cartId: Long, val status: CartStatus, var isSelected: Boolean)

    fun replaceCarts(data: Set<CartItem>) {
        synchronized(carts) {
            // ArrayList copies the elements, so later changes to the caller's set don't reach
            // carts, and list order follows the set's iteration order.
            carts = ArrayList(data)
        }
    }

    fun setInvalidCartsSelected(allSelect: Boolean) {
        synchronized(carts) {
            // Every non-valid status, out of stock included, gets the same flag, while valid items
            // keep theirs.
            carts.filter {
                it.status != CartStatus.CART_VALID
            }.forEach {
                it.isSelected = allSelect
            }
        }
    }

    fun setWarehouseCarts(warehouseCode: String, carts: List<Long>) {
        warehouseCarts[warehouseCode] = carts
    }

    fun isWarehouseValidSelected(warehouseCode: String): Boolean {
        // An unknown code gives false. For example, if code "A" maps to [1, 2], cart 1 is valid
        // and selected, and cart 2 is out of stock and unselected, only cart 1 is checked, so the
        // result is true. A warehouse with no valid carts also gives true.
        val warehouseCarts = warehouseCarts[warehouseCode] ?: return false
        val validCart = synchronized(carts) {
            carts.filter {
                it.cartId in warehouseCarts && it.status == CartStatus.CART_VALID
            }
        }
        return validCart.isEmpty() || validCart.all {
            it.isSelected
        }
    }

    fun isAllValidSelected(): Boolean {
        val validCart = carts.filter {
            it.status == CartStatus.CART_VALID
        }
        // With no valid carts the list is empty, and all then returns true.
        return validCart.all {
            it.isSelected
        }
    }

    fun isOutOfStockAllSelected(): Boolean {
        val outOfStockCarts = carts.filter {
            it.status == CartStatus.OUT_OF_STOCK
        }
        return outOfStockCarts.isEmpty() || outOfStockCarts.all {
            it.isSelected
        }
    }

    fun isCartSelected(cartId: Long): Boolean {
        return carts.firstOrNull { it.cartId == cartId }?.isSelected ?: false
    }

    /**
     * 是否所有商品全部被勾选
     */
    fun isAllSelected(): Boolean {
        return carts.all {
            it.isSelected
        }
    }

    fun getCartsByWarehouse(warehouseCode: String): List<CartItem> {
        val warehouseCarts = warehouseCarts[warehouseCode]
        val warehouseCartList = arrayListOf<CartItem>()
        // The result follows the order of carts, not the stored id order, and an unknown code
        // gives an empty list.
        warehouseCarts?.toList()?.let { cartIds ->
            warehouseCartList.addAll(carts.filter {
                it.cartId in cartIds
            })
        }
        return warehouseCartList
    }

    fun getSelectedCartIds(): Set<Long> {
        Log.e("getSelectedCarts", "getSelectedCarts invoke")
        return ArraySet<Long>().apply {
            synchronized(carts) {
                addAll(carts.filter { it.isSelected }
                    .map { it.cartId })
            }
        }
    }

    fun getOutOfStockCartIds(): Set<Long> {
        return ArraySet<Long>().apply {
            synchronized(carts) {
                addAll(carts.filter { it.status == CartStatus.OUT_OF_STOCK }
                    .map { it.cartId }
                )
            }
        }
    }

    fun getWarehouseCarts(warehouseCode: String?): List<Long>? {
        warehouseCode ?: return null
        return warehouseCarts[warehouseCode]
    }

    fun getValidCartIds(): Set<Long> {
        return ArraySet<Long>().apply {
            addAll(carts.filter { it.status == CartStatus.CART_VALID }
                .map { it.cartId }
            )
        }
    }

    /** Ids of the items that can't be bought (activity ended or out of stock): what "clear invalid" deletes. */
    val deleteInvalidSet: Set<Long>
        get() = ArraySet<Long>().apply {
            addAll(carts.filter { it.status != CartStatus.CART_VALID }.map { it.cartId })
        }

    fun getAllCartIds(): Set<Long> {
        return ArraySet<Long>().apply {
            addAll(carts.map { it.cartId })
        }
    }

    fun clearWarehouseCarts() {
        warehouseCarts.clear()
    }

    fun toggleCartSelection(cartId: Long) {
        synchronized(carts) {
            carts.find {
                it.cartId == cartId
            }?.let {
                it.isSelected = !it.isSelected
            }
        }
    }

    fun hasSelectedValidCart(): Boolean {
        val validCarts = carts.filter {
            it.status == CartStatus.CART_VALID
        }
        return if (validCarts.isEmpty()) {
            false
        } else {
            validCarts.any { it.isSelected }
        }
    }

    fun filterValidCartsAgain(carts: Set<Long>): Set<Long> {
        // Keeps only the given ids whose item is currently valid; for example, {1, 9} with only 1
        // valid gives {1}.
        val cartIds = this.carts.filter {
            it.status == CartStatus.CART_VALID
        }.map {
            it.cartId
        }
        return carts.toList().filter {
            it in cartIds
        }.toSet()
    }

    fun filterValidCarts(carts: Set<Long>): Set<Long> {
        // Despite its name, this list holds valid ids, so this method returns the same result as
        // filterValidCartsAgain.
        val outOfStockCartIds = this.carts.filter {
            it.status == CartStatus.CART_VALID
        }.map {
            it.cartId
        }
        return carts.toList().filter {
            it in outOfStockCartIds
        }.toSet()
    }

    fun removeOutOfStockCarts(carts: Set<Long>): Set<Long> {
        val cartList = carts.toList()
        val outOfStockCartIds = this.carts.filter {
            it.status == CartStatus.OUT_OF_STOCK
        }.map {
            it.cartId
        }
        // Only OUT_OF_STOCK ids are removed and other non-valid ids stay; for example, {1, 2, 3}
        // with 2 out of stock gives {1, 3}.
        return ArrayList(cartList).apply {
            removeAll(outOfStockCartIds)
        }.toSet()
    }
}
