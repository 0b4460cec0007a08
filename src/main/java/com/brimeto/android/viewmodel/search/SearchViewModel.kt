package com.brimeto.android.viewmodel.search

/** The search pages' view model (result, add-on and filter pages): the same thing as BaseSearchViewModel. */
typealias SearchViewModel = BaseSearchViewModel
