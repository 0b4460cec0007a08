package com.brimeto.android.viewmodel.search

import com.brimeto.android.model.category.FilterCat
import com.brimeto.android.model.category.FilterCatProp
import unnamed.Resource

/** The categories of the filter data; none while it is missing. */
class FilterCatsMapper : (Resource<FilterCatProp>?) -> List<FilterCat> {

    override fun invoke(input: Resource<FilterCatProp>?): List<FilterCat> = input?.data?.cats ?: emptyList()
}
