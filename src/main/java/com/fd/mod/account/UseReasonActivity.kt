/*
 * Hosts UseReasonDialog and acts as its DismissListener. On dismissal it forwards the RouteRequest
 * from the "request" extra, if any, to Router, then finishes after a 100 ms delay.
 */
package com.fd.mod.account

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.ui.account.UseReasonDialog
import com.brimeto.android.ui.account.UseReasonDialog.DismissListener
import com.brimeto.router.model.RouteRequest
import com.brimeto.router.Router
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UseReasonActivity : FordealBaseActivity(), DismissListener {
    private var routeRequest: RouteRequest? = null
    private fun showUseReasonDialog() {
        UseReasonDialog.show(supportFragmentManager)
    }

    override fun onDialogDismiss() {
        routeRequest?.apply {
            Router.build(this).navigate(this@UseReasonActivity)
        }
        lifecycleScope.launch {
            delay(100)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the extra is absent; dismissal then only finishes the activity.
        routeRequest = intent.getParcelableExtra("request");
        showUseReasonDialog()
    }
}
