/*
 * Holds main-screen wiring: a discover-feed switch read once from remote config, a shared
 * observable feed-switch state that starts as null, and factory methods for the home and category
 * fragments.
 */
package com.fd.feature.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.brimeto.android.ui.category.CategoryFragment
import com.brimeto.android.ui.home.SaraHomeParentFragment
import com.fd.rmconfig.RemoteConfig
import expose.Exposed
import expose.FragmentEntry

object MainScreenManager {
    // Switch is on unless the remote value is set to something other than "1"
    private val discoverFeedSwitch by lazy {
        val value = RemoteConfig.getString("discover.feeds.switch")
        value == null || value == "1"
    }

    /**
     * The lazy value is computed on the first call and cached, so later remote changes are not
     * seen while this object lives.
     */
    fun discoverFeedSwitchOn():Boolean {
        return discoverFeedSwitch
    }

    @Exposed
    @JvmField
    val feedSwitchState:MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(null)


    @FragmentEntry
    @JvmStatic
    fun createSaraHomeFragment(): Fragment = SaraHomeParentFragment()


    @FragmentEntry
    @JvmStatic
    fun createCategoryFragment(): Fragment = CategoryFragment()
}
