/*
 * Shows a centered progress dialog that touches outside it cannot close, with a circular
 * indicator, a percent text starting at 0% and an optional status message. message is shown only
 * if it is set before onViewCreated runs. onCancel is read at the moment back is pressed, then the
 * dialog is dismissed. The lateinit views can be used only after onViewCreated has assigned them.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.activity.addCallback

import com.fd.mod.itemdetail.ItemDetailResources
import com.google.android.material.progressindicator.CircularProgressIndicator

class ProgressWaitingDialog : BaseDialogFragment() {

    lateinit var progressIndicator: CircularProgressIndicator
    lateinit var progressText: TextView
    lateinit var progressSateText: TextView
    var message: String? = null
    var onCancel: (() -> Unit)? = null

    companion object {
        const val TAG = "ProgressWaitingDialog"
    }

    override fun getLayoutResId(): Int {
        return ItemDetailResources.Layout.progress_waitting_dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs once the dialog exists. The width is set to MATCH_PARENT before
        // FixedWidthHelper.applyWidth receives the params, and the params are then written back to
        // the window so the changes take effect.
        dialog!!.run {
            val window = this.window!!
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            FixedWidthHelper.applyWidth(window.context, lp)
            window.attributes = lp

            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val defaultStyle = ItemDetailResources.Style.CommonDialog
        // An int stored under dialog_style in the arguments overrides the CommonDialog style; with
        // no arguments or no such key, the default is used.
        setStyle(STYLE_NO_TITLE, arguments?.getInt("dialog_style", defaultStyle) ?: defaultStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as? ComponentDialog)?.run {
                // Hooked only for a ComponentDialog with a dispatcher. Otherwise onCancel is never
                // invoked on back.
                onBackPressedDispatcher.addCallback(this@ProgressWaitingDialog) {
                    // onCancel runs before dismiss. The callback is registered with this fragment
                    // as lifecycle owner, so it is removed once the fragment is destroyed.
                    onCancel?.invoke()
                    this@ProgressWaitingDialog.dismiss()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressIndicator = view.findViewById<CircularProgressIndicator>(ItemDetailResources.Id.progress_indicator)!!
        progressText = view.findViewById<TextView>(ItemDetailResources.Id.tv_progress)!!
        progressSateText = view.findViewById<TextView>(ItemDetailResources.Id.tv_uploading)!!
        // Each time the view is created, the indicator and percent text restart at zero, so a
        // recreated view does not keep earlier progress.
        progressIndicator.progress = 0
        progressText.text = "0%"
        // A null or empty message leaves whatever text the layout defines.
        if (!message.isNullOrEmpty()) {
            progressSateText.text = message
        }
    }
}
