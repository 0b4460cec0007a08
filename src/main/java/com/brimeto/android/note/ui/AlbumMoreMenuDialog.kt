/*
 * Shows a bottom menu with add-post, manage, edit, delete and cancel buttons. The caller passes
 * one callback per action to show, which stores them in fields before the dialog is shown. Each
 * action button runs its callback and then dismisses, and cancel only dismisses. The callbacks
 * live only in memory and are cleared in onDestroyView, so an instance recreated by the system has
 * none, and its buttons just close it.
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
import unnamed.DialogAlbumMoreMenuBinding

class AlbumMoreMenuDialog : BaseBottomDialog<DialogAlbumMoreMenuBinding>() {
    override fun getContentLayoutId(): Int =
        ItemDetailResources.layout.dialog_album_more_menu
    override fun getTitle(): String =
        ""
    override fun getContentView(): View? =
        dataBindingChecked.cancelButton

    /**
     * Not stored in arguments or saved state, so they are lost whenever the fragment is recreated.
     */
    private var onAddPost: (() -> Unit)? = null
    private var onManage: (() -> Unit)? = null
    private var onEdit: (() -> Unit)? = null
    private var onDelete: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be set before dataBindingChecked is read in the lines below.
        setDataBinding(
            BindingInflater.inflate(
                inflater,
                getContentLayoutId(), container, false
            )
        )
        dataBindingChecked.addPostButton.setOnClickListener(::onAddPostClick)
        dataBindingChecked.manageButton.setOnClickListener(::onManageClick)
        dataBindingChecked.editButton.setOnClickListener(::onEditClick)
        dataBindingChecked.deleteButton.setOnClickListener(::onDeleteClick)
        dataBindingChecked.cancelButton.setOnClickListener(::onCancelClick)
        return dataBindingChecked.root
    }

    /**
     * Dropping the callbacks releases whatever the caller's lambdas captured once the views are
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onAddPost = null
        onManage = null
        onEdit = null
        onDelete = null
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onAddPostClick(view: View) {
        // The safe call means a missing callback still dismisses the menu.
        onAddPost?.invoke()
        dismissAllowingStateLoss()
    }

    private fun onManageClick(view: View) {
        onManage?.invoke()
        dismissAllowingStateLoss()
    }

    private fun onEditClick(view: View) {
        onEdit?.invoke()
        dismissAllowingStateLoss()
    }

    private fun onDeleteClick(view: View) {
        onDelete?.invoke()
        dismissAllowingStateLoss()
    }

    /**
     * Handles only the iv_cancel id, and clicks from any other view are ignored here.
     */
    override fun onClick(v: View?) {
        if (v?.id == CommonResources.id.iv_cancel) {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val TAG = "AlbumMoreMenuDialog"
        fun show(
            fragmentManager: FragmentManager,
            onAddPost: () -> Unit,
            onManage: () -> Unit,
            onEdit: () -> Unit,
            onDelete: () -> Unit
        ): AlbumMoreMenuDialog {
            // The callbacks are assigned before showSafely, so they are already set when
            // onCreateView wires the buttons, and the instance is returned to the caller.
            return AlbumMoreMenuDialog()
                .apply {
                    this.onAddPost = onAddPost
                    this.onManage = onManage
                    this.onEdit = onEdit
                    this.onDelete = onDelete
                }
                .apply {
                    showSafely(fragmentManager, TAG)
                }
        }
    }
}
