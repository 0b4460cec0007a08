/*
 * Shows a dialog built from arguments that newInstance packs, displaying an image and opening a
 * route for a url on confirm. onCreate reads the arguments back and dismisses when image or url is
 * missing or blank. onCreateView inflates the binding and registers an image listener.
 * onViewCreated fills the view only when both values are present. Confirm opens the route, records
 * a trace event for a failed result when the host is a BaseActivity, then dismisses. Close only
 * dismisses.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.itemdetail.R
import com.brimeto.android.ui.common.BaseActivity

class SecKillResultDialog : BaseDialogFragment() {

    private lateinit var binding: ItemEmptyViewBaseBinding

    private var image: String = ""
    private var url: String = ""
    private var bizId: String = ""
    private var itemId: String = ""
    private var success: Boolean = false

    companion object {
        private const val KEY_IMAGE = "img"
        private const val KEY_URL = "url"
        private const val KEY_BIZ_ID = "bizId"
        private const val KEY_ITEM_ID = "itemId"
        private const val KEY_SUCCESS = "success"

        @JvmStatic
        fun newInstance(image: String, url: String,
            itemId: String, bizId: String,
            success: Boolean): SecKillResultDialog {
            // Each key here must match the key onCreate reads back, or that value arrives as null
            // or false.
            val args = Bundle().apply {
                putString(KEY_IMAGE, image)
                putString(KEY_URL, url)
                putString(KEY_BIZ_ID, bizId)
                putString(KEY_ITEM_ID, itemId)
                putBoolean(KEY_SUCCESS, success)
            }
            return SecKillResultDialog().apply { arguments = args }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both the dialog and its window are asserted non-null, so this throws if either is
        // missing.
        val window = dialog!!.window!!
        // Width is set to MATCH_PARENT before FixedWidthHelper.applyWidth receives the attributes,
        // so any width it writes replaces it. Reassigning the attributes pushes the edits to the
        // window.
        window.attributes.run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            window.setGravity(Gravity.CENTER)
            FixedWidthHelper.applyWidth(window.context, this)
            window.attributes = this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments
        if (bundle != null) {
            val image = bundle.getString(KEY_IMAGE)
            val url = bundle.getString(KEY_URL)
            val bizId = bundle.getString(KEY_BIZ_ID)
            // A missing bizId or itemId becomes an empty string, and that is what the trace event
            // then sends.
            this.bizId = bizId ?: ""
            val itemId = bundle.getString(KEY_ITEM_ID)
            this.itemId = itemId ?: ""
            // getBoolean defaults to false, so a missing flag counts as a failure and allows the
            // failure trace on confirm.
            this.success = bundle.getBoolean(KEY_SUCCESS)

            // dismiss does not end onCreate. The style is still applied and the fields stay empty,
            // which is why onViewCreated checks them again.
            if (image.isNullOrBlank() || url.isNullOrBlank()) {
                dismiss()
            } else {
                this.image = image
                this.url = url
            }
        } else {
            dismiss()
        }

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFromBottom)
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ItemEmptyViewBaseBinding.inflate(inflater).apply {
            setImage(object : RequestListener2<Drawable> {
                override fun onResourceReady(resource: Drawable, model: Any, target: Target2<Drawable>,
                                             dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    // binding is read when the callback fires, by which time this assignment has
                    // finished. The failure branch clears the flag the same way, so the waiting
                    // state set in onViewCreated ends in both cases.
                    binding.setFlag(false)
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target2<Drawable>,
                                          isFirstResource: Boolean): Boolean {
                    binding.setFlag(false)
                    return false
                }
            })
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Skips binding when onCreate already dismissed because image or url was blank.
        if (image.isBlank() || url.isBlank()) {
            return
        }
        binding.run {
            setFlag(true)
            emptyView.showWaiting()
            setText(image)
            icon.setOnClickListener(::onCloseClick)
            arrowIcon.setOnClickListener(::onConfirmClick)
        }
    }


    override fun getLayoutResId(): Int = R.layout.dialog_sec_kill_result

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        // With no activity attached, nothing opens and no event is recorded, but the dialog still
        // dismisses.
        activity?.let {
            RouteRegistry.resolvePath(url).open(it)
            // The payload is JSON with act_id from bizId and item_id from itemId.
            if (!success && it is BaseActivity) {
                it.addTraceEvent(
                    "event_item_spike_fail_click",
                    GsonHolder.getGson().toJson(mapOf("act_id" to bizId, "item_id" to itemId))
                )
            }
        }
        dismiss()
    }

}
