/*
 * Turns three kinds of price response into a PriceResult, choosing the same way in each. A
 * non-empty suggestion list wins and is paired with 200; otherwise a non-empty promotion list is
 * paired with 100; otherwise the result is null.
 */
package unnamed

import com.fd.mod.trade.model.cart.ActivityPriceDTO
import com.fd.mod.trade.model.cart.CartRefreshResDTO
import com.fd.mod.trade.model.cart.SkuLevelCartPriceDTO

object PriceResultFactory {

fun fromActivityPrice(activityPriceDTO: ActivityPriceDTO?): PriceResult? {
    val suggestion = activityPriceDTO?.suggestDTOList
    return when {
        // The !! cannot fail, since this branch runs only for a non-empty list; e.g. empty
        // suggestions and two promotions give the promotions with 100.
        suggestion.isNullOrEmpty().not() -> PriceResult(suggestion!!, 200)
        activityPriceDTO?.promotionDTOList.isNullOrEmpty().not() -> PriceResult(
            activityPriceDTO!!.promotionDTOList!!, 100
        )
        else -> null
    }
}

/**
 * Unlike the other two, this takes a non-null response, so only its lists may be null.
 */
fun fromCartRefresh(priceInfo: CartRefreshResDTO): PriceResult? {
    val suggestion = priceInfo.suggestDTOList
    return when {
        suggestion.isNullOrEmpty().not() -> PriceResult(suggestion!!, 200)
        priceInfo.promotionDTOList.isNullOrEmpty().not() -> PriceResult(
            priceInfo.promotionDTOList!!, 100
        )
        else -> null
    }
}

fun fromSkuLevelPrice(skuLevelCartPriceDTO: SkuLevelCartPriceDTO?): PriceResult? {
    val suggestion = skuLevelCartPriceDTO?.suggestDTOList
    return when {
        suggestion.isNullOrEmpty().not() -> PriceResult(suggestion!!, 200)
        skuLevelCartPriceDTO?.promotionDTOList.isNullOrEmpty().not() -> PriceResult(
            skuLevelCartPriceDTO!!.promotionDTOList!!, 100
        )
        else -> null
    }
}
}
