/*
 * Shows a bottom dialog for an email that cannot be used for verification, in one of two modes
 * chosen from the arguments. In the already-verified mode, Continue and Dismiss report back
 * through onContinueCallback and onDismissCallback. In the failed mode, contact-us opens a route
 * path taken from the arguments or a default one. onViewCreated reads the email and the flag, then
 * calls a show method that rewrites the hint, the action text and the listeners. The callbacks are
 * plain fields, not arguments, so a recreated instance has them null until the caller sets them
 * again.
 */
package com.fd.mod.login.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.fd.lib.common.CommonResources
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.login.LoginResources
import com.fd.mod.login.verification.viewmodels.EmailVerifyVM
import unnamed.BaseBottomDialog
import unnamed.EmailVerifyErrorBinding
import unnamed.RouteRegistry
import unnamed.ViewUtils3
import androidx.databinding.DataBindingUtil

class EmailVerifyErrorDialog : BaseBottomDialog<EmailVerifyErrorBinding>() {

    val viewModel: EmailVerifyVM by activityViewModels()
    /**
     * Invoked on Continue; the dialog stays open unless the callback closes it.
     */
    var onContinueCallback: (() -> Unit)? = null
    /**
     * Invoked only after the Dismiss button, not after Cancel.
     */
    var onDismissCallback: (() -> Unit)? = null

    companion object {
        const val EMAIL_KEY = "EMAIL"
        const val HAS_BEEN_VERIFY_KEY = "HAS_BEEN_VERIFY"
        const val CONTACT_URL_KEY = "CONTACT_URL"

        fun newInstance(email: String, hasBeenVerify: Boolean, contactUrl: String? = null): EmailVerifyErrorDialog {
            return EmailVerifyErrorDialog().apply {
                arguments = Bundle().apply {
                    putString(EMAIL_KEY, email)
                    putBoolean(HAS_BEEN_VERIFY_KEY, hasBeenVerify)
                    // A null URL leaves the key absent, so openContactUs falls back to its default
                    // path.
                    contactUrl?.let { putString(CONTACT_URL_KEY, it) }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
    }

    override fun getTitle() = ""
    override fun getContentLayoutId() = LoginResources.layout.sign_fragment_email_verify_error

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stores the binding before onViewCreated runs, because getDataBindingChecked is used from
        // then on.
        setDataBinding(DataBindingUtil.inflate(inflater, getContentLayoutId(), container, false))
        return getDataBindingChecked().root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // stretch the dialog content to the full height of its container
        val params = view?.layoutParams as? FrameLayout.LayoutParams
        // Only FrameLayout params are changed; with any other parent type the safe cast gives null
        // and the height stays as it is.
        params?.let {
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            view?.layoutParams = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments mean the failed mode and an empty email line.
        val hasBeenVerify = arguments?.getBoolean(HAS_BEEN_VERIFY_KEY) ?: false
        val email = arguments?.getString(EMAIL_KEY) ?: ""
        getDataBindingChecked().tvEmail.text = email
        if (hasBeenVerify) {
            showHasBeenVerified()
        } else {
            showVerifyFailed()
        }
        // Cancel closes the dialog in both modes without invoking either callback.
        getDataBindingChecked().btnCancel.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun onDismissClick(view: View) {
        // Dismisses first and then notifies, so the callback runs with the dialog already closing.
        dismissAllowingStateLoss()
        onDismissCallback?.invoke()
    }

    private fun onContactUsClick(view: View) {
        // Logs the click before routing, so the event is recorded even if opening the route fails.
        EventCenter.getInstance().logEvent(null, "event_email_verify_contact_us_clicked", null)
        openContactUs()
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onContinueClick(view: View) {
        // Does not dismiss; closing the dialog is left to the callback's owner.
        onContinueCallback?.invoke()
    }

    fun showVerifyFailed() {
        getDataBindingChecked().tvHint.text = getString(CommonResources.string.email_bind_failed_hint)
        // The failed mode offers only contact-us and Cancel, so the dismiss button is hidden.
        ViewUtils3.hide(getDataBindingChecked().tvDismiss)
        getDataBindingChecked().tvAction.text = getString(CommonResources.string.verify_failed_contact_us)
        getDataBindingChecked().tvAction.setOnClickListener {
            onContactUsClick(it)
        }
    }

    fun showHasBeenVerified() {
        getDataBindingChecked().tvHint.text = getString(CommonResources.string.email_has_bind_warning)
        getDataBindingChecked().tvAction.text = getString(CommonResources.string.email_continue)
        // Shown here because the failed mode may have hidden it on the same view.
        ViewUtils3.show(getDataBindingChecked().tvDismiss)
        getDataBindingChecked().tvAction.setOnClickListener {
            onContinueClick(it)
        }
        getDataBindingChecked().tvDismiss.setOnClickListener {
            onDismissClick(it)
        }
    }

    fun openContactUs() {
        // A URL passed to newInstance takes priority; otherwise the fixed customer-service path is
        // used.
        val path = arguments?.getString(CONTACT_URL_KEY) ?: "customservice/txchat"
        RouteRegistry.resolvePath(path).open(mActivity)
    }
}
