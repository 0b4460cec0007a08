/*
 * Parcelable share entry holding channel, icon, content, image, URL, title and copy text, plus an
 * Int iconRes defaulting to 0.
 */
package com.fd.mod.share

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class ShareItem(
    var channel: String? = null,
    var icon: String? = null,
    var shareContent: String? = null,
    var shareImage: String? = null,
    var shareURL: String? = null,
    var title: String? = null,
    var copyContent: String? = null,
    var iconRes: Int = 0,
) : Parcelable {
    /**
     * Not written to the parcel, so a copy read back from one has no click callback.
     */
    @IgnoredOnParcel
    var onShareItemClick: ((ShareItem) -> Unit)? = null
}
