/*
 * Runs the screen where a user types a verification code, sent to an email address, into a row of
 * input boxes. On creation it reads the email from the arguments, stores it on the shared
 * ResetPasswordViewModel, wires key and text listeners to every EditText child of codeContainer
 * and starts the resend countdown. Each typed character moves focus to the first empty box. Once
 * all boxes are filled, the characters are joined in order and sent for checking. Success stores
 * the code as the view model's secret and opens FragmentResetCode; failure clears the boxes for
 * another try.
 */
package com.fd.mod.login.password

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.fd.mod.login.R
import com.fd.mod.login.password.viewmodel.ResetPasswordViewModel
import com.brimeto.android.viewmodel.SimpleCallback

import unnamed.ActivityMailCheckCaptchaCodeBinding
import unnamed.BaseListFragment
import com.brimeto.android.viewmodel.Callback
import unnamed.GifWaitingDialog
import com.blankj.utilcode.util.KeyboardUtils
import unnamed.AppProvider
import unnamed.FragmentTransactionUtils
import unnamed.visible

class FragmentCheckCaptchaCode : BaseListFragment<ActivityMailCheckCaptchaCodeBinding>() {

  /**
   * Scoped to the host activity, so the email and secret set here are shared with other fragments
   * of that activity that use activityViewModels.
   */
  val viewModelLazy: ResetPasswordViewModel by activityViewModels()
  /**
   * One non-cancelable dialog is created on first use and reused by both the resend and verify
   * requests, shown in onStart and hidden in onFinish.
   */
  val loadingDialogLazy by lazy { createLoadingDialog() }
  /**
   * Seconds left before resending is allowed. startCountdown sets it and tickCountdown lowers it
   * by one.
   */
  var countdown = 0
  /**
   * A single Runnable instance, so removeCallbacks can find and drop any tick already posted.
   */
  private val tickTask = Runnable { tickCountdown() }

  override fun getLayoutResId() = R.layout.activity_mail_check_captcha_code
  override fun getPageName() = "emailSignCheckCaptcha"

  override fun getPageUrl() = "${AppProvider.environment.getScheme()}://emailSignCheckCaptcha"

