package unnamed

import android.text.SpannableStringBuilder
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fd.mod.trade.model.cart.PromotionDTO
import com.fd.mod.trade.model.cart.TagDTO

/**
 * Reads how a priced promotion is shown from its zebra config (ProductCache, keyed by the
 * promotion's zebraId): the dots text (a template filled with the promotion's parameters), the tag
 * and style values. ActivityPromotionItem adds the activity's extra data.
 */
open class OrderPromotionHandler(
    val promotionWrapper: PriceResult,
    val promotionPidMapping: ProductCache
) {

    companion object {
        @JvmStatic
        fun create(priceResult: PriceResult, promotionPidMapping: ProductCache): OrderPromotionHandler =
            OrderPromotionHandler(priceResult, promotionPidMapping)
    }

    fun priceResult(): PriceResult = promotionWrapper

    fun pidConfig(promotionDTO: PromotionDTO): JSONObject? {
        val zebraId = promotionDTO.promotionZebraResDTO?.zebraId ?: return null
        return promotionPidMapping.getItemByPid(zebraId)
    }

    /** The config's "extra" entry, a JSON object or its text. */
    fun parseExtraJson(promotionDTO: PromotionDTO): JSONObject? {
        val extra = pidConfig(promotionDTO)?.get("extra") ?: return null
        return try {
            extra as? JSONObject ?: JSON.parseObject(extra.toString())
        } catch (e: Exception) {
            null
        }
    }

    fun styleValue(promotionDTO: PromotionDTO, key: String): String? = pidConfig(promotionDTO)?.getString(key)

    fun dotsText(promotionDTO: PromotionDTO): SpannableStringBuilder? {
        val config = pidConfig(promotionDTO) ?: return null
        return PromotionZebraCollector.sharedMapping.formatTemplate(
            config.getString("dotsText"),
            config,
            promotionDTO.promotionZebraResDTO?.parameters
        )
    }

    fun tagOf(promotionDTO: PromotionDTO): TagDTO? {
        val tag = pidConfig(promotionDTO)?.getJSONObject("tag") ?: return null
        return tag.toJavaObject(TagDTO::class.java)
    }

    /** The tag of the first promotion. */
    fun promotionTag(): TagDTO? = promotionWrapper.promotions.firstOrNull()?.let { tagOf(it) }

    /** The gift tag of the first promotion, else its tag. */
    fun giftTag(): TagDTO? {
        val promotionDTO = promotionWrapper.promotions.firstOrNull() ?: return null
        val giftTag = pidConfig(promotionDTO)?.getJSONObject("giftTag") ?: return tagOf(promotionDTO)
        return giftTag.toJavaObject(TagDTO::class.java)
    }
}
