/*
 * Shows a bottom dialog listing refund reasons for one skuId and reports the one the user picks.
 * onCreateView inflates the layout and stores the binding. onViewCreated then either fills the
 * list or dismisses at once when data is empty. Picking a reason calls the listener, moves the
 * selected flag onto that item, refreshes the affected rows and closes the dialog. showSafely
 * falls back to a commit that allows state loss when the manager's state is already saved.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.mod.refund.R
import com.fd.mod.refund.model.ReasonDetail

class ReasonDialogFragment(
    val skuId: Long,
    val helpText: String?,
    val data: List<ReasonDetail>,
    val listener: RefundReasonListener?
) : BaseBottomDialog<LayoutReasonDialogBinding>() {


    /**
     * Set only in initView, so it exists only when data was non-empty.
     */
    private lateinit var adapter: ReasonAdapter

    private fun initView() {
        dataBindingChecked.reason = this
        dataBindingChecked.reasonText = helpText


        adapter = ReasonAdapter(data, ReasonItemListener())
        dataBindingChecked.recyclerView.layoutManager = LinearLayoutManager(context)
        dataBindingChecked.recyclerView.adapter = adapter
    }


    override fun getContentLayoutId(): Int = R.layout.layout_reason_dialog

    override fun getTitle() = ""

    fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Returns early when the view is null or its params are not FrameLayout params; otherwise
        // the dialog content is stretched to the full parent height.
        val layoutParams = view?.layoutParams as? FrameLayout.LayoutParams ?: return
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view?.layoutParams = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<LayoutReasonDialogBinding>(
            inflater,
            getContentLayoutId(), container, false
        )
        // Must run before dataBindingChecked is read on the next line and in initView.
        setDataBinding(binding)
        return dataBindingChecked.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (data.isNotEmpty()) {
            initView()
        }else{
            dismissAllowingStateLoss()
        }
    }

    override fun showSafely(manager: FragmentManager, tag: String?) {
        // A destroyed manager cannot take the fragment, so the show is silently skipped.
        if (manager.isDestroyed) {
            return
        }
        if (!manager.isStateSaved) {
            super.show(manager, tag)
            return
        }
        // State already saved: add through a transaction that tolerates state loss
        val ft = manager.beginTransaction()
        showInTransaction(ft, tag)
    }

    private fun showInTransaction(ft: FragmentTransaction, tag: String?): Int {
        ft.add(this, tag)
        return ft.commitAllowingStateLoss()
    }

    inner class ReasonItemListener : ReasonClickHandler {

        override fun onItemSelected(item: ReasonDetail) {
            // The listener hears of the choice before the selection flags change; a null listener
            // is skipped.
            listener?.onReasonSelected(skuId, item)
            // Collects every row whose look changes: all previously selected rows plus the new
            // one. For example, if index 2 was selected and index 4 is chosen, rows 2 and 4
            // refresh.
            val recyclerIndexs = mutableListOf<Int>()
            data.forEachIndexed { index, reasonDataModel ->
                if (reasonDataModel.selected) {
                    recyclerIndexs.add(index)
                }
                reasonDataModel.selected = false
            }
            item.selected = true
            val highLightIndex = indexOfItem(data, item)
            if (highLightIndex > -1) {
                recyclerIndexs.add(highLightIndex)
            }
            recyclerIndexs.forEach {
                adapter.notifyItemChanged(it)
            }
            dismissAllowingStateLoss()
        }

        fun onItemHighlighted(item: ReasonDetail) {
        }

        /**
         * Matches by identity (===), not equals, and returns -1 when the item is not in the list.
         */
        fun indexOfItem(dataList: List<ReasonDetail>, item: ReasonDetail): Int {
            dataList.forEachIndexed { index, value ->
                if (value === item) {
                    return index
                }
            }
            return -1
        }
    }

    companion object {
        const val TAG = "ReasonDialogTAG"
    }
}
