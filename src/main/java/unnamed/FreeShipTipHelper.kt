/*
 * Builds the free-shipping tip text and jump link from a JSON config that ProductCache holds for
 * the cart's zebraId.
 */
package unnamed

import android.text.SpannableStringBuilder
import com.alibaba.fastjson.JSONObject
import com.fd.mod.trade.model.cart.FreeShipResDTO

class FreeShipTipHelper(val freeShip: FreeShipResDTO, private val pidMapping: ProductCache) {

    /**
     * One formatter shared by every instance, and replaceable because it is a var.
     */
    companion object FreeShipCompanion {
        var tipBuilder = PlaceholderFormatter()
    }

    fun buildTip(): SpannableStringBuilder? {
        val pidConfig = getPidConfig(freeShip.zebraId)
        if (pidConfig != null) {
            // Chooses the freeShipTip or unfreeShipTip template from the same config, then fills
            // it with the config and freeShip.parameters.
            return if (freeShip.hasFreeShip) {
                tipBuilder.formatTemplate(
                    pidConfig.getString("freeShipTip"),
                    pidConfig,
                    freeShip.parameters
                )
            } else {
                tipBuilder.formatTemplate(
                    pidConfig.getString("unfreeShipTip"),
                    pidConfig,
                    freeShip.parameters
                )
            }
        }
        // Null when no config exists for this zebraId; getJumpUrl behaves the same.
        return null
    }

    fun getJumpUrl(): String? {
        val pidConfig = getPidConfig(freeShip.zebraId)
        if (pidConfig != null) {
            return pidConfig.getString("jumpUrl")
        }
        return null
    }

    fun getPidConfig(zebraId: Long): JSONObject? {
        return pidMapping.getItemByPid(zebraId)
    }

    fun hasFreeShip(): Boolean = freeShip.hasFreeShip
}
