/*
 * Shows a searchable list of regions and lets the user pick one, then either hands the pick back
 * to the caller or saves it as the app's region. onCreate reads the launch extras, builds the
 * views and calls loadRegions. loadRegions fills allItems and both adapters from a background
 * task, then marks the preselected region and scrolls to it. Typing runs search, which filters
 * allItems on a single-thread executor and hides the section titles, while an empty query restores
 * allItems. Tapping a row calls selectRegion, which closes the screen in every branch except one.
 */
package com.brimeto.android.ui.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.mod.usersettings.R
import com.brimeto.android.model.RegionInfo
import com.brimeto.android.model.SortedRegionItem
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.view.Toaster
import unnamed.ActivitySwitchRegionBinding
import unnamed.ApplicationHolder
import unnamed.AppInfoUtils
import androidx.databinding.DataBindingUtil
import unnamed.LifecycleAwareTask
import unnamed.LocalBroadcastHelper
import unnamed.PreferenceStore
import com.google.firebase.annotations.PublicApi
import unnamed.RegionAdapter
import unnamed.RegionSearchHelper
import unnamed.RegionSettings
import unnamed.RequestCallbacks
import unnamed.Route
import unnamed.TaskExecutor
import unnamed.TextListAdapter
import unnamed.setTextWeight

@Route("region")
class SwitchRegionActivity : BaseActivity() {

    override fun getPageName(): String = "region"
    override fun getPageStaticUrl(): String = ApplicationHolder.Environment().getScheme() + "://region/"

    private lateinit var binding: ActivitySwitchRegionBinding
    private var regionAdapter: RegionAdapter? = null
    private var titleAdapter: TextListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * When true, a chosen region is returned through setResult instead of being written to
     * preferences.
     */
    private var isRadio = false
    private var currentRegionName: String? = null
    /**
     * Read from the "region" extra, which launch does not put, and matched against region codes
     * rather than names.
     */
    private var initialRegion: String? = null

    /**
     * Kept so the next query can detach the previous search before its results replace the list.
     */
    private var searchTask: LifecycleAwareTask<List<SortedRegionItem>>? = null
    /**
     * The full unfiltered list from the last successful load; search filters it, and an empty
     * query shows it again.
     */
    private val allItems = ArrayList<SortedRegionItem>()

