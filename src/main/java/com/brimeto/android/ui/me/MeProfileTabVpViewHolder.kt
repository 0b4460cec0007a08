/*
 * A RecyclerView row that holds a TabLayout linked to a ViewPager with four fragment pages (posts,
 * saved, liked, viewed). Each time the shown tab changes, it reports a tab-show trace event with a
 * select_type. That type comes from pendingSelectType when the pager is moved by code, or from the
 * dragging flag when the user changes tabs. Outside requests arrive through ChannelHolder's
 * channel: each one moves the pager, and one second later a timestamp is emitted on MeViewModel's
 * updateFlow. The observer, the page listener and onResume all share currentPosition, which lets
 * them skip repeat reports.
 */
package com.brimeto.android.ui.me

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSONObject
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R
import com.brimeto.android.model.TabInfo
import com.brimeto.android.view.nestedrv.ChildRecyclerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.ChannelHolder
import unnamed.ItemMeProfileTabVpBinding
import unnamed.applyTabTextBold

class MeProfileTabVpViewHolder(
    val lifecycleOwner: LifecycleOwner,
    val lifecycleScope: LifecycleCoroutineScope,
    val fragmentManager: FragmentManager,
    parent: ViewGroup
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
    .inflate(R.layout.item_me_profile_tab_vp, parent, false)
) {

    private val binding: ItemMeProfileTabVpBinding = ItemMeProfileTabVpBinding.bind(itemView)
    /**
     * Maps a request type, using the same numbers as the TabInfo types below, to a page index;
     * unknown types fall back to page 0.
     */
    private val typeToPosition = mapOf(
        1 to 0,
        2 to 1,
        3 to 2,
        4 to 3
    )

    //埋点
    private val positionToTabName = mapOf(0 to TAB_POSTS, 1 to TAB_SAVED, 2 to TAB_LIKED, 3 to TAB_VIEWED)
    /**
     * -1 means nothing has been reported yet; onPageSelected ignores a position equal to this
     * value, so reselecting the same page reports nothing.
     */
    private var currentPosition: Int = -1
    /** 下一次选中的来源类型，提前设置；为 null 时由 OnPageChangeListener 自行判断 swipe/click */
    private var pendingSelectType: String? = null
    /**
     * True from SCROLL_STATE_DRAGGING until SCROLL_STATE_IDLE, so a page chosen while a drag is
     * still settling counts as a swipe.
     */
    private var dragging: Boolean = false

    init {
        setupViewPager()
        observeTabRequests()
    }

    private fun observeTabRequests() {
        ChannelHolder.getChannel().observe(lifecycleOwner) { type ->
            if (type == null) return@observe
            // Resetting the value makes the null guard above skip it on any later delivery, so
            // each request moves the pager only once.
            ChannelHolder.getChannel().value = null
            val targetPos = typeToPosition[type] ?: 0
            // When the target is already current, onPageSelected returns early; setting
            // pendingSelectType here would leave it behind and mislabel the next user switch.
            if (targetPos == currentPosition) {
                binding.viewPager.currentItem = targetPos
            } else {
                pendingSelectType = SELECT_AUTO
                binding.viewPager.currentItem = targetPos
            }
            // The shared MeViewModel is scoped to the activity; without a FragmentActivity, no
            // refresh is emitted.
            val activity = itemView.context as? FragmentActivity ?: return@observe
            lifecycleScope.launch {
                // 延迟 1 秒
                delay(1000L)
                ViewModelProvider(activity).get(MeViewModel::class.java)
                    .updateFlow.emit(System.currentTimeMillis())
            }
        }
    }

    private fun setupViewPager() {
        val tabLayout = binding.tabLayout
        tabLayout.applyTabTextBold(600)
        // With four tabs, a limit of 3 keeps every page alive once it has been created.
        binding.viewPager.offscreenPageLimit = 3
        // Only the visible page gets resumed, and getCurrentChildRecyclerView depends on that
        // through isResumed.
        binding.viewPager.adapter = object : FragmentPagerAdapter(
            fragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            private val tabs = listOf(
                TabInfo(1, binding.root.context.getString(R.string.note_account_post)),
                TabInfo(2, binding.root.context.getString(R.string.note_account_saved)),
                TabInfo(3, binding.root.context.getString(R.string.note_account_liked)),
                TabInfo(4, binding.root.context.getString(R.string.note_account_viewed))
            )

            override fun getItem(position: Int): Fragment {
                val tabInfo = tabs[position]
                // Type 2 (saved) has its own fragment; types 1, 3 and 4 share MeNoteFragment,
                // which is given the type.
                return if (tabInfo.type == 2) {
                    SavedFragment.createInstance()
                } else {
                    MeNoteFragment.newInstance(tabInfo.type)
                }
            }

            override fun getCount(): Int = tabs.size

            override fun getPageTitle(position: Int): CharSequence = tabs[position].title
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        dragging = true
                    }
                    ViewPager.SCROLL_STATE_IDLE -> {
                        dragging = false
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                if (position == currentPosition) return
                // For example, tapping the liked tab while idle gives click, dragging to it gives
                // swipe, and a channel request that set auto overrides both.
                val type = pendingSelectType ?: if (dragging) SELECT_SWIPE else SELECT_CLICK
                pendingSelectType = null
                currentPosition = position
                val tabName = positionToTabName[position] ?: TAB_POSTS
                trackTabShow(tabName, type)
            }
        })
        // 默认选中第一个 tab，带上 select_type=default
        pendingSelectType = SELECT_DEFAULT
        binding.viewPager.currentItem = 0
        // If onPageSelected did not run for page 0, the default report is made here, and the
        // pending type is cleared so it is not used for the next switch.
        if (currentPosition < 0) {
            currentPosition = 0
            trackTabShow(TAB_POSTS, SELECT_DEFAULT)
            pendingSelectType = null
        }
        // Posted so it runs after the tabs are laid out; it removes the long-press tooltip from
        // every tab view.
        binding.tabLayout.post { clearTabListeners() }
    }

    private fun clearTabListeners() {
        val tabLayout = binding.tabLayout
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i) ?: continue
            TooltipCompat.setTooltipText(tab.view, null)
        }
    }

    fun getCurrentChildRecyclerView(): ChildRecyclerView? {
        // Takes the first page fragment in the manager that is resumed, which is the visible page;
        // returns null if none is resumed, if it has no view, or if the view has no rv.
        val currentFragment = fragmentManager.fragments.firstOrNull {
            (it is MeNoteFragment || it is SavedFragment) && (it as BaseFragment).isResumed
        }
        return currentFragment?.view?.findViewById(R.id.rv)
    }

    /** 以 resume 类型重新上报当前 tab */
    fun onResume() {
        // Nothing is re-reported before a first selection has been recorded.
        if (currentPosition < 0) return
        val tabName = positionToTabName[currentPosition] ?: TAB_POSTS
        trackTabShow(tabName, SELECT_RESUME)
    }

    /** 选中埋点 */
    private fun trackTabShow(tab: String, selectType: String) {
        // For example, the first default report builds {"tab":"posts","select_type":"default"}; it
        // is sent only when the context is a FordealBaseActivity.
        val json = JSONObject().apply {
            put("tab", tab)
            put("select_type", selectType)
        }.toJSONString()
        (itemView.context as? FordealBaseActivity)?.addTraceEvent(EVENT_TAB_SHOW, json)
    }

    companion object {
        // select_type 取值
        /** 默认选中第一个 tab 时上报 */
        const val SELECT_DEFAULT = "default"
        /** 点击 tab 切换 */
        const val SELECT_CLICK = "click"
        /** 用户手动滑动 ViewPager 切换 */
        const val SELECT_SWIPE = "swipe"
        /** 收到切换 tab 请求后自动切换 */
        const val SELECT_AUTO = "auto"
        /** onResume 时上报 */
        const val SELECT_RESUME = "resume"

        const val EVENT_TAB_SHOW = "event_account_main_tab_show"

        // tab 取值
        const val TAB_POSTS = "posts"
        const val TAB_SAVED = "saved"
        const val TAB_LIKED = "liked"
        const val TAB_VIEWED = "viewed"
    }
}
