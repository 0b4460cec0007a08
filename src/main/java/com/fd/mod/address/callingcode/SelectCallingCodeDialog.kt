/*
 * Shows a bottom sheet listing regions with their calling codes, lets the user pick one, and
 * reports the pick to the host activity or parent fragment. The list lives in an activity-scoped
 * view model, so reopening the sheet reuses it; only an empty list triggers a repository load.
 * That load shows a waiting state, then either fills the adapter or shows a retry state with an
 * error toast. The region passed in the arguments marks the highlighted row and decides where the
 * list scrolls, and picking a row updates that marker, notifies the listener and dismisses the
 * sheet.
 */
package com.fd.mod.address.callingcode

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.mod.address.R
import com.fd.mod.address.add.dialog.AddressRegionRepository
import com.brimeto.android.ui.trade.model.address.District
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Job
import unnamed.AddressSheetBinding
import unnamed.BaseBottomDialog
import unnamed.CallingCodeViewModel
import unnamed.ItemBindingBase
import unnamed.OnRegionSelectedListener

class SelectCallingCodeDialog : BaseBottomDialog<AddressSheetBinding>() {

    companion object {
        const val TAG = "SelectCallingCodeDialog"
        const val ARG_SELECTED_REGION = "selectedRegion"

        /**
         * Reuses a fragment already registered under TAG instead of creating a second one, and
         * does nothing if that fragment is already added. A reused instance keeps its original
         * arguments, so selectedRegion is only applied when a new instance is built.
         */
        fun show(fm: FragmentManager, selectedRegion: String? = null) {
            if (fm.findFragmentByTag(TAG) is SelectCallingCodeDialog && (fm.findFragmentByTag(TAG) as SelectCallingCodeDialog).isAdded) {
                return
            }
            val dialogInstance = if (fm.findFragmentByTag(TAG) is SelectCallingCodeDialog) {
                fm.findFragmentByTag(TAG) as SelectCallingCodeDialog
            } else {
                SelectCallingCodeDialog().apply {
                    arguments = Bundle().apply {
                        putString(ARG_SELECTED_REGION, selectedRegion)
                    }
                }
            }
            dialogInstance.show(fm, TAG)
        }
    }

    override fun getContentLayoutId(): Int = R.layout.dialog_select_calling_code

    override fun getTitle(): String {
        return ""
    }

    private lateinit var viewModel: CallingCodeViewModel

    private var listener: OnRegionSelectedListener? = null
    private var adapter: RegionAdapter? = null
    private var selectedRegion: String? = null

    private var loadJob: Job? = null

    private val repository = AddressRegionRepository()

    private fun onBackClick(v: View) {
        dismissAllowingStateLoss()
    }

    private fun onRetryClick(v: View) {
        loadData()
    }

    /**
     * Giving the content a click listener makes it consume taps, so they do not reach rlRoot,
     * whose click dismisses the sheet.
     */
    private fun onNoOpClick(v: View) {
        // 不处理空白区域点击事件
    }

    private fun onDismissClick(v: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Stretches the sheet's root to full height only when its layout params are FrameLayout
     * params; any other type is left unchanged.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val layoutParams = view?.layoutParams as? FrameLayout.LayoutParams
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            view?.layoutParams = layoutParams
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<AddressSheetBinding>(
            inflater,
            getContentLayoutId(),
            container,
            false
        )
        setDataBinding(binding)
        // Returns the root of the binding just stored by setDataBinding.
        return dataBindingChecked.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = requireActivity()
        // Scoped to the activity rather than this dialog, so loaded districts survive dismissing
        // and reopening the sheet.
        viewModel = ViewModelProvider(activity).get(CallingCodeViewModel::class.java)
        // Prefers the host context, then the parent fragment; if neither implements the interface,
        // picks are not reported but the sheet still dismisses.
        listener = context as? OnRegionSelectedListener ?: parentFragment as? OnRegionSelectedListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedRegion = arguments?.getString(ARG_SELECTED_REGION)
        adapter = RegionAdapter()
        with(dataBindingChecked) {
            btnBack.setOnClickListener { v: View -> onBackClick(v) }
            llContent.setOnClickListener { v: View -> onNoOpClick(v) }
            rlRoot.setOnClickListener { v: View -> onDismissClick(v) }
            rvRegions.layoutManager = LinearLayoutManager(requireContext())
            rvRegions.setHasFixedSize(true)
            rvRegions.itemAnimator = null
            rvRegions.adapter = adapter
            pageStatusView.setOnRetryListener { v: View -> onRetryClick(v) }

            // If region list is already loaded, show it directly; otherwise load it
            if (viewModel.districts.isEmpty()) {
                pageStatusView.showWaiting()
                loadData()
            } else {
                adapter?.setDistricts(viewModel.districts)
                adapter?.scrollToSelected()
            }
        }

    }

