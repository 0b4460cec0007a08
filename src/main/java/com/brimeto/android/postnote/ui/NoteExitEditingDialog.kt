/*
 * Bottom dialog that asks whether to leave note editing: exit runs the exit callback, save runs
 * the draft callback, and cancel only closes. Every button logs a click event tagged with its
 * action and a source label before it dismisses the dialog. The companion show() stores the
 * callbacks and the source on a fresh instance before showing it. onDestroyView clears the
 * callbacks so the dialog keeps no reference to the caller once its view is gone.
 */
package com.brimeto.android.postnote.ui

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.fd.lib.common.CommonResources
import com.fd.mod.itemdetail.ItemDetailResources
import unnamed.ActivityAware
import unnamed.BaseBinding2
import unnamed.BaseBottomDialog
import unnamed.ReviewTrackHelper
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight

class NoteExitEditingDialog : BaseBottomDialog<BaseBinding2>() {

    /**
     * This is a getter rather than a stored value, so each use reads the base class's current
     * binding.
     */
    private val binding get() = dataBindingChecked

    /**
     * Both callbacks are nullable here, and a null one leaves its button to log and dismiss only.
     */
    private var onExitEditing: (() -> Unit)? = null
    private var onSaveDraft: (() -> Unit)? = null
    /**
     * Source label sent with every click event; it stays "other" unless show() passes another
     * value.
     */
    private var from: String = "other"

    /**
     * Zeroes the container's top margin, gone-top margin and padding; this is skipped when the
     * container is missing or its params are not ConstraintLayout params.
     */
    override fun onContentViewCreated(content: View) {
        // 去掉 container 上的顶部偏移和内边距
        val container = content.findViewById<View>(CommonResources.id.fl_container)
        (container?.layoutParams as? ConstraintLayout.LayoutParams)?.also { params ->
            params.topMargin = 0
            params.goneTopMargin = 0
            // Reassigning layoutParams makes the view apply the changed margins.
            container.layoutParams = params
            container.setPadding(0, 0, 0, 0)
        }
    }

    override fun getContentLayoutId(): Int = ItemDetailResources.layout.dialog_note_exit_editing

    override fun getTitle(): String = ""

    override fun onDestroyView() {
        super.onDestroyView()
        onExitEditing = null
        onSaveDraft = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        binding.tvExit.setTextWeight(600, true)
        binding.tvSave.setTextWeight(600, true)
        binding.tvCancel.setTextWeight(600, true)

        // Logged on each view creation, so a recreated view logs another show event.
        ReviewTrackHelper.trackEvent(
            activity as? ActivityAware,
            aid = "note_exit_editing_show",
        )

        // The exit callback runs before dismissal, while the dialog is still attached.
        binding.tvExit.setOnThrottledClickListener(1000L) {
            val json = ReviewTrackHelper.buildFromActionJson(
                from = from,
                action = "exit",
            )
            ReviewTrackHelper.trackEvent(
                activity as? ActivityAware,
                aid = "note_exit_editing_click",
                apar = json,
            )
            onExitEditing?.invoke()
            // Dismisses even if the host's state has already been saved, instead of throwing.
            dismissAllowingStateLoss()
        }

        binding.tvSave.setOnThrottledClickListener(1000L) {
            val json = ReviewTrackHelper.buildFromActionJson(
                from = from,
                action = "save",
            )
            ReviewTrackHelper.trackEvent(
                activity as? ActivityAware,
                aid = "note_exit_editing_click",
                apar = json,
            )
            onSaveDraft?.invoke()
            dismissAllowingStateLoss()
        }

        // Cancel logs and dismisses without calling either callback.
        binding.tvCancel.setOnThrottledClickListener(1000L) {
            val json = ReviewTrackHelper.buildFromActionJson(
                from = from,
                action = "cancel",
            )
            ReviewTrackHelper.trackEvent(
                activity as? ActivityAware,
                aid = "note_exit_editing_click",
                apar = json,
            )
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val TAG = "NoteExitEditingDialog"

        /**
         * Returns the shown instance so the caller can keep a handle to it.
         */
        fun show(
            fragmentManager: FragmentManager,
            onExitEditing: () -> Unit,
            onSaveDraft: () -> Unit,
            from: String = "other",
        ): NoteExitEditingDialog {
            val dialog = NoteExitEditingDialog().apply {
                this.onExitEditing = onExitEditing
                this.onSaveDraft = onSaveDraft
                this.from = from
            }
            dialog.showSafely(fragmentManager, TAG)
            return dialog
        }
    }
}
