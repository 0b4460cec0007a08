/*
 * Suspends 300 ms, then starts the video check unless cancelled meanwhile.
 */
package com.brimeto.android.ui.home

import kotlinx.coroutines.delay

internal suspend fun ItemDetailFragment2.scrollStateCheck() {
    delay(300)
    getVideoHelper().startCheck()
}
