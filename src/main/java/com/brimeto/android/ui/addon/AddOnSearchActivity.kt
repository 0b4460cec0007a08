/*
 * Opens the add-on search screen from a route. It collects cart ids from the intent extras or from
 * the Tracker2 store, and gathers the non-blank query parameters. It then picks one of two
 * fragment implementations, depending on whether the route matches the make-order path. Both show
 * methods use the same fragment tag, so each one reuses whichever fragment already holds that tag.
 */
package com.brimeto.android.ui.addon

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.brimeto.android.FordealBaseActivity
import unnamed.ActivityAddOnSearchBinding
import unnamed.AnalyticsService2
import unnamed.BridgeRegistry
import unnamed.Route
import unnamed.Tracker2

@Route(value = ["cart/activity_makeOrder", "common_add_on_search"])
class AddOnSearchActivity : FordealBaseActivity() {
    companion object {
        internal const val FROM_MAKE_ORDER = "cart/activity_makeOrder"
    }

    private lateinit var binding: ActivityAddOnSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            com.fd.mod.search.R.layout.activity_add_on_search
        )
        // The string-array extra wins. Otherwise the array is read from Tracker2 and removed
        // there, so it is consumed only once. Any exception yields null.
        val cartIds = try {
            intent?.getStringArrayExtra("cartIds")
                ?: (Tracker2.get("cartIds") as? Array<String>)
                    ?.also {
                        Tracker2.remove("cartIds")
                    }
        } catch (e: Exception) {
            null
        }

        // Blank values are dropped: for "?a=1&b=" the map holds only a=1.
        val extraParam = mutableMapOf<String, String>()
        val data = intentData
        data?.queryParameterNames?.forEach { key ->
            data.getQueryParameter(key)?.takeIf { it.isNotBlank() }?.let {
                extraParam[key] = it
            }
        }
        val path = intentData?.path
        // Matches when the path alone equals the route, or when host plus path forms it. For
        // example, host "cart" with path "/activity_makeOrder" gives "cart/activity_makeOrder".
        if (path == FROM_MAKE_ORDER || "${intentData?.host}$path" == FROM_MAKE_ORDER) {
            showAddOnSearchFragment(extraParam, cartIds)
        } else {
            showAddOnSearchFragment2(extraParam, cartIds)
        }
    }

    fun showAddOnSearchFragment2(
        extraParam: MutableMap<String, String>,
        cartIds: Array<String>?
    ) {
        val trans = supportFragmentManager.beginTransaction()
        // Reusing the tagged fragment avoids adding a duplicate. When a fragment is found, the new
        // extraParam and cartIds are not applied to it.
        var fragment = supportFragmentManager.findFragmentByTag("AddOnSearchFragment")
        if (fragment == null) {
            fragment = AddOnSearchFragment2.newInstance(extraParam, cartIds)
            trans.add(binding.container.id, fragment, "AddOnSearchFragment")
        }

        trans.show(fragment).commit()
    }


    fun showAddOnSearchFragment(
        extraParam: MutableMap<String, String>,
        cartIds: Array<String>?
    ) {
        val trans = supportFragmentManager.beginTransaction()
        // Same lookup as above. Whichever fragment class first claimed the tag is the one that
        // gets shown.
        var fragment = supportFragmentManager.findFragmentByTag("AddOnSearchFragment")
        if (fragment == null) {
            fragment = AddOnSearchFragment.newInstance(extraParam, cartIds)
            trans.add(binding.container.id, fragment, "AddOnSearchFragment")
        }

        trans.show(fragment).commit()
    }

    /**
     * A non-blank string extra wins. Otherwise it falls back to the query parameter of the
     * intent's data URI, which may also be null.
     */
    fun getIntentParam(key: String): String? {
        return intent.getStringExtra(key).takeIf {
            !it.isNullOrBlank()
        } ?: intent.data?.getQueryParameter(key)
    }

    override fun getPageName() = "groupPromotion"
    /**
     * Returns the query prefixed with "?", so "a=1" becomes "?a=1". It returns null when there is
     * no query or the query is blank.
     */
    override fun getApar(): String? = "?${intentData?.query?.takeIf { it.isNotBlank() } ?: return null}"
    override fun getPageStaticUrl() =
        BridgeRegistry.get(AnalyticsService2::class.java).getScheme() + "://$FROM_MAKE_ORDER"
}
