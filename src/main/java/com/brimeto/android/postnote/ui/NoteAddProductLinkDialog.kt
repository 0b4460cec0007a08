/*
 * Shows a full-screen bottom dialog where the user types a product link and turns it into a short
 * code through the shared view model. Keyboard insets become a bottom margin on the input panel so
 * it rides above the keyboard: from animation callbacks on API 30 and up, from global layout
 * passes below that. Both paths write pendingBottomInset and then call applyBottomMargin, which
 * records what it used in lastAppliedMargin. Results leave through two callbacks:
 * shortCodeCallback after a successful request, and linksCallback from the saved-links child
 * fragment.
 */
package com.brimeto.android.postnote.ui

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.content.DialogInterface

import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels

import com.bumptech.glide.Glide
import com.fd.mod.itemdetail.R
import com.brimeto.android.postnote.viewmodel.NotePostViewModel
import com.brimeto.android.view.Toaster

import kotlin.math.abs

import kotlinx.coroutines.launch

import unnamed.BaseBottomDialog
import androidx.databinding.DataBindingUtil
import androidx.core.graphics.Insets
import unnamed.KeyboardUtils2
import unnamed.NoteAddProductLinkDialogBinding
import unnamed.ViewInsetsHelper
import unnamed.ViewUtils3
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope

/**
 * 添加商品链接
 */
class NoteAddProductLinkDialog : BaseBottomDialog<NoteAddProductLinkDialogBinding>() {

    /**
     * Scoped to the hosting activity, so generateShortUrl runs on the activity's instance and not
     * on one owned by this dialog.
     */
    private val viewModel: NotePostViewModel by activityViewModels()

    /**
     * Receives the short code from a successful request just before the dialog dismisses; it can
     * receive null when the result carries no data.
     */
    var shortCodeCallback: ((shortCode: String?) -> Unit)? = null

    /**
     * Not called here; showSavedLinksFragment forwards it to the saved-links fragment, turning a
     * null selection into an empty list.
     */
    var linksCallback: ((spuIds: List<String>) -> Unit)? = null

    override fun getContentLayoutId(): Int {
        return R.layout.note_add_product_link_dialog
    }

    override fun getContentView(): View? {
        return dataBindingChecked.contentLayout
    }

