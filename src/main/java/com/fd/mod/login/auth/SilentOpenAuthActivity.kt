/*
 * Runs an open-auth flow with no user interaction. The activity hands the deep link URI to
 * SilentOpenAuthViewModel, shows a waiting dialog and starts silentAuthorize. The result comes
 * back through the view model's uiState. A Data state with a non-empty redirect URI opens it in
 * OriginItemWebActivity, and every other outcome shows an error toast; each path finishes this
 * activity.
 */
package com.fd.mod.login.auth

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.UiState
import com.brimeto.android.model.auth.AuthSuccessInfo
import com.brimeto.android.ui.home.OriginItemWebActivity
import com.brimeto.android.view.Toaster
import unnamed.Route
import unnamed.dismissWaitingDialog
import unnamed.showWaitingDialog

@Route("silent_open_auth")
class SilentOpenAuthActivity : FordealBaseActivity() {
    lateinit var model: SilentOpenAuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance finishes at once instead of starting a second authorization.
        if (savedInstanceState != null) {
            finish()
            return
        }
        val uri = intent.data
        if (uri == null || uri.queryParameterNames.isEmpty()) {
            Toaster.showError(null)
            finish()
            return
        }
        model = ViewModelProvider(this).get(SilentOpenAuthViewModel::class.java)
        model.authUri = uri
        observeViewModel()
        showWaitingDialog(supportFragmentManager)
        model.silentAuthorize()
    }

    private fun observeViewModel() {
        model.uiState.observe(this, ::handleUiState)
    }

    private fun handleUiState(state: UiState<AuthSuccessInfo>) {
        try {
            // A failure to dismiss is only logged, so the state below is still handled.
            dismissWaitingDialog(supportFragmentManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        when (state) {
            is UiState.Data -> {
                // The consumed flag makes each state act once, even if LiveData delivers the same
                // object to an observer again.
                if (!state.consumed) {
                    state.consumed = true
                    openOriginWeb(state.data as AuthSuccessInfo)
                }
            }
            is UiState.Error -> {
                if (!state.consumed) {
                    state.consumed = true
                    Toaster.showError(state.error)
                    finish()
                }
            }
        }
    }

    private fun openOriginWeb(data: AuthSuccessInfo) {
        val uri = data.redirectUri
        if (uri.isNullOrEmpty()) {
            Toaster.showError(null)
            finish()
            return
        }
        val shortCode = intent.getStringExtra("SHORT_CODE")
        val reportUrl = intent.getStringExtra("REPORT_URL")
        val feedId = intent.getStringExtra("FEED_ID")
        // For example, a SHORT_CODE extra of "abc" gives idType "shortCode", while a missing or
        // empty extra leaves idType null.
        val idType = if (!shortCode.isNullOrEmpty()) "shortCode" else null
        OriginItemWebActivity.start(this, uri, reportUrl, idType, feedId, shortCode, "open_platform")
        finish()
    }
}
