/*
 * Shows a bottom menu offering save-as-mine, delete and cancel, built the same way as the album
 * menu. The show function stores the two callbacks in fields and then shows the dialog. Each
 * action runs its callback and then dismisses, and the callbacks are cleared in onDestroyView, so
 * a system-recreated instance only dismisses.
 */
package com.brimeto.android.note.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.fd.lib.common.CommonResources
import com.fd.mod.itemdetail.ItemDetailResources
import unnamed.BaseBottomDialog
import unnamed.BindingInflater
import unnamed.DialogInspiredMoreMenuBinding

class InspiredMoreMenuDialog : BaseBottomDialog<DialogInspiredMoreMenuBinding>() {
    override fun getContentLayoutId(): Int =
        ItemDetailResources.layout.dialog_inspired_more_menu

    override fun getTitle(): String =
        ""

    override fun getContentView(): View? =
        dataBindingChecked.cancelButton

    /**
     * Held only in memory and not restored after recreation.
     */
    private var onSaveAsMine: (() -> Unit)? = null
    private var onDelete: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is set first because every dataBindingChecked access below depends on it.
        setDataBinding(
            BindingInflater.inflate(
                inflater,
                getContentLayoutId(), container, false
            )
        )
        dataBindingChecked.saveAsMineButton.setOnClickListener(::onSaveAsMineClick)
        dataBindingChecked.deleteButton.setOnClickListener(::onDeleteClick)
        dataBindingChecked.cancelButton.setOnClickListener(::onCancelClick)
        return dataBindingChecked.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the callbacks frees anything the caller's lambdas captured.
        onSaveAsMine = null
        onDelete = null
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onSaveAsMineClick(view: View) {
        // The callback runs before the dismiss, and a null callback just closes the menu.
        onSaveAsMine?.invoke()
        dismissAllowingStateLoss()
    }

    private fun onDeleteClick(view: View) {
        onDelete?.invoke()
        dismissAllowingStateLoss()
    }

    /**
     * Only the iv_cancel id dismisses, and other views fall through with no effect.
     */
    override fun onClick(v: View?) {
        if (v?.id == CommonResources.id.iv_cancel) {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val TAG = "InspiredMoreMenuDialog"
        fun show(
            fragmentManager: FragmentManager,
            onSaveAsMine: () -> Unit,
            onDelete: () -> Unit
        ): InspiredMoreMenuDialog {
            // The callbacks are set before showSafely so they exist by the time the buttons are
            // wired, and the shown instance is returned.
            return InspiredMoreMenuDialog()
                .apply {
                    this.onSaveAsMine = onSaveAsMine
                    this.onDelete = onDelete
                }
                .apply {
                    showSafely(fragmentManager, TAG)
                }
        }
    }
}
