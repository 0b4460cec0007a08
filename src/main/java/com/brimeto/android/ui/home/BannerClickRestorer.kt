package com.brimeto.android.ui.home

import android.view.View

/** Makes a view clickable again: posted after a click that turned it off, so a double tap acts once. */
class BannerClickRestorer(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}

/** The level icon's click guard (the same restorer as the banner's). */
typealias LevelIconClickRestorer = BannerClickRestorer
