package com.brimeto.android.viewmodel.search

import com.brimeto.android.model.category.FilterCat

/** The category filter shows when there is any category to pick. */
class ShowCatsMapper : (List<FilterCat>?) -> Boolean {

    override fun invoke(input: List<FilterCat>?): Boolean = !input.isNullOrEmpty()
}
