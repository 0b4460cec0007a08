/*
 * Shows a title-less dialog that offers to switch accounts and cannot be cancelled. onCreateView
 * inflates the binding, and onActivityCreated then wires it up, so the binding must exist before
 * initView runs. Tapping switch opens the sign/switch_account route and closes the dialog, while
 * tapping cancel only closes it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fd.mod.login.LoginResources

/**
 * 切换账号
 */
class AccountSwitchDialog : DialogFragment() {

    lateinit var mBinding: AccountSwitchDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, LoginResources.style.DialogStyle)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding = AccountSwitchDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    private fun initView() {
        // Back presses and outside taps cannot dismiss the dialog, so only the two buttons close
        // it.
        setCancelable(false)
        mBinding.switchAccountButton.setOnClickListener(::onSwitchAccountClicked)
        mBinding.cancelButton.setOnClickListener(::onCancelClicked)

        // A missing or empty content argument leaves the layout's default text in place.
        arguments?.getString("content")?.let {
            if (it.isNotEmpty()) {
                mBinding.contentText.text = it
            }
        }
    }

    private fun onCancelClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        dismissAllowingStateLoss()
    }

    private fun onSwitchAccountClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        Router.resolvePath("sign/switch_account").open(requireContext())
        dismissAllowingStateLoss()
    }
}
