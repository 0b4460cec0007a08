/*
 * Shows a picker of districts fetched for an ID and an optional ID list, and returns the chosen
 * District to the activity that started it. Callers launch it through the companion start, which
 * packs extras that onCreate reads back. getData runs a fetch task, maps the items into
 * SelectCollection or SelectUnit rows and pushes them into the shared SelectAreaViewModel, from
 * which the list and search fragments read. When search is enabled, the view model's fragment
 * target decides which fragment is shown, and tapping a unit calls onSelect, which sets RESULT_OK
 * with the District under "ITEM".
 */
package com.zenvolia.address.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brimeto.android.R
import com.brimeto.android.component.Task
import com.brimeto.android.component.TaskError
import com.brimeto.android.model.CommonItem
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.util.ActivityUtil
import com.brimeto.android.view.Toaster
import com.brimeto.lib.view.EmptyView
import com.zenvolia.address.model.District
import com.zenvolia.address.model.SelectCollection
import com.zenvolia.address.model.SelectUnit
import com.zenvolia.address.viewmodel.FragmentTarget
import com.zenvolia.address.viewmodel.SelectAreaViewModel
import data.net.api.address.AddressRequest

class SelectActivity : BaseActivity() {
    val tag = "SelectActivity"

    private lateinit var viewModel: SelectAreaViewModel

    private var mTitle: String? = ""
    private var mIdList: ArrayList<String>? = arrayListOf()
    private var mId: String? = ""
    private var mSelectedId: String? = ""

    /**
     * Set after the first successful load, so a later fetch error only shows a toast and does not
     * put the retry view over a list already shown.
     */
    private var dataFetched = false
    /**
     * When false, the fragment-target observer is never registered, so the list fragment appears
     * only from getData's success callback.
     */
    private var needSearch = false

    internal var mEmptyView: EmptyView? = null

    companion object {
        @JvmStatic
        fun start(
            context: Activity,
            requestCode: Int,
            list: List<String>?,
            id: String?,
            title: String?,
            selectedId: String?,
            needSearch: Boolean? = false,
            searchHint: String?
        ) {
            val intent = Intent(context, SelectActivity::class.java)
            // The list is copied into an ArrayList so it can be stored as a Serializable extra; a
            // null list leaves the extra absent, and onCreate then keeps its empty default.
            if (list != null) {
                intent.putExtra("LIST", ArrayList(list))
            }
            // Null strings become empty strings; an empty ID makes onCreate finish at once without
            // fetching.
            intent.putExtra("ID", id ?: "")
            intent.putExtra("TITLE", title ?: "")
            intent.putExtra("SELECTED_ITEM", selectedId ?: "")
            intent.putExtra("key_search_hint", searchHint ?: "")
            intent.putExtra("key_need_search", needSearch ?: false)
            context.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_select)
        viewModel = ViewModelProviders.of(this).get(SelectAreaViewModel::class.java)

        // The type check comes before the unchecked cast, so a missing LIST extra keeps mIdList as
        // the initial empty list.
        if (intent.getSerializableExtra("LIST") is ArrayList<*>) {
            mIdList = intent.getSerializableExtra("LIST") as ArrayList<String>
        }
        mId = intent.getStringExtra("ID")
        needSearch = intent.getBooleanExtra("key_need_search", false)
        // Without an ID there is nothing to fetch, so the activity closes with no result set and
        // skips all view model setup below.
        if (mId.isNullOrEmpty()) {
            finish()
            return
        }
        mTitle = intent.getStringExtra("TITLE")

        mSelectedId = intent.getStringExtra("SELECTED_ITEM")
        val hint = intent.getStringExtra("key_search_hint")
        viewModel.setSearchHint(hint ?: "")

        mEmptyView = findViewById(R.id.empty_view)
        // Retry reruns the whole fetch, including the waiting state.
        mEmptyView?.setOnRetryListener {
            getData()
        }

        if (needSearch) {
            viewModel.getFragmentTarget().observe(this, Observer {
                when (it) {
                    FragmentTarget.LIST -> {
                        showListFragment()
                    }
                    FragmentTarget.SEARCH -> {
                        showSearchFragment()
                    }
                    else -> {
                    }
                }
            })
        }
        viewModel.getTitle().b(mTitle)
        viewModel.setNeedSearch(needSearch)
        getData()
    }

