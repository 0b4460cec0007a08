/*
 * Bundles the home pop-up list with an AppUpdateInfo that may be null.
 */
package com.brimeto.android.model

import androidx.annotation.Keep

@Keep
data class HomeDialogPopWrapper(
    val homePopInfos: List<HomePopInfo>,
    val appUpdateInfo: AppUpdateInfo?
)
