package com.fd.mod.search.service

import android.app.Activity
import com.brimeto.android.model.SearchExtraInfo
import unnamed.RouteRegistry
import unnamed.SearchPageService

/** The SearchPageService that SearchLifeCycle registers: the card and its coupon both open the user's home page, where the coupon is taken. */
class SearchPageServiceImpl : SearchPageService {
    override fun openExtraPage(activity: Activity?, info: SearchExtraInfo?, fromCoupon: Boolean) {
        val url = info?.userInfo?.homepageUrl
        if (activity == null || url.isNullOrEmpty()) return
        RouteRegistry.resolvePath(url).open(activity)
    }
}
