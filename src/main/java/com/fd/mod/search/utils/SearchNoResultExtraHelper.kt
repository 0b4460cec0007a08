/*
 * Picks extra content to show when a search finds nothing. A keyword that starts with an item id
 * of six or more digits followed by another word triggers a coroutine that fetches that item and
 * builds a guess card from its title and first usable image. Otherwise, a sale-like keyword yields
 * a fixed activity banner. Each callback fires only if the current keyword and session id, read
 * through the lambdas, still match the ones the load began with.
 */
package com.fd.mod.search.utils

import com.fd.mod.search.model.SearchNoResultItemDetail
import com.fd.mod.search.net.SearchNetApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.awaitDefaultResource
import com.brimeto.android.model.NoResultActivityBanner
import com.brimeto.android.model.NoResultGuessItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object SearchNoResultExtraHelper {

    const val BANNER_IMAGE_URL = "https://images.example/dmc/f6fa7c4c-83e8-4d8b-a412-a476ace22f36-750x128.png"

    const val BANNER_LINK_URL = "https://shop.example/best-sellers/?navigation=none&blackStatusText=0"

    /**
     * The digits must be followed by whitespace and a non-space word, so "123456 shoes" gives
     * "123456" while a bare "123456" gives nothing.
     */
    private val itemIdPattern = Regex("""^(\d{6,})\s+\S+""")

    /**
     * Case-insensitive, whole-word match on sale, hot sale, hotsale, discount or descuento, or a
     * one-to-three-digit number followed by a percent sign, such as "50 %".
     */
    private val saleKeywordPattern =
        Regex("""(?i)\bhot ?sale\b|\bsale\b|\bdiscount\b|\bdescuento\b|\d{1,3}\s*%""")

    fun extractItemId(keyword: String?): String? {
        val value = keyword?.trim().orEmpty()
        if (value.isEmpty()) return null
        return itemIdPattern.find(value)
            ?.groupValues
            ?.getOrNull(1)
            ?.takeIf { it.isNotBlank() }
    }

    /**
     * Request or parsing failures return null, so the caller simply shows no guess card.
     */
    private suspend fun fetchGuessItem(itemId: String): NoResultGuessItem? {
        val resource = try {
            ServiceProvider.createService(SearchNetApi::class.java)
                .getItemDetail(itemId)
                .awaitDefaultResource()
        } catch (_: Exception) {
            return null
        }
        return try {
            val item = resource.data?.item ?: return null
            val title = item.title?.trim().orEmpty()
            val imageUrl = extractImageUrl(item)
            if (title.isEmpty() || imageUrl.isEmpty()) {
                null
            } else {
                NoResultGuessItem(
                    itemId = itemId,
                    title = title,
                    imageUrl = imageUrl
                )
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Tries the first non-blank head picture, then the first non-blank URL of the first material
     * whose type is null or "0", then the display image, and returns an empty string when none
     * exists.
     */
    private fun extractImageUrl(item: SearchNoResultItemDetail): String {
        item.headPics?.firstOrNull { !it.isNullOrBlank() }
            ?.trim()
            ?.let { return it }

        item.materialList
            ?.firstOrNull { it.materialType == null || it.materialType == "0" }
            ?.materialUrls
            ?.firstOrNull { !it.isNullOrBlank() }
            ?.trim()
            ?.let { return it }

        return item.displayImage?.trim().orEmpty()
    }

    fun containsSaleKeyword(keyword: String?): Boolean {
        val value = keyword?.trim() ?: return false
        if (value.isEmpty()) {
            return false
        }
        return saleKeywordPattern.containsMatchIn(value)
    }

    // Whether the search a result was loaded for is still the one currently shown.
    private fun isSameSearch(
        keyword: String,
        sessionId: String,
        currentKeyword: () -> String?,
        currentSessionId: () -> String?
    ): Boolean {
        // Keywords are compared after trimming, session ids exactly.
        return currentKeyword()?.trim() == keyword.trim() && currentSessionId() == sessionId
    }

    fun loadExtra(
        scope: CoroutineScope,
        keyword: String,
        sessionId: String,
        currentKeyword: () -> String?,
        currentSessionId: () -> String?,
        onGuessReady: (NoResultGuessItem) -> Unit,
        onBannerReady: (NoResultActivityBanner) -> Unit
    ): Job {
        // The item-id branch takes priority, so "123456 sale" loads a guess item and never the
        // banner.
        val guessItemId = extractItemId(keyword)
        if (!guessItemId.isNullOrBlank()) {
            return scope.launch {
                val item = fetchGuessItem(guessItemId) ?: return@launch
                // Checked after the fetch because another search may have started while the
                // request was in flight.
                if (!isSameSearch(keyword, sessionId, currentKeyword, currentSessionId)) return@launch
                onGuessReady(item)
            }
        }
        if (containsSaleKeyword(keyword)) {
            return scope.launch {
                if (!isSameSearch(keyword, sessionId, currentKeyword, currentSessionId)) return@launch
                onBannerReady(NoResultActivityBanner(BANNER_IMAGE_URL, BANNER_LINK_URL))
            }
        }
        // Nothing to load: hand back an already finished job.
        val job = Job()
        job.complete()
        return job
    }

}
