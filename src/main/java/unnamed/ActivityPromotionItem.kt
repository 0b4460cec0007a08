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
            // Only the first promotion is read; no promotions, no extra JSON or no advanceItemPic
            // key each give null.
            val promotionDTO : PromotionDTO = promotionWrapper.promotions.firstOrNull() ?: return null
            val json : JSONObject = parseExtraJson(promotionDTO) ?: return null
            val advanceActivity : String? = json.getString("advanceItemPic")
            val gson = Gson()
            if (advanceActivity == null) {
                return null
            }
            // 解析失败时返回 null
            return try {
                // Malformed JSON yields null instead of an exception.
                gson.fromJson(advanceActivity, ItemPicListTypeToken().type)
            } catch (e: Exception) {
                null
            }
        }

        return parseAdvanceItemPics()
    }

    /**
     * The subclass keeps the List<ItemPic> type argument so Gson builds ItemPic elements.
     */
    class ItemPicListTypeToken : TypeToken<List<ItemPic>>()
}