    private fun getData() {
        mEmptyView?.showWaiting()
        // Each successful load replaces the view model's whole list, so repeated calls never
        // append duplicate rows.
        startTask(AddressRequest.fetchDistricts(mId, mIdList).setCallback(object : Task.TaskCallback<java.util.ArrayList<CommonItem>>() {
            override fun onSuccess(data: java.util.ArrayList<CommonItem>) {

                // Turn the loaded items into group headers and selectable entries

                val list = data.map {

                    // Items of type 1 are cast to District and marked selected when their id
                    // equals the SELECTED_ITEM extra; every other type becomes a SelectCollection
                    // built from the object's string form.
                    val district = if (it.type != 1) {
                        SelectCollection(it.`object`.toString()) as Any
                    } else {
                        val districtInfo = it.`object` as District
                        // Tapping the unit passes this District to onSelect, which ends the
                        // activity.
                        SelectUnit(districtInfo.value, mSelectedId == districtInfo.id) {
                            onSelect(districtInfo)
                        } as Any
                    }

                    return@map district
                }

                (viewModel.getListData() as MutableLiveData<List<Any>>).b(list)

                dataFetched = true
                // The list fragment is shown even when the result is empty, with the empty view
                // over it.
                if (list.isEmpty()) mEmptyView?.showEmpty() else mEmptyView?.hide()
                showListFragment()
            }

            override fun onError(e: TaskError) {
                Toaster.show(e.message)
                // The toast always appears; the retry view appears only if no load has succeeded
                // yet.
                if (!dataFetched) {
                    mEmptyView?.showRetry()
                }
            }
        }
        ))
    }

    override fun onBackPressed() {
        // With search on, the default back runs only while no fragment target exists; with search
        // off it always runs. A SEARCH target is then switched back to LIST, which the observer
        // turns into showListFragment.
        if (needSearch) {
            if (viewModel.getFragmentTarget().value == null) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }

        when (viewModel.getFragmentTarget().value) {
            FragmentTarget.LIST -> super.onBackPressed()
            FragmentTarget.SEARCH -> viewModel.getFragmentTarget().b(FragmentTarget.LIST)
            else -> {
            }
        }
    }

    private fun showListFragment() {
        // The keyboard is kept hidden for the list, while showSearchFragment asks for it to be
        // visible.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                    or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        val ft = supportFragmentManager.beginTransaction()
        hideFragments(ft)
        // Looking the fragment up by tag lets an existing instance be reused instead of adding a
        // second one to fl_root.
        var frag = supportFragmentManager.findFragmentByTag(SelectListFragment.fragmentTag())
        if (frag == null) {
            frag = SelectListFragment.newInstance()
            ft.a(R.id.fl_root, frag, SelectListFragment.fragmentTag())
        } else {
            ft.f(frag)
        }
        ft.f()
    }

    private fun showSearchFragment() {
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                    or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
        val ft = supportFragmentManager.beginTransaction()
        hideFragments(ft)
        // Same tag lookup as in showListFragment, so one search fragment instance is kept.
        var frag = supportFragmentManager.findFragmentByTag(SelectSearchFragment.fragmentTag())
        if (frag == null) {
            frag = SelectSearchFragment.newInstance()
            ft.a(R.id.fl_root, frag, SelectSearchFragment.fragmentTag())
        } else {
            ft.f(frag)
        }
        ft.f()
    }

    private fun hideFragments(ft: FragmentTransaction?) {
        // A null transaction leaves every fragment unchanged.
        if (ft != null) {
            supportFragmentManager.fragments.forEach { frag ->
                ft.c(frag)
            }
        }
    }


    fun onSelect(info: District) {
        // The keyboard is closed first because the search fragment may have opened it.
        ActivityUtil.hideKeyboard(this)
        val data = Intent()
        // The caller reads this District from its result under the request code it passed to
        // start.
        data.putExtra("ITEM", info)
        setResult(RESULT_OK, data)
        finish()
    }
}
