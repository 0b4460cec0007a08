/*
 * Shows a two-button prompt as a title-less dialog. onCreate sets the style, onCreateView inflates
 * mBinding, and onActivityCreated wires the buttons, which needs mBinding to be set already. Each
 * button dismisses the dialog and notifies the optional listener.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fd.mod.login.LoginResources

class LoginDialogFragment2: DialogFragment() {

    lateinit var mBinding: DialogNotBoundPromptBinding

    var listener: Listener? = null

    private fun onCancelClick(v: View) {
        // Cancel dismisses first and then notifies, while confirm notifies first; with a null
        // listener, both only dismiss.
        dismissAllowingStateLoss()
        listener?.onCancel()
    }

    private fun onConfirmClick(v: View) {
        listener?.onConfirm()
        dismissAllowingStateLoss()
    }

    private fun initView() {
        mBinding.btnConfirm.setOnClickListener {
            onConfirmClick(it)
        }

        mBinding.btnCancel.setOnClickListener {
            onCancelClick(it)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, LoginResources.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogNotBoundPromptBinding.inflate(inflater, container, false)

        return mBinding.root
    }
    interface Listener{
        fun onConfirm()
        fun onCancel()
    }


}