    override fun getTitle(): String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be stored through setDataBinding before anything reads
        // dataBindingChecked, including getContentView's contentLayout.
        val binding = DataBindingUtil.inflate<NoteAddProductLinkDialogBinding>(
            LayoutInflater.from(activity),
            getContentLayoutId(),
            container, false
        )
        setDataBinding(binding)
        return dataBindingChecked.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only a FrameLayout parent gets the root stretched to full height; under any other parent
        // the layout params stay as they are.
        val layoutParams = view?.layoutParams as? FrameLayout.LayoutParams
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            view?.layoutParams = layoutParams
        }

        dialog?.window?.apply {
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            // With the decor not fitting system windows, the window receives the raw insets,
            // including the IME, which the code below turns into a margin.
            WindowCompat.setDecorFitsSystemWindows(this, false)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The callback runs on every frame of the inset animation, so the panel follows
                // the keyboard as it slides.
                ViewInsetsHelper.setInsetsAnimationCallback(decorView, object :
                    WindowInsetsAnimationCompat.Callback(0) {

                    override fun onProgress(
                        insets: WindowInsetsCompat,
                        runningAnimations: MutableList<WindowInsetsAnimationCompat>
                    ): WindowInsetsCompat {

                        pendingBottomInset = calculateKeyboardHeight(insets)

                        applyBottomMargin()

                        return insets
                    }
                })
            } else {
                // Below API 30 every layout pass re-reads the root insets. The listener removes
                // itself once a margin has been applied and the keyboard inset has dropped back to
                // zero.
                dataBindingChecked.root.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val rootInsets = ViewInsetsHelper.getRootWindowInsets(dataBindingChecked.root)
                            ?: return

                        pendingBottomInset = calculateKeyboardHeight(rootInsets)

                        applyBottomMargin()

                        if (lastAppliedMargin != 0 && pendingBottomInset == 0) {
                            dataBindingChecked.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })
            }
        }

        dialog?.window?.apply {
            // On API 30 and up ADJUST_NOTHING stops the window from resizing, so the margin is the
            // only shift; below that only the visible state is requested.
            setSoftInputMode(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                } else {
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                }
            )
        }

        // onResume also posts focusInputAfterDelay, so on first show the focus request is
        // scheduled twice.
        lifecycleScope.launchWhenResumed {
            //延迟弹起键盘
            focusInputAfterDelay()
        }
    }

    /**
     * Latest keyboard height from calculateKeyboardHeight, written by whichever inset path is
     * active.
     */
    var pendingBottomInset = 0

    /**
     * Largest margin applied so far. Because applyBottomMargin acts only on a larger value, a
     * later zero inset leaves the panel where it was.
     */
    var lastAppliedMargin = 0

    private fun calculateKeyboardHeight(insets: WindowInsetsCompat): Int {
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        // The system bars are taken off the keyboard insets and each side is clamped at zero.
        // Example: a keyboard bottom of 948 over a bar bottom of 80 gives a height of 868.
        val keyboardInsets = Insets.max(Insets.subtract(imeInsets, systemBarsInsets), Insets.NONE)
        return abs(keyboardInsets.top - keyboardInsets.bottom)
    }

    // Moves the input panel up by the keyboard height; only ever grows the margin
    fun applyBottomMargin() {
        // Example: pending 868 over last 0 sets the margin to 868 and records 868; a later pending
        // 0 changes nothing.
        if (pendingBottomInset > lastAppliedMargin) {
            if (pendingBottomInset > 0) {
                dataBindingChecked.inputPanel.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = pendingBottomInset
                }
            } else {
                dataBindingChecked.inputPanel.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = 0
                }
            }
            lastAppliedMargin = pendingBottomInset
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dataBindingChecked.orText.text = "${getString(R.string.email_verify_or)} "

        // Underlines the whole text the layout already gave savedLinksText.
        val spannableContent = SpannableString(dataBindingChecked.savedLinksText.text)
        spannableContent.setSpan(UnderlineSpan(), 0, spannableContent.length, 0)
        dataBindingChecked.savedLinksText.text = spannableContent

        // A tap on the root backdrop dismisses; clicks stay off for one second, the same debounce
        // the other buttons use.
        dataBindingChecked.root.setOnClickListener {
            dataBindingChecked.root.isClickable = false
            dismissAllowingStateLoss()
            dataBindingChecked.root.postDelayed({
                dataBindingChecked.root.isClickable = true
            }, 1000)
        }

        dataBindingChecked.clearButton.setOnClickListener {
            dataBindingChecked.clearButton.isClickable = false
            dataBindingChecked.inputEdit.setText("")
            dataBindingChecked.clearButton.postDelayed({
                dataBindingChecked.clearButton.isClickable = true
            }, 1000)
        }

        dataBindingChecked.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Confirm and clear follow whether the field is empty. Whitespace-only text still
            // counts as non-empty and is sent trimmed.
            override fun afterTextChanged(s: Editable?) {
                val isEnable = !(s.isNullOrEmpty())
                dataBindingChecked.confirmButton.isEnabled = isEnable
                dataBindingChecked.clearButton.visibility = if (isEnable) View.VISIBLE else View.INVISIBLE
            }
        })

        val onSubmit = Runnable {
            dataBindingChecked.confirmButton.isClickable = false
            val input = dataBindingChecked.inputEdit.text.toString().trim()
            // Runs in the activity's lifecycleScope, so the request can finish and call back after
            // this dialog is gone.
            mActivity.lifecycleScope.launch {
                showLoading()
                val result = viewModel.generateShortUrl(input)
                hideLoading()
                // On success the callback fires and the dialog closes; on failure only a toast
                // shows and the input stays for editing.
                if (result.isSuccess) {
                    shortCodeCallback?.invoke(result.data?.shortCode)
                    dismissAllowingStateLoss()
                } else {
                    Toaster.show(result.message)
                }
            }
            // Re-enabled after one second whether or not the request has finished.
            dataBindingChecked.confirmButton.postDelayed({
                dataBindingChecked.confirmButton.isClickable = true
            }, 1000)
        }

        dataBindingChecked.confirmButton.setOnClickListener {
            onSubmit.run()
        }

        dataBindingChecked.closeView.setOnClickListener {
            dataBindingChecked.closeView.isClickable = false
            dismissAllowingStateLoss()
            dataBindingChecked.closeView.postDelayed({
                dataBindingChecked.closeView.isClickable = true
            }, 1000)
        }

        dataBindingChecked.savedLinksText.setOnClickListener {
            dataBindingChecked.savedLinksText.isClickable = false
            showSavedLinksFragment()
            dataBindingChecked.savedLinksText.postDelayed({
                dataBindingChecked.savedLinksText.isClickable = true
            }, 1000)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Clears the decor view's insets callback on detach, as onDismiss and onDestroyView
            // also do, so the window stops calling into this dialog.
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }

                override fun onViewDetachedFromWindow(v: View) {
                    dialog?.window?.let {
                        ViewInsetsHelper.setInsetsAnimationCallback(it.decorView, null)
                    }
                }
            })
        }
    }

    private fun showSavedLinksFragment() {
        val fragment = NoteAddLinksFromSavedListFragment.newInstance().apply {
            // If linksCallback is null the fragment gets no listener at all.
            onSelectionChanged = linksCallback?.let { callback -> { links: List<String>? -> callback(links.orEmpty()) } }
        }
        // Added with a back-stack entry, so Back removes the list and returns to the input, with
        // the keyboard hidden while the list shows.
        childFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, fragment)
            addToBackStack("")
            commit()
        }
        hideKeyboard()
    }

    /**
     * Waits the delay, 200 ms by default, before showing the keyboard and focusing the field.
     */
    fun focusInputAfterDelay(delayInMs: Long = 200) {
        dataBindingChecked.inputEdit.postDelayed({
            KeyboardUtils2.showKeyboard(dataBindingChecked.inputEdit)
            dataBindingChecked.inputEdit.requestFocus()
        }, delayInMs)
    }

    private fun hideKeyboard() {
        KeyboardUtils2.hideKeyboard(dataBindingChecked.inputEdit)
    }

    override fun onResume() {
        super.onResume()
        focusInputAfterDelay()
    }

    private fun showLoading() {
        // The GIF is loaded into loadingImage again on every show.
        Glide.with(mActivity).asGif()
            .load(R.drawable.loading)
            .into(dataBindingChecked.loadingImage)
        ViewUtils3.show(dataBindingChecked.loadingLayout)
    }

    private fun hideLoading() {
        ViewUtils3.hide(dataBindingChecked.loadingLayout)
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.let {
                ViewInsetsHelper.setInsetsAnimationCallback(it.decorView, null)
            }
        }
        super.onDismiss(dialogInterface)
    }

    override fun onDestroyView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.let {
                ViewInsetsHelper.setInsetsAnimationCallback(it.decorView, null)
            }
        }
        super.onDestroyView()
    }

    companion object {
        /**
         * Tag for callers showing this dialog; it is not used in this class.
         */
        const val TAG = "NoteAddProductLink"

        fun createInstance(): NoteAddProductLinkDialog {
            return NoteAddProductLinkDialog()
        }
    }
}
