/*
 * Bottom dialog that lists cancel reasons and hands the chosen one to a callback. onCreate copies
 * the "data" list from the arguments into items, or dismisses when it is missing or empty.
 * onViewCreated then builds the adapter over that same list, so the steps depend on this order.
 * The cancel button passes the first selected item through validateSelection to onSelected, and
 * the close, no and empty-area views just dismiss.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.R
import com.fd.mod.refund.model.CancelReasonConfig

open class RefundCancelDialog : BaseBottomDialog<RefundCancelBinding>() {
    var adapter: CancelReasonAdapter? = null
    /**
     * If this is null, a valid submission does nothing, and submitSelection never dismisses the
     * dialog itself.
     */
    var onSelected: ((CancelReasonConfig) -> Unit)? = null
    /**
     * The adapter receives this same list, and submitSelection reads the selected flags on these
     * objects.
     */
    var items: MutableList<CancelReasonConfig> = mutableListOf()


    override fun getTitle(): String {
        return ""
    }

    override fun getContentLayoutId(): Int {
        return com.fd.mod.refund.R.layout.layout_refund_cancel_dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = arguments?.getParcelableArrayList<CancelReasonConfig>("data")
        if (data.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        // Clearing first keeps a repeated onCreate from duplicating reasons.
        items.clear()
        items.addAll(data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This must run before any dataBindingChecked access in initView.
        setDataBinding(RefundCancelBinding.inflate(inflater, container, false))
        return dataBindingChecked.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
            params.height = FrameLayout.LayoutParams.MATCH_PARENT
            view?.layoutParams = params
        }
    }

    open fun initView() {
        adapter = CancelReasonAdapter(items) {
            // The adapter calls this with a position, and the list scrolls to it.
            dataBindingChecked.recycler.scrollToPosition(it)
        }
        dataBindingChecked.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RefundCancelDialog.adapter
        }
        dataBindingChecked.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        dataBindingChecked.btnNo.setOnClickListener { dismissAllowingStateLoss() }
        // These three dismiss without calling onSelected.
        dataBindingChecked.viewEmpty.setOnClickListener { dismissAllowingStateLoss() }
        dataBindingChecked.btnCancel.setOnClickListener { submitSelection() }
    }

    fun submitSelection() {
        // If several items are marked, the earliest in the list wins.
        val selected = items.firstOrNull { it.selected }
        if (!validateSelection(selected)) {
            return
        }
        // The non-null assertion depends on validateSelection rejecting null, so an override that
        // accepts null would throw here.
        onSelected?.invoke(selected!!)
    }

    open fun validateSelection(selected: CancelReasonConfig?): Boolean {
        return if (selected == null) {
            // A missing selection shows a short toast and blocks the callback.
            Toast.makeText(context, R.string.please_select_item.getStringRes(), Toast.LENGTH_SHORT).show()
            false
        } else {
            true
        }
    }
}
