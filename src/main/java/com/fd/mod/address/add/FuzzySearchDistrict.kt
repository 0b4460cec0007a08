/*
 * Keeps the districts that have a nonzero similarity to the search word and orders them with
 * DistrictSimilarityComparator; errors come back as Output.failure.
 */
package com.fd.mod.address.add

import android.text.TextUtils
import com.brimeto.android.ui.trade.model.address.District
import unnamed.Output
import unnamed.StringSimilarity

fun fuzzySearchDistrict(oldList: List<District>, word: String): Output<List<District>> {
    return try {
        val newList = ArrayList<District>()
        val proxy = StringSimilarity()
        for (item in oldList) {
            // Scores localValue when it is non-empty and falls back to value otherwise.
            val text = if (TextUtils.isEmpty(item.localValue)) item.value
            else item.localValue ?: ""
            val similarity: Float = proxy.similarity(word, text)
            if (similarity > 0f) {
                // The score is written onto the original District objects, so items in oldList are
                // changed too.
                item.similarity = similarity
                newList.add(item)
            }
        }
        if (newList.size > 1) {
            newList.sortWith(
                DistrictSimilarityComparator()
            )
        }
        Output.success(newList)
    } catch (e: Exception) {
        Output.failure(e)
    }
}
