/*
 * Shows a dialog whose secondary text is the "content" argument and whose primary text dismisses
 * it. onCreate sets the style and reads the argument, onCreateView inflates mBinding, and
 * onActivityCreated fills the views, so the lifecycle order puts mBinding in place before initView
 * touches it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fd.mod.login.LoginResources

class LoginDialogFragment : DialogFragment() {
    lateinit var mBinding: SwitchTipsDialogBinding
    var content: String? = null

    private fun initView() {
        mBinding.primaryText.setOnClickListener { dismissAllowingStateLoss() }
        // content is null when no arguments or no "content" key were passed, which leaves the text
        // empty.
        mBinding.secondaryText.text = content
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, LoginResources.style.DialogStyle)
        content = arguments?.getString("content")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = SwitchTipsDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }
}
