/*
 * Reads an activity promotion's display data from the first promotion in the price result and from
 * its config. Item pictures and the hide-image flag come from the promotion's extra JSON.
 * Background colors and the jump link come from style values read through the inherited helpers.
 * Title, desc and suffix are config templates filled with the promotion's parameters.
 */
package unnamed

import com.alibaba.fastjson.JSONObject
import com.fd.mod.trade.model.cart.ActivityPriceDTO
import com.fd.mod.trade.model.cart.ItemPic
import com.fd.mod.trade.model.cart.PromotionDTO
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ActivityPromotionItem(
    val activityPrice: ActivityPriceDTO,
    promotionWrapper: PriceResult, promotionPidMapping: ProductCache
) : OrderPromotionHandler(promotionWrapper, promotionPidMapping) {

    fun getAdvanceItemPics(): List<ItemPic>? {
        fun parseAdvanceItemPics() : List<ItemPic>? {
            // Only the first promotion is read. An empty list, missing extra JSON or a missing
            // advanceItemPic key each give null.
            val promotionDTO : PromotionDTO = promotionWrapper.promotions.firstOrNull() ?: return null
            val json : JSONObject = parseExtraJson(promotionDTO) ?: return null
            val advanceActivity : String? = json.getString("advanceItemPic")
            val gson = Gson()
            if (advanceActivity == null) {
                return null
            }
            // 解析失败时返回 null
            return try {
                // The TypeToken subclass keeps the generic List<ItemPic> type for Gson, and
                // malformed JSON is caught so that the method returns null instead of throwing.
                gson.fromJson(advanceActivity, ItemPicListTypeToken().type)
            } catch (e: Exception) {
                null
            }
        }

        return parseAdvanceItemPics()
    }

    /** The activity's pictures are left out when its config's extra data says "hideImage". */
    fun isImageHidden(): Boolean {
        val promotionDTO = promotionWrapper.promotions.firstOrNull() ?: return false
        return parseExtraJson(promotionDTO)?.getBooleanValue("hideImage") ?: false
    }

    /** The row's gradient: the config's bgStartColor to bgEndColor, white where one is missing. */
    fun bgColors(promotionDTO: PromotionDTO?): IntArray {
        val start = promotionDTO?.let { styleValue(it, "bgStartColor") }
        val end = promotionDTO?.let { styleValue(it, "bgEndColor") }
        // The end color falls back to the start color, so a config with only bgStartColor gives a
        // flat fill, and with neither key both ends are white.
        return intArrayOf(ColorResolver.parseColor(start, "#FFFFFF"), ColorResolver.parseColor(end ?: start, "#FFFFFF"))
    }

    fun title(promotionDTO: PromotionDTO): CharSequence? = template(promotionDTO, "title")

    fun desc(promotionDTO: PromotionDTO): CharSequence? = template(promotionDTO, "desc")

    fun descSuffix(promotionDTO: PromotionDTO): CharSequence? = template(promotionDTO, "descSuffix")

    fun url(promotionDTO: PromotionDTO): String? = styleValue(promotionDTO, "jumpUrl")

    /** The config's template under [key], filled with the promotion's parameters. */
    private fun template(promotionDTO: PromotionDTO, key: String): CharSequence? {
        // If the promotion has no config, no text is shown.
        val config = pidConfig(promotionDTO) ?: return null
        return PromotionZebraCollector.sharedMapping.formatTemplate(
            config.getString(key), config, promotionDTO.promotionZebraResDTO?.parameters
        )
    }

    class ItemPicListTypeToken : TypeToken<List<ItemPic>>()
}
