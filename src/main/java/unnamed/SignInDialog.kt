/*
 * Shows a cancelable dialog with no title bar and two tappable texts. Each tap dismisses the
 * dialog first. Tapping the title text forwards the click to the listener set through
 * updateClickListener. Tapping the message text asks the SignService from BridgeRegistry to check
 * sign-in with SIGN_IN. The binding is created in onCreateView, and listeners are attached later
 * in onActivityCreated, once it exists.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fd.lib.common.CommonResources
import com.fd.models.sign.SignCheckType

class SignInDialog : BaseDialogFragment(), View.OnClickListener {

  lateinit var mBinding: ImDialogSignInBinding
  var clickListener: View.OnClickListener? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, CommonResources.style.DialogStyle)
    isCancelable = true
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    mBinding = ImDialogSignInBinding.inflate(inflater, container, false)
    return mBinding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    initView()
  }

  /**
   * The layout comes from the binding in onCreateView, not from this id.
   */
  override fun getLayoutResId(): Int {
    return -1
  }

  override fun onClick(v: View?) {
    dismissAllowingStateLoss()
  }

  private fun initView() = mBinding.run {
    titleText.setOnClickListener {
      dismissAllowingStateLoss()
      // The clicked title view is passed on; nothing is called when no listener was set.
      clickListener?.onClick(it)
    }
    messageText.setOnClickListener {
      dismissAllowingStateLoss()
      // Uses mActivity from BaseDialogFragment, passing -1 and null for the remaining arguments.
      BridgeRegistry.getInstance(SignService::class.java)
        .checkSign(mActivity, SignCheckType.SIGN_IN, -1, null)
    }
  }

  fun updateClickListener(listener: View.OnClickListener) {
    clickListener = listener
  }
}
