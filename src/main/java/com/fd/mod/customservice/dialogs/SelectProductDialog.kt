/*
 * Shows a bottom dialog listing recently viewed products in a three-column grid, fetched from the
 * consult service when the dialog's activity is created. Tapping a product, or the manual-service
 * entry, passes the choice and the question type to onItemSelected and then dismisses the dialog.
 * The manual-service entry is hidden while the activity-scoped chat model reports an active
 * session.
 */
package com.fd.mod.customservice.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.fd.lib.utils.ApiCallback
import com.fd.lib.utils.ApiResult
import com.fd.lib.utils.LifeScopeTask
import com.fd.mod.customservice.R
import com.fd.mod.customservice.adapter.ProductAdapter
import com.fd.mod.customservice.api.ConsultService
import com.fd.mod.customservice.models.CsItemInfo
import com.fd.mod.customservice.utils.DecorationUtils
import com.fd.mod.customservice.viewmodels.ChatModelFactory
import com.fd.mod.customservice.viewmodels.IMChatModel
import com.brimeto.android.dialog.BaseDialogFragment
import com.brimeto.android.util.DimensUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectProductDialog : BaseDialogFragment() {

    companion object {
        private const val QUESTION_TYPE = "QUESTION_TYPE"
        private const val RESELECT = "RESELECT"

        /**
         * Both values go into the arguments bundle; a null questionType is later reported as an
         * empty string.
         */
        fun createInstance(
            questionType: String? = null, isReselect: Boolean = false
        ): SelectProductDialog {
            return SelectProductDialog().apply {
                arguments = Bundle().apply {
                    putString(QUESTION_TYPE, questionType)
                    putBoolean(RESELECT, isReselect)
                }
            }
        }
    }

    private var adapter = ProductAdapter()
    private var reselect = false

    /**
     * Scoped to the host activity, so this dialog shares its IMChatModel instance with the
     * activity's other fragments.
     */
    private val mChatModel: IMChatModel by activityViewModels { ChatModelFactory(mActivity) }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_select_product
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setWindowParam(Gravity.BOTTOM)

        // The adapter, the spacing decoration and a three-column grid layout are all set on the
        // same RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.rv_recent_view).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_recent_view).addItemDecoration(
            DecorationUtils.Builder().setSpacing(
                DecorationUtils.SpacingDecoration(
                    DimensUtil.toPx(12f), DimensUtil.toPx(12f), 0, DimensUtil.toPx(12f)
                )
            ).build()
        )
        requireView().findViewById<RecyclerView>(R.id.rv_recent_view).layoutManager = GridLayoutManager(activity, 3)
        // Retry re-runs the whole load, which shows the waiting state again.
        empty_view.setOnRetryListener { loadRecentItems() }

        adapter.setOnItemClick {
            finishWithSelection(it)
        }

        if (mChatModel.isSessionActive()) {
            group_manual_services.visibility = View.GONE
        } else {
            group_manual_services.visibility = View.VISIBLE
        }

        // Choosing manual service closes the dialog without a product
        requireView().findViewById<View>(R.id.tv_manual_services).setOnClickListener {
            finishWithSelection(null)
        }

        loadRecentItems()
        requireView().findViewById<View>(R.id.iv_close).setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun finishWithSelection(item: CsItemInfo?) {
        // The listener runs before the dismiss and gets null for manual service; a missing
        // question type becomes "".
        onItemSelected?.invoke(item, arguments?.getString(QUESTION_TYPE) ?: "");
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFromBottom)
        reselect = arguments?.getBoolean(RESELECT) ?: false
    }

    private fun loadRecentItems() {
        // The callback is tied to this dialog: onStart shows waiting, onError offers retry, and
        // onSuccess fills the grid.
        val callback = object : ApiCallback<List<CsItemInfo>>(this@SelectProductDialog) {
            override fun onError(e: ApiResult) {
                empty_view.showRetry()
            }

            override fun onSuccess(data: List<CsItemInfo>) {
                empty_view.hide()
                // Clearing first makes a retry replace the list instead of appending to it.
                adapter.items.clear()
                adapter.items.addAll(data)
                adapter.notifyDataSetChanged()
            }

            override fun onStart() {
                empty_view.showWaiting()
            }
        }
        LifeScopeTask(callback).launch {
            // Only the service request runs on the IO dispatcher; the result checks below continue
            // in the launch's own context.
            val resource = withContext(Dispatchers.IO) {
                ConsultService.FACTORY.getService().recentItemList()
            }
            // A failed response reports its code and message, and a success with null data also
            // counts as an error, so both end in the retry view.
            if (!resource.isSuccess) {
                onError(resource.code, resource.msg)
                return@launch
            }
            val item = resource.data
            if (item == null) onError()
            else onSuccess(item)

        }

    }

    /**
     * Set by the caller after createInstance; while it is null, a selection only dismisses the
     * dialog.
     */
    var onItemSelected: ((CsItemInfo?, String) -> Unit)? = null
}
