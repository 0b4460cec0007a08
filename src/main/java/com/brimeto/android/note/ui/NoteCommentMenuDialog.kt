/*
 * Shows a bottom menu for one comment with copy, edit, delete, report and close actions.
 * newInstance puts the options into the arguments Bundle, and onViewCreated reads them back to
 * hide the rows that don't apply and to attach the click listeners. The host supplies the four
 * callback properties. Each row's click runs its callback, dismisses the dialog with
 * dismissAllowingStateLoss and turns clicks back on after 1000 ms. The layout is inflated once in
 * onCreateView and handed to setDataBinding, and later code reaches it through dataBindingChecked.
 */
package com.brimeto.android.note.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import com.fd.mod.itemdetail.R
import unnamed.BaseBottomDialog
import unnamed.BindingInflater
import unnamed.NoteCommentMenuDialogBinding
import unnamed.hide
import unnamed.RouteRegistry

/**
 * description : 在内容评论列表
 *
 */
class NoteCommentMenuDialog : BaseBottomDialog<NoteCommentMenuDialogBinding>() {

    /**
     * All four callbacks are optional and the host sets them on the instance. Each runs from its
     * row's click listener before the dialog dismisses, and a null callback is skipped.
     */
    var editCallback: (() -> Unit)? = null
    var deleteCallback: (() -> Unit)? = null
    var copyCallback: (() -> Unit)? = null
    var reportCallback: (() -> Unit)? = null

    override fun getTitle() = ""

    override fun getContentLayoutId(): Int =
        R.layout.note_comment_menu_dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The user can close the menu with the back button or an outside tap, as well as with the
        // confirm row.
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ⚠️ 只在这里 inflate 一次
        val binding = BindingInflater.inflate<ViewDataBinding>(
            LayoutInflater.from(activity),
            getContentLayoutId(),
            container,
            false
        ) as NoteCommentMenuDialogBinding
        // The binding is handed over before dataBindingChecked is read on the next line.
        setDataBinding(binding)
        return dataBindingChecked.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments at all, showDelete is false and the content and URL are null, so the
        // delete and report rows are hidden.
        val showDelete = arguments?.getBoolean(KEY_SHOW_DELETE, false) ?: false
        val commentContent = arguments?.getString(KEY_COMMENT_CONTENT)
        val reportUrl = arguments?.getString(KEY_REPORT_URL)

        if (!showDelete) {
            dataBindingChecked.actionContainer.hide()
            dataBindingChecked.dividerMiddle.hide()
        }
        // Either condition hides the middle divider. For example, showDelete true with an empty
        // reportUrl still hides it because of this check.
        if (reportUrl.isNullOrEmpty()) {
            dataBindingChecked.footerContainer.hide()
            dataBindingChecked.dividerMiddle.hide()
        }
        // 点击复制评论内容
        with(dataBindingChecked.menuContainer) {
            this.setOnClickListener {
                // Turning off clicks until the 1000 ms postDelayed on this same view stops a fast
                // double tap from running the copy twice before the dismiss takes effect.
                isClickable = false
                // When commentContent is null, nothing is copied and no toast is shown, but
                // copyCallback still runs.
                commentContent?.let {
                    // 将文本复制到剪贴板
                    (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                        .setPrimaryClip(ClipData.newPlainText("comment", it))
                    Toast.makeText(
                        requireContext(),
                        R.string.copy_success,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                copyCallback?.invoke()
                // dismissAllowingStateLoss lets the dialog close even if the host's state has
                // already been saved.
                dismissAllowingStateLoss()
                postDelayed({
                    isClickable = true
                }, 1000)
            }
        }
        with(dataBindingChecked.contentContainer) {
            this.setOnClickListener {
                isClickable = false
                editCallback?.invoke()
                dismissAllowingStateLoss()
                postDelayed({
                    isClickable = true
                }, 1000)
            }
        }
        with(dataBindingChecked.actionContainer) {
            this.setOnClickListener {
                isClickable = false
                deleteCallback?.invoke()
                dismissAllowingStateLoss()
                postDelayed({
                    isClickable = true
                }, 1000)
            }
        }

        with(dataBindingChecked.footerContainer) {
            this.setOnClickListener {
                isClickable = false
                // The route is opened only when reportUrl is non-null and resolvePath returns
                // non-null. reportCallback runs in every case.
                reportUrl?.let { RouteRegistry.resolvePath(it) }?.apply {
                    open(requireContext())
                }
                reportCallback?.invoke()
                dismissAllowingStateLoss()
                postDelayed({
                    isClickable = true
                }, 1000)
            }
        }

        // The confirm row runs no callback and only closes the menu.
        with(dataBindingChecked.confirmText) {
            this.setOnClickListener {
                isClickable = false
                dismissAllowingStateLoss()
                postDelayed({
                    isClickable = true
                }, 1000)
            }
        }
    }

    companion object {
        const val TAG = "NoteCommentMenuDialog"
        const val KEY_SHOW_DELETE = "showDelete"
        const val KEY_COMMENT_CONTENT = "commentContent"
        const val KEY_REPORT_URL = "reportUrl"

        /**
         * 创建新的 NoteCommentMenuDialog 实例
         */
        fun newInstance(
            showDelete: Boolean = false,
            commentContent: String? = null,
            reportUrl: String? = null
        ): NoteCommentMenuDialog {
            // The options go into arguments because the fragment manager keeps that Bundle when it
            // recreates the fragment.
            return NoteCommentMenuDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_SHOW_DELETE, showDelete)
                    putString(KEY_COMMENT_CONTENT, commentContent)
                    putString(KEY_REPORT_URL, reportUrl)
                }
            }
        }
    }
}
