/*
 * Holds the category tree list, which Gson reads from the JSON key categoryTree.
 */
package com.brimeto.android.model.category

import com.brimeto.android.model.CategoryInfo
import com.google.gson.annotations.SerializedName

data class CategoryForest(
        @SerializedName("categoryTree")
        var categoryForest: List<CategoryInfo>)
