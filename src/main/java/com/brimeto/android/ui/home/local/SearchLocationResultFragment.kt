/*
 * Shows the results of a text search for locations as a list, with a clickable header naming the
 * region being searched. Both the results and the region come from the activity-scoped
 * SwitchLocationViewModel, which the fragment observes. Taps, retries and region changes are
 * passed to the host activity through SearchResultListener. Tapping the region name opens
 * SwitchRegionActivity for a result, and onActivityResult compares the chosen region with the
 * current one. The listener is set in onAttach and the model and adapter in onCreate, so both
 * exist before onViewCreated builds the view and starts observing.
 */
package com.brimeto.android.ui.home.local

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brimeto.android.R
import com.brimeto.android.model.RegionInfo
import com.brimeto.android.model.UiState
import com.brimeto.android.postnote.data.LocationAddress
import com.brimeto.android.ui.account.SwitchRegionActivity
import com.brimeto.android.view.Toaster

import kotlin.Pair

import unnamed.BaseFragment
import unnamed.ContextColorCompat
import unnamed.DensityUtils2
import unnamed.FragmentSearchLocationResultBinding
import unnamed.LocationAdapter
import unnamed.ValueObserver

/**
 * 地址文字搜索结果列表
 */
class SearchLocationResultFragment : BaseFragment() {

    companion object {
        /**
         * Request code for the region picker; onActivityResult ignores results that carry any
         * other code.
         */
        const val REQUEST_REGION = 101

        const val TAG = "SearchLocationResultFragment"
    }

    interface SearchResultListener {
        fun onRetry()

        fun onLocationAddressSelected(address: LocationAddress)

        fun onRegionResult(changed: Boolean)
    }

    /**
     * Stays null when the host activity does not implement SearchResultListener, and every
     * callback then does nothing.
     */
    private var listener: SearchResultListener? = null

    /**
     * Reused by setRegionText, which clears it before rebuilding the header.
     */
    private val spannableText = SpannableStringBuilder()

    private lateinit var activityModel: SwitchLocationViewModel

    private lateinit var adapter: LocationAdapter
    private lateinit var binding: FragmentSearchLocationResultBinding

    private fun onRegionChanged(regionInfo: RegionInfo?) {
        if (regionInfo == null) {
            binding.titleView.visibility = View.GONE
        } else {
            binding.titleView.visibility = View.VISIBLE
            setRegionText(regionInfo)
        }
    }

    private fun onRetryClicked(view: View) {
        listener?.onRetry()
    }

    /**
     * An Error state shows its toast only once, using the consumed flag, and then shows the retry
     * view. A Data state carries a pair of a result list and a flag. The "no results" view appears
     * only when the flag is true and the list is empty. For example, Pair(empty list, false) hides
     * the empty view and just clears the list.
     */
    private fun onResultsState(state: UiState<*>) {
        when (state) {
            is UiState.Error -> {
                if (!state.consumed) {
                    state.consumed = true
                    Toaster.showError(state.error)
                }
                binding.emptyView.showRetry()
            }
            is UiState.Data -> {
                val data = state.data as Pair<List<LocationAddress>, Boolean>

                if (data.second && data.first.isEmpty()) {
                    binding.emptyView.showEmpty()
                    binding.emptyView.setEmptyText(getString(R.string.no_results))
                } else {
                    binding.emptyView.hide()
                }

                // The adapter's whole list is replaced and redrawn on every Data state.
                adapter.items.clear()
                adapter.items.addAll(data.first)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun onAddressClicked(address: LocationAddress) {
        listener?.onLocationAddressSelected(address)
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // handlers only touch the binding while it exists.
        activityModel.textSearchResult.observe(
            viewLifecycleOwner,
            ValueObserver { onResultsState(it) })

        activityModel.regionInfo.observe(
            viewLifecycleOwner,
            ValueObserver { onRegionChanged(it) })
    }

    private fun initView() {
        // The waiting state stays visible until the first result state arrives.
        binding.emptyView.showWaiting()
        binding.emptyView.setOnRetryListener { onRetryClicked(it) }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setHasFixedSize(true)
        // Setting this to null turns off item animations when the full list is redrawn with
        // notifyDataSetChanged.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            val inset = DensityUtils2.dpToPx(16f)
            val dividerHeight = DensityUtils2.dpToPx(0.5f)

            val divider = ContextColorCompat
                .getDrawable(requireContext(), R.drawable.shape_list_divider)

            // Draws a 0.5dp line along the top of each attached child except the first, inset 16dp
            // from both sides. With three visible rows, lines appear above rows two and three
            // only.
            override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                val childCount = parent.childCount

                for (index in 0 until childCount) {
                    // 第一项上方不画分割线
                    if (index == 0) {
                        continue
                    }

                    val child = parent.getChildAt(index)

                    val left = parent.left + inset
                    val top = child.top
                    val right = parent.width - inset
                    val bottom = top + dividerHeight

                    divider?.setBounds(left, top, right, bottom)
                    divider?.draw(c)
                }
            }
        })
        binding.recyclerView.adapter = adapter
    }

    /**
     * Builds the text "search_in" followed by the region name. Only the name, from start to the
     * end of the text, is bold, clickable and underlined.
     */
    fun setRegionText(region: RegionInfo) {
        spannableText.clear()

        spannableText.append("${getString(R.string.search_in)} ")
        val start = spannableText.length
        spannableText.append(region.name)

        spannableText.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            spannableText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(requireContext(), SwitchRegionActivity::class.java)
                intent.putExtra("IS_RADIO", true)
                intent.putExtra("region", region.region)
                intent.putExtra("TITLE", getString(R.string.country))
                startActivityForResult(intent, REQUEST_REGION)
            }
        }, start, spannableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableText.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // The underline span also sets the text color, so the link shows in f_blue.
                ds.color = resources.getColor(R.color.f_blue)
                ds.isUnderlineText = true
            }
        }, start, spannableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.titleView.text = spannableText
        // LinkMovementMethod is what routes taps to the ClickableSpan. The transparent highlight
        // removes the tap highlight.
        binding.titleView.movementMethod = LinkMovementMethod.getInstance()
        binding.titleView.highlightColor = Color.TRANSPARENT
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for REQUEST_REGION that carries data and a "region" extra goes on.
        if (resultCode != Activity.RESULT_OK || requestCode != REQUEST_REGION || data == null) {
            return
        }

        val region = data.getStringExtra("region") ?: return
        val regionInfo = activityModel.regionInfo.value

        // A chosen region is only compared when the model already holds a current region.
        if (regionInfo?.region == null) {
            return
        }

        // Choosing the same region reports false and changes nothing. A different region asks the
        // model for the new region's info and resets the results to an empty list with the flag
        // false. That clears the list without showing "no results". It then reports true.
        if (region == regionInfo.region) {
            listener?.onRegionResult(false)
        } else {
            activityModel.getRegionInfo(region)
            activityModel.textSearchResult
                .setValue(UiState.Data(Pair(mutableListOf<LocationAddress>(), false)))
            listener?.onRegionResult(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = context as? SearchResultListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping the model to requireActivity() shares it with the host and any other fragment
        // using the same activity.
        activityModel = ViewModelProvider(requireActivity()).get(SwitchLocationViewModel::class.java)
        adapter = LocationAdapter { onAddressClicked(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchLocationResultBinding
            .inflateWithParent(inflater, container, false)
        // the layout's root view: the binding's field "root" is its inner constraint_layout, already in that root
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }
}