    companion object {
        @PublicApi
        @JvmStatic
        fun launch(
            context: Context,
            title: String? = null,
            isRadio: Boolean = false,
            currentRegionName: String? = null
        ) {
            // These extra keys are the ones onCreate and initView read back.
            context.startActivity(Intent(context, SwitchRegionActivity::class.java).apply {
                putExtra("TITLE", title)
                putExtra("IS_RADIO", isRadio)
                putExtra("ITEM", currentRegionName)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        isRadio = intent.getBooleanExtra("IS_RADIO", false)
        currentRegionName = intent.getStringExtra("ITEM")
        initialRegion = intent.getStringExtra("region")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_switch_region)
        initView()
        loadRegions()
    }

    private fun initView() {
        regionAdapter = RegionAdapter { region -> selectRegion(region) }
        titleAdapter = TextListAdapter()

        // A missing or empty title leaves the layout's own text in place.
        intent.getStringExtra("TITLE")?.takeIf { it.isNotEmpty() }?.let {
            binding.tvTitle.text = it
        }

        binding.ivBack.setOnClickListener { finish() }
        binding.tvTitle.run {
            setTextWeight(600, true)
        }

        binding.loadingView.showWaiting()
        binding.loadingView.setOnRetryListener { loadRegions() }

        layoutManager = LinearLayoutManager(this).also {
            binding.rvRegion.layoutManager = it
            binding.rvRegion.setHasFixedSize(true)
            // With no item animator, swapping the list on each search keystroke redraws it without
            // animation.
            binding.rvRegion.itemAnimator = null
            binding.rvRegion.adapter = regionAdapter
        }

        binding.rvTitle.run {
            layoutManager = LinearLayoutManager(this@SwitchRegionActivity)
            setHasFixedSize(false)
            itemAnimator = null
            this.adapter = titleAdapter

            // Touching a title jumps the region list to that section
            setOnTouchListener { _, me ->
                val child = findChildViewUnder(me.x, me.y)
                // The child is null when the touch falls outside any row, and then nothing
                // happens.
                if (child != null) {
                    val index = getChildViewHolder(child)?.bindingAdapterPosition
                    val data = titleAdapter?.items
                    if (data?.isNotEmpty() == true && index != null) {
                        scrollToTitle(data[index])
                    }
                }
                // Returning true consumes the event, so the title list gets none of its own touch
                // handling, including drags.
                true
            }
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = binding.etSearch.text.toString()
                // This check runs on the untrimmed text, so a box holding only spaces still shows
                // the clear button.
                binding.ivClear.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
                this@SwitchRegionActivity.search(text.trim())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.ivClear.setOnClickListener {
            // Setting empty text fires afterTextChanged, which hides this button and restores the
            // full list.
            binding.etSearch.setText("")
        }
    }

    fun loadRegions() {
        // Callbacks are attached before the task is handed to the io executor, so they are in
        // place before it can finish.
        val task = RegionSearchHelper.createRegionPage()
        task.attach(lifecycle, RequestCallbacks(
            { data: SwitchRegionPageData ->
                binding.loadingView.hide()
                // The list is replaced rather than appended, so a retry does not duplicate rows.
                allItems.clear()
                allItems.addAll(data.itemList)
                regionAdapter?.replaceItems(data.itemList)
                titleAdapter?.replaceItems(data.titleList)
                var selectedRegion: RegionInfo? = null
                if (!TextUtils.isEmpty(currentRegionName)) {
                    selectedRegion =
                        data.itemList.find { i -> currentRegionName == i.region.name }?.region
                }
                // A match on the region code overrides a match on the name. For example, with ITEM
                // "Spain" and region "FR" both found, FR is selected; if FR is not found, Spain
                // stays.
                if (!TextUtils.isEmpty(initialRegion)) {
                    selectedRegion =
                        data.itemList.find { i -> initialRegion == i.region.region }?.region ?: selectedRegion
                }
                if (selectedRegion != null) {
                    regionAdapter?.selectedRegion = selectedRegion
                } else {
                    // If neither extra matches, the adapter is given the app's current region by
                    // name.
                    regionAdapter?.selectedRegionName = AppInfoUtils.getRegion()
                }
                scrollToCurrentRegion()
            },
            { error: Any? ->
                Toaster.showError(error)
                // After an error, the retry view appears only if no list is on screen; otherwise
                // the old list stays and only a toast is shown.
                if (regionAdapter?.items
                        .isNullOrEmpty()
                ) binding.loadingView.showRetry()
            }
        ))
        TaskExecutor.io().execute(task)
    }

    private fun scrollToCurrentRegion() {
        regionAdapter?.let {
            // This is an identity comparison, so it finds only the exact object taken from the
            // adapter's items; with no match, the list does not scroll.
            val i = it.items.indexOfFirst { item -> item.region === it.selectedRegion }
            // Leave a few rows above the selected region in view
            if (i >= 0) {
                // For example, a selected row at index 10 puts row 6 at the top, and index 2 puts
                // row 0 at the top.
                layoutManager?.scrollToPositionWithOffset(maxOf(i - 4, 0), 0)
            }
        }
    }

    fun scrollToTitle(title: String) {
        regionAdapter?.let {
            // This finds the first row carrying that section title, which is the head of the
            // section.
            val index = it.items.indexOfFirst { item -> item.title == title }
            if (index >= 0) {
                layoutManager?.scrollToPositionWithOffset(index, 0)
            }
        }
    }

    fun search(word: String) {
        // Detaching the previous search keeps its late results from overwriting the list for a
        // newer query.
        searchTask?.detach()
        if (TextUtils.isEmpty(word)) {
            binding.rvTitle.visibility = View.VISIBLE
            regionAdapter?.replaceItems(allItems)
        } else {
            binding.rvTitle.visibility = View.GONE
            searchTask = RegionSearchHelper.searchRegions(word, allItems)
            searchTask?.attach(
                lifecycle,
                RequestCallbacks(
                    { regions -> regionAdapter?.replaceItems(regions) },
                    { error: Any? -> Toaster.showError(error) }
                )
            )
            // The single-thread executor runs searches one at a time, in the order they were
            // submitted.
            TaskExecutor.single().execute(searchTask)
        }
    }

    fun selectRegion(region: RegionInfo) {
        // Radio mode returns the name, calling code and region code, and skips the availability
        // check.
        if (isRadio) {
            regionAdapter?.selectedRegion = region
            val data = Intent()
            data.putExtra("NAME", region.name)
            data.putExtra("CODE", region.calling_code)
            data.putExtra("region", region.region)
            setResult(Activity.RESULT_OK, data)
        } else if (RegionSettings.isLimitSwitchRegion() && !region.available) {
            return
        } else {
            regionAdapter?.selectedRegion = region
            // The region code and currency are saved before the broadcasts go out.
            PreferenceStore.put("REGION_SETTING", region.region)
            PreferenceStore.put("CURRENCY_UNIT", region.cur)
            LocalBroadcastHelper.getInstance().sendBroadcast(Intent("SWITCH_ADDRESS"))
            LocalBroadcastHelper.getInstance().sendBroadcast(Intent("CHECK_REGION_NOT_CHANGE"))
        }
        finish()
    }
}
