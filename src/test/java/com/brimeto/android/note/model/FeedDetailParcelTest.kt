/*
 * Builds a FeedDetail with nested Video and ProductCardDetailItem values, lists and a map, writes
 * it to a Parcel, rewinds, reads it back with FeedDetail.CREATOR and compares the two with equals.
 * Running under Robolectric with a plain Application gives working Parcel behaviour without the
 * app's own Application class.
 */
package com.brimeto.android.note.model

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A note's detail handed between pages in a parcel comes back whole (FeedDetail's writer and createFeedDetail agree). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedDetailParcelTest {

    @Test
    fun detailSurvivesTheParcel() {
        val detail = FeedDetail(
            description = "summer look #linen",
            feedId = "42",
            imageList = listOf("a.jpg", "b.jpg"),
            title = "Linen",
            video = Video(1280, null, "v.mp4", 720, "v.jpg"),
            imageWidth = 3f,
            imageHeight = 4f,
            productCardDetail = mapOf("k1" to ProductCardDetailItem(null, "goods", "u", 1)),
            bottomWarningTips = listOf("tip"),
            pinned = true,
            needTranslate = true,
            editable = true,
            activeActBannerKey = "b1",
        )
        val parcel = Parcel.obtain()
        detail.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data; without rewinding to 0 the read
        // would start past it.
        parcel.setDataPosition(0)

        val read = FeedDetail.CREATOR.createFromParcel(parcel)

        // The check passes only if equals judges the read copy equal to the original, nested
        // values included.
        assertEquals(detail, read)
        // recycle returns the parcel to the pool; it is reached only when the assertion passes.
        parcel.recycle()
    }
}