    private fun loadData() {
        // Cancels any earlier request so a retry during a load cannot leave two results racing to
        // fill the list.
        loadJob?.cancel()
        loadJob = lifecycleScope.launchWhenCreated {
            val (list, error) = repository.getCallingCodeList()
            // Success needs both a null error and a non-null list. An empty list still counts as
            // success, so the status view hides, and the next open loads again because districts
            // stays empty.
            if (error == null && list != null) {
                // Replaces rather than appends, so repeated loads never duplicate entries.
                viewModel.districts.clear()
                viewModel.districts.addAll(list)
                dataBindingChecked.pageStatusView.hide()
                adapter?.setDistricts(viewModel.districts)
                adapter?.scrollToSelected()
            } else {
                dataBindingChecked.pageStatusView.showRetry()
                Toaster.showError(error)
            }
        }
    }

    private inner class RegionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The adapter keeps its own copy, so changes to viewModel.districts appear only after
         * setDistricts is called again.
         */
        private val districts = ArrayList<District>()

        fun setDistricts(list: List<District>) {
            districts.clear()
            districts.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * Uses the first case-insensitive match and puts the row four positions above it at the
         * top, clamped at zero. For example, index 10 scrolls to position 6 and index 2 scrolls to
         * 0. With no match, the list does not scroll.
         */
        fun scrollToSelected() {
            val idx = districts.indexOfFirst { item ->
                item.region.equals(selectedRegion, true)
            }
            if (idx >= 0) {
                val lm = dataBindingChecked.rvRegions.layoutManager as? LinearLayoutManager
                lm?.scrollToPositionWithOffset(maxOf(0, idx - 4), 0)
            }
        }

        private inner class CodeViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_select_calling_code, parent, false
            )
        ) {

            val binding: ItemBindingBase = ItemBindingBase.bind(itemView)

            fun bind(country: District) {

                // The calling code has every '+' stripped and one prepended, so "86" and "+86"
                // both show "+86", and a null code shows empty text.
                with(binding) {

                    // load image
                    Glide.with(ivIcon)
                        .load(country.imgUrl)
                        .into(ivIcon)

                    // bind calling code
                    tvCallingCode.text = country.callingCode?.let { "+${it.replace("+", "")}" } ?: ""

                    // bind region name
                    tvRegionName.text = if (TextUtils.isEmpty(country.localValue))
                        // The name falls back to value, or empty text, only when localValue is
                        // null or empty.
                        country.value ?: "" else country.localValue

                    // Uses the same case-insensitive comparison as scrollToSelected, so the
                    // highlighted row matches the scroll target. Both branches set state
                    // explicitly because recycled views keep their last values.
                    if (country.region.equals(selectedRegion, true)) {
                        root.isSelected = true
                        ivSelected.visibility = View.VISIBLE
                    } else {
                        root.isSelected = false
                        ivSelected.visibility = View.GONE
                    }

                    // bind click event
                    root.setOnClickListener { onItemClick(country, it) }

                }

            }

            /**
             * selectedRegion is updated before the redraw so the rows rebind with the new
             * highlight. Then the listener receives the district, and the sheet closes.
             */
            private fun onItemClick(country: District, v: View) {
                selectedRegion = country.region
                notifyDataSetChanged()
                listener?.onRegionSelected(country)
                dismissAllowingStateLoss()
            }

        }

        override fun getItemCount(): Int = districts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return CodeViewHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only ever returns CodeViewHolder, so this check passes for every
            // row.
            if (holder is CodeViewHolder) {
                holder.bind(districts[position])
            }
        }

    }

}
