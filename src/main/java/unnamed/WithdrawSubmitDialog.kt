/*
 * Confirmation dialog for a withdrawal submit. show() keeps one instance per FragmentManager under
 * TAG and passes the content text through arguments. The host must implement WithdrawCallback,
 * because onAttach casts the context to it. Each button dismisses the dialog, then reports the
 * choice to that callback. The window is full width and wrap height, and touches outside do not
 * cancel it.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class WithdrawSubmitDialog : DialogFragment() {
  companion object {
    const val TAG = "WithdrawSubmitDialog"
    const val ARG_CONTENT = "content"

    fun show(fm: FragmentManager, content: String?) {
      // A tagged instance that is already added makes this return, preventing stacked copies. A
      // found instance that is not added is shown again with its original arguments, so the new
      // content is ignored.
      var dialog = fm.findFragmentByTag(TAG) as? DialogFragment
      if (dialog?.isAdded == true) {
        return
      }
      if (dialog == null) {
        dialog = WithdrawSubmitDialog()
        dialog.arguments = Bundle().apply { putString(ARG_CONTENT, content) }
      }
      dialog.show(fm, TAG)
    }
  }

  interface WithdrawCallback {
    fun onCancel()
    fun onConfirm()// 确认
  }

  private lateinit var binding: DialogWithdrawSubmitBinding
  private lateinit var callback: WithdrawCallback


  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    //禁止 dialog 消失
    dialog?.apply {
      setCanceledOnTouchOutside(false)
      window?.apply {
        setBackgroundDrawable(null)
        setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        FixedWidthHelper.applyWindowWidth(this)
      }
    }

    //设置内容
    arguments?.apply {
      // A missing or null content becomes empty text. binding is set here because onCreateView
      // runs before onActivityCreated.
      val content = getString(ARG_CONTENT, "")
      binding.contentText.text = content
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Throws ClassCastException when the attaching context does not implement WithdrawCallback.
    callback = context as WithdrawCallback
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = unnamed.DialogWithdrawSubmitBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.confirmButton.setOnClickListener(this::onConfirmClick)
    binding.cancelButton.setOnClickListener(this::onCancelClick)
  }

  private fun onCancelClick(view: View) {
    dismiss()
    callback.onCancel()
  }

  private fun onConfirmClick(view: View) {
    dismiss()
    callback.onConfirm()
  }
}
