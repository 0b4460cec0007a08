/*
 * Presents a cancellable bottom dialog with primary, secondary and cancel buttons. The host
 * assigns `onPrimaryAction` and `onSecondaryAction` before the user taps. `onCreateView` must
 * store the binding through `setDataBinding` before `dataBindingChecked` is read. This happens
 * there and again in `onViewCreated`. Each button ignores further taps for 1000 ms after a click,
 * which debounces repeated taps.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.fd.mod.itemdetail.ItemDetailResources

class VideoChooseCoverDialog : BaseBottomDialog<DialogChooseVideoCoverBinding>() {

    /**
     * If left null, a tap on the button only runs the debounce.
     */
    var onPrimaryAction: (() -> Unit)? = null
    var onSecondaryAction: (() -> Unit)? = null

    override fun getContentLayoutId(): Int = ItemDetailResources.layout.dialog_choose_video_cover
    override fun getTitle(): String = ""

    companion object {
        const val TAG = "VideoChooseCoverDialog"
        fun newInstance(): VideoChooseCoverDialog = VideoChooseCoverDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets back presses and outside taps dismiss the dialog.
        setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates from the activity's inflater rather than the supplied `inflater`, using the
        // layout id that `getContentLayoutId` returns.
        val mDataBinding: DialogChooseVideoCoverBinding = BindingInflater.inflate(
            LayoutInflater.from(activity), getContentLayoutId(), container, false
        )
        setDataBinding(mDataBinding)
        return dataBindingChecked.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBindingChecked.btnSecondary.apply {
            setOnClickListener {
                // Disables clicks before invoking the callback, so a second tap during the
                // callback or the following second is dropped.
                this.isClickable = false
                onSecondaryAction?.invoke()
                postDelayed({ this.isClickable = true }, 1000)
            }
        }
        dataBindingChecked.btnPrimary.apply {
            setOnClickListener {
                this.isClickable = false
                onPrimaryAction?.invoke()
                postDelayed({ this.isClickable = true }, 1000)
            }
        }
        dataBindingChecked.btnCancel.apply {
            setOnClickListener {
                this.isClickable = false
                // `dismissAllowingStateLoss` lets the dialog close even after the host's state has
                // been saved, without throwing.
                dismissAllowingStateLoss()
                postDelayed({ this.isClickable = true }, 1000)
            }
        }


    }

}