  private fun createLoadingDialog(): GifWaitingDialog {
    return GifWaitingDialog().apply {
      isCancelable = false
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // A missing email shows empty text and leaves the view model's email null, so resendCode later
    // returns without sending.
    val email = arguments?.getString("email")
    binding.emailText.text = email
    viewModelLazy.email = email

    binding.backButton.setOnClickListener {
      onBackClick(it)
    }

    val keyListener = object : View.OnKeyListener {
      override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Delete key moves focus back to the last filled digit box
        if (keyCode == KeyEvent.KEYCODE_DEL) {
          focusLastFilledInput()
        }
        // Returning false leaves the key event unconsumed, so the box still handles the delete
        // itself.
        return false
      }
    }
    val textWatcher = object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
      override fun afterTextChanged(s: Editable?) {
        // Changes that leave a box empty, such as deletes or clearCodeInputs, skip the focus move
        // and the submit check.
        if (s?.isEmpty() == true) return
        focusFirstEmptyInput()
        onCodeFilled()
      }
    }
    // Only EditText children get the listeners; any other child of codeContainer is skipped.
    for (i in 0 until binding.codeContainer.childCount) {
      binding.codeContainer.getChildAt(i).takeIf {
        it is EditText
      }?.let { e ->
        e.setOnKeyListener(keyListener)
        (e as EditText).addTextChangedListener(textWatcher)
      }
    }
    startCountdown()
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so the keyboard comes back after the screen returns from the
    // background.
    requestCodeFocus()
  }

  private fun onBackClick(view: View) {
    mActivity.supportFragmentManager.popBackStack()
  }

  private fun focusLastFilledInput() {
    // Scans from the last box backward. With boxes "1", "2", "", "", the second box gets focus and
    // the caret is placed after its character.
    for (i in binding.codeContainer.childCount - 1 downTo 0) {
      binding.codeContainer.getChildAt(i).takeIf {
        it is EditText
      }?.let {
        val text = (it as EditText).text
        if (text.length == 1) {
          it.requestFocus()
          it.setSelection(1)
          return
        }
      }
    }
  }

  // Submits the code once every digit box holds a character
  private fun onCodeFilled() {
    var isFilled = true
    for (i in 0 until binding.codeContainer.childCount) {
      binding.codeContainer.getChildAt(i).takeIf {
        it is EditText
      }?.let {
        val text = (it as EditText).text
        if (text.toString().isEmpty()) {
          isFilled = false
        }
      }
    }
    for (i in 0 until binding.codeContainer.childCount) {
      binding.codeContainer.getChildAt(i).takeIf {
        it is EditText
      }?.let {
        val text = (it as EditText).text
        if (text.toString().isEmpty()) {
          isFilled = false
          return@let
        }
      }
    }
    // The trace event and the verify request follow only when no EditText box is empty.
    if (isFilled) {
      addTraceEvent("email_sign_checkCaptcha_click")
      verifyCaptcha()
    }
  }

  fun resendCode() {
    // A null or blank email sends nothing and leaves the countdown state unchanged.
    val email = viewModelLazy.email ?: return
    if (email.isBlank()) return

    viewModelLazy.sentCaptchaCode(email,SimpleCallback(mActivity.lifecycleScope,object : Callback<Boolean> {
      override fun onStart() {
        loadingDialogLazy.showSafely(childFragmentManager, "")
      }
      override fun onSuccess(data: Boolean) {
        // Only a successful send restarts the countdown. After an error the message is shown and
        // the resend link stays active.
        startCountdown()
      }
      override fun onError(msg: String?) {
        binding.errorText.text = msg
        binding.errorText.visible()

      }
      override fun onFinish() {
        // The dialog is dismissed only if it is currently added. dismissAllowingStateLoss still
        // works after the fragment's state has been saved.
        if (loadingDialogLazy.isAdded()) {
          loadingDialogLazy.dismissAllowingStateLoss()
        }
      }
    }))
  }

  private fun verifyCaptcha() {
    // Box texts are joined in child order; for example "4", "8", "1", "5" gives "4815". return@let
    // skips only that one box, and isFilled then stops the request.
    val code = StringBuilder()
    var isFilled = true
    for (i in 0 until binding.codeContainer.childCount) {
      binding.codeContainer.getChildAt(i).takeIf {
        it is EditText
      }?.let {
        val text = (it as EditText).text.toString()
        if (text.isEmpty()) {
          isFilled = false
          return@let
        }
        code.append(text)
      }
    }
    if (!isFilled) return

    viewModelLazy.verifyCode(code.toString(), SimpleCallback(mActivity.lifecycleScope,object : Callback<String> {
      override fun onStart() {
        loadingDialogLazy.showSafely(childFragmentManager, "")
      }
      override fun onSuccess(data: String) {
        // The secret saved is the entered code, not the string the server returned.
        viewModelLazy.secret = code.toString()
        openResetCode()
      }
      override fun onError(msg: String?) {
        binding.errorText.text = msg
        binding.errorText.visible()
        // The boxes are cleared and focus returns to the first one. requestCodeFocus then brings
        // the keyboard back up after its delay.
        clearCodeInputs()
        requestCodeFocus()
      }
      override fun onFinish() {
        if (loadingDialogLazy.isAdded()) {
          loadingDialogLazy.dismissAllowingStateLoss()
        }
      }
    }))
    // The keyboard is hidden as soon as the request is issued, before any result arrives.
    KeyboardUtils.hideSoftInput(binding.verifyButton)
  }

  private fun focusFirstEmptyInput() {
    for (i in 0 until binding.codeContainer.childCount) {
      binding.codeContainer.getChildAt(i).takeIf {
        it is EditText
      }?.let {
        val text = (it as EditText).text
        // Focus moves to the first empty box in order. If every box is filled, focus stays where
        // it is.
        if (text.isEmpty()) {
          it.requestFocus()
          return
        }
      }
    }
  }

  private fun clearCodeInputs() {
    for (i in binding.codeContainer.childCount - 1 downTo 0) {
      binding.codeContainer.getChildAt(i).takeIf {
        it is EditText
      }?.let {
        (it as EditText).setText("")
        // Focus is requested only when child index 0 is itself an EditText.
        if (i == 0) {
          it.requestFocus()
        }
      }
    }
  }

  private fun requestCodeFocus() {
    // Posted 200 ms later on codeFocusView's queue, after which the keyboard is shown and that
    // view is focused.
    binding.codeFocusView.postDelayed({
      KeyboardUtils.showSoftInput(binding.codeFocusView)
      binding.codeFocusView.requestFocus()
    }, 200)

  }

  private fun openResetCode() {
    val fm = FragmentResetCode()
    // Without a non-empty email argument, a successful verification leaves the user on this
    // screen.
    val email = arguments?.getString("email")?.takeIf {
      it.isNotEmpty()
    } ?: return

    val args = Bundle()
    args.putString("email", email)
    fm.setArguments(args)
    // The current back-stack entry is popped before FragmentResetCode replaces the fl_container
    // content.
    mActivity.supportFragmentManager.popBackStack()
    FragmentTransactionUtils.replaceFragment(mActivity.supportFragmentManager, fm, R.id.fl_container, false, true)
  }

  private fun onResendClick(view: View?) {
    resendCode()
    addTraceEvent("email_sign_resentCode_click")
  }

  fun startCountdown(maxCount: Int = 60) {
    countdown = maxCount
    // The label is gray while counting down and turns blue in enableResendLink once resending is
    // allowed.
    binding.resendText.setTextColor(Color.parseColor("#999999"))
    // With the default of 60 the label reads the resend string followed by "(60s)".
    binding.resendText.text =
      mActivity.resources.getString(R.string.sign_resent_code) + "(" + countdown + "s)"
    // Drops this screen's pending ticks so a restart never runs two countdowns.
    binding.root.removeCallbacks(tickTask)
    // The first tick runs one second after the countdown starts.
    binding.root.postDelayed(tickTask, 1000L)
  }

  fun tickCountdown() {
    // Each tick lowers the count and reposts itself while the count stays above zero. The tick
    // that reaches 0 enables the link.
    countdown--
    binding.resendText.text =
      mActivity.resources.getString(R.string.sign_resent_code) + "(" + countdown + "s)"
    if (countdown > 0) {
      // The click listener is cleared on every tick, so resend cannot be tapped during the
      // countdown.
      binding.resendText.setOnClickListener(null)
      binding.root.postDelayed(tickTask, 1000L)
      return
    }
    enableResendLink()
  }

  fun enableResendLink() {
    // Drops any pending tick, since this method can also be called directly while a countdown is
    // running.
    binding.root.removeCallbacks(tickTask)
    binding.resendText.text = mActivity.resources.getString(R.string.sign_resent_code)
    // LinkMovementMethod lets link spans in the label respond to touches.
    binding.resendText.movementMethod = LinkMovementMethod.getInstance()
    binding.resendText.setTextColor(resources.getColor(R.color.f_blue))
    binding.resendText.setOnClickListener(object :
      View.OnClickListener {
      override fun onClick(v: View?) {
        onResendClick(v)
      }
    })
  }
}
