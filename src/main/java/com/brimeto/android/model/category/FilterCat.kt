/*
 * A recursive filter category node; selected and fold are view state, marked by
 * RuntimeFieldAnnotation.
 */
package com.brimeto.android.model.category

import com.google.gson.annotations.SerializedName
import unnamed.RuntimeFieldAnnotation

/**
 * Nodes start unselected and folded, and children can nest to any depth.
 */
data class FilterCat (
        @SerializedName("catId")
        val catId: String = "",

        @SerializedName("children")
        val children: List<FilterCat> = emptyList(),

        @SerializedName("name")
        val name: String = "",

        @field:RuntimeFieldAnnotation
        var selected: Boolean = false,

        @field:RuntimeFieldAnnotation
        var fold: Boolean = true
)
