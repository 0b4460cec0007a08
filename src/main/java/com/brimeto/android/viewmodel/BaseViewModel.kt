package com.brimeto.android.viewmodel

/** The base of the app's view models (its log tag is "baseViewModel"): SimpleViewModel. */
typealias BaseViewModel = SimpleViewModel
