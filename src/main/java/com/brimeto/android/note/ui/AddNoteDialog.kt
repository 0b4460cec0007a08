/*
 * Shows a full-screen sheet where the user picks photo or video, and reports the choice to the
 * parent FragmentManager as a fragment result. The result key is the dialog's tag, which is TAG
 * when opened through show, and RESULT_KEY holds CLICK_PHOTO or CLICK_VIDEO. Tapping outside the
 * content cancels without a result. Every dismissal, whether by cancel or by a choice, calls the
 * host activity if it implements DismissListener.
 */
package com.brimeto.android.note.ui

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fd.lib.common.CommonResources
import com.fd.mod.itemdetail.ItemDetailResources
import unnamed.DialogAddNoteBinding
import com.brimeto.android.util.WindowUtils
import unnamed.setNavigationBarAppearance
import unnamed.setOnThrottledClickListener

/**
 * 添加笔记弹窗
 */
class AddNoteDialog : DialogFragment() {

    /**
     * Set in onCreateView, so initView, which onViewCreated calls, must run after it.
     */
    private lateinit var binding: DialogAddNoteBinding

    /**
     * Stays null unless the host activity implements DismissListener.
     */
    private var listener: DismissListener? = null

    /**
     * The first onStart plays the bottom entry animation and sets this flag, so later onStart
     * calls use the restore style instead. The flag is a plain field, so a recreated instance
     * starts from false again.
     */
    var animated = false

    /**
     * Cancelling still goes through onDismiss, so the listener is notified, but no fragment result
     * is sent.
     */
    private fun cancelDialog(v: View) {
        dialog?.cancel()
    }

    private fun onPhotoClick(v: View) {
        // The result is posted before dismissing, so the parent gets it even as this fragment is
        // removed.
        sendResult(CLICK_PHOTO)
        dismissAllowingStateLoss()
    }

    private fun onVideoClick(v: View) {
        sendResult(CLICK_VIDEO)
        dismissAllowingStateLoss()
    }

    // Consumes the click without any action.
    private fun ignoreClick(v: View) {

    }

    private fun initView() {
        // The no-op listener on contentArea makes it consume its own taps, so only taps on
        // outsideArea cancel.
        binding.outsideArea.setOnClickListener(this::cancelDialog)
        binding.contentArea.setOnClickListener(this::ignoreClick)
        // Icon and label share one handler, and the 1000 ms throttle stops a quick double tap from
        // posting two results.
        binding.photoButton.setOnThrottledClickListener(1000L, onClick = this::onPhotoClick)
        binding.photoText.setOnThrottledClickListener(1000L, onClick = this::onPhotoClick)
        binding.videoButton.setOnThrottledClickListener(1000L, onClick = this::onVideoClick)
        binding.videoText.setOnThrottledClickListener(1000L, onClick = this::onVideoClick)
    }

    private fun sendResult(result: String) {
        // With no tag there is no result key, so nothing is sent, though the caller still
        // dismisses.
        val tag = this.tag ?: return
        parentFragmentManager.setFragmentResult(
            tag,
            Bundle().apply {
                putString(RESULT_KEY, result)
            }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Dialog windows default to wrapping content, so the size is forced to fill the screen
        // here, once the dialog window exists.
        val window = dialog?.window ?: return

        val attrs = window.attributes
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT
        attrs.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attrs

        WindowUtils.setup(window)
        // On API 26 and above the navigation bar is white, with setNavigationBarAppearance(true)
        // applied to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.navigationBarColor = Color.WHITE
            window.setNavigationBarAppearance(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host that does not implement DismissListener just leaves listener
        // null.
        listener = context as? DismissListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, ItemDetailResources.style.note_comment_list_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAddNoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for cancel, outside taps and dismissAllowingStateLoss alike.
        listener?.onDismissed()
    }

    override fun onStart() {
        super.onStart()
        if (animated) {
            requireDialog().window?.setWindowAnimations(CommonResources.style.DialogFromBottomRestoreAnimation)
        } else {
            animated = true
            requireDialog().window?.setWindowAnimations(CommonResources.style.DialogFromBottomAnimation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        const val TAG = "AddNoteDialog"

        const val RESULT_KEY = "result_key"

        const val CLICK_PHOTO = "click_photo"

        const val CLICK_VIDEO = "click_video"

        @JvmStatic
        fun show(fm: FragmentManager) {
            // An existing AddNoteDialog under TAG means one is already shown, so no second copy is
            // stacked.
            val fragment = fm.findFragmentByTag(TAG)
            if (fragment is AddNoteDialog) {
                return
            }
            // A failing show, such as a commit after the state is saved, is only printed and does
            // not crash.
            try {
                val add = AddNoteDialog()
                add.show(fm, TAG)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun dismiss(fm: FragmentManager) {
            // The safe cast gives null when no such dialog exists, and then nothing happens.
            val add = fm.findFragmentByTag(TAG) as? AddNoteDialog
            try {
                add?.dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    interface DismissListener {
        fun onDismissed()
    }
}
