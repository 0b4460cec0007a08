/*
 * A cancelable confirm dialog whose caller sets the text fields and both callbacks before showing
 * it. onCreateView inflates the layout and copies the texts into views, then onViewCreated wires
 * each button to dismiss the dialog and run its callback.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fd.mod.customservice.R

class ChatQuitDialogFragment : BaseBindingDialogFragment2<DialogChatQuitComfirmBinding>() {

    var title: String? = null
    var content: String? = null
    var confirmText: String? = null
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    override val layoutRes: Int
        get() = R.layout.dialog_chat_quit_comfirm

    override fun getPageName(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setBinding(BindingInflater.inflate(LayoutInflater.from(activity), layoutRes, container, false))
        // The strings are read only here, so changes made after the view exists do not show.
        requireBinding().tvTitle.text = title
        requireBinding().confirm.text = content
        requireBinding().cancel.text = confirmText
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding().confirm.setOnClickListener {
            // Dismissing with state loss allowed means a click after state is saved does not
            // throw.
            dismissAllowingStateLoss()
            onConfirm?.invoke()
        }
        requireBinding().cancel.setOnClickListener {
            dismissAllowingStateLoss()
            onCancel?.invoke()
        }
    }
}
