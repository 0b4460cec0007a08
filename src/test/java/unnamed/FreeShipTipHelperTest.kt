/*
 * Builds FreeShipTipHelper from a free-ship reply and a ProductCache that holds one config under
 * key 7. It then compares the tip text and jump link the helper derives from them.
 */
package unnamed

import com.alibaba.fastjson.JSONObject
import com.fd.mod.trade.model.cart.FreeShipResDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cart's free shipping banner: the zebra config of the warehouse's free-ship state picks the tip and the link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FreeShipTipHelperTest {

    /**
     * Only hasFreeShip and zebraId vary between cases. The parameters map supplies AMOUNT, which
     * fills the placeholder in the unfree tip.
     */
    private fun freeShip(hasFreeShip: Boolean, zebraId: Long) = FreeShipResDTO(
        freeShipNeedAmount = "500", freeShipNeedAmountWithCur = "$5.00", hasFreeShip = hasFreeShip,
        parameters = mapOf("AMOUNT" to "$5.00"), zebraId = zebraId, tips = null, warehouseAmount = null,
        postageThreshold = null, freeShipLink = null
    )

    private val configs = ProductCache().apply {
        // The config is stored under the string key 7, so a reply with zebraId 7 finds it and one
        // with 8 does not.
        mergeItems(mapOf("7" to listOf(JSONObject().apply {
            put("freeShipTip", "Free shipping!")
            put("unfreeShipTip", "Add \${AMOUNT} for free shipping")
            put("jumpUrl", "cart_add")
        })))
    }

    @Test
    fun tipFollowsTheFreeShipState() {
        // Worked case: not free, with the template Add ${AMOUNT} for free shipping and AMOUNT set
        // to $5.00, gives Add $5.00 for free shipping.
        assertEquals("Add $5.00 for free shipping", FreeShipTipHelper(freeShip(false, 7), configs).buildTip().toString())
        assertEquals("Free shipping!", FreeShipTipHelper(freeShip(true, 7), configs).buildTip().toString())
        assertEquals("cart_add", FreeShipTipHelper(freeShip(false, 7), configs).getJumpUrl())
    }

    @Test
    fun noConfigNoTip() {
        // zebraId 8 has no config, so both the tip and the link come back null rather than a
        // default.
        val helper = FreeShipTipHelper(freeShip(false, 8), configs)
        assertNull(helper.buildTip())
        assertNull(helper.getJumpUrl())
    }
}
