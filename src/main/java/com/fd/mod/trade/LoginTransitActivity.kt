/*
 * Shows a blank white screen, asks SignService for a sign-in check, and forwards the stored
 * RouteRequest once sign-in succeeds. Two paths lead to navigateToRoute: the sign-status broadcast
 * when the user is signed in, and onActivityResult with RESULT_OK. pendingNavigation lets only the
 * first of these navigate, and each call finishes the activity.
 */
package com.fd.mod.trade

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.fd.models.sign.SignCheckType
import com.brimeto.android.FordealBaseActivity
import com.brimeto.router.model.RouteRequest
import unnamed.LocalBroadcaster
import unnamed.RouteRegistry
import unnamed.ServiceLocator
import unnamed.SignService

/**
 * 主要为了未登录状态跳转，登录成功后，再跳转页面
 * waiting 等待登录回调，不叫断.
 */
internal class LoginTransitActivity : FordealBaseActivity() {
    companion object {
        fun start(context: Context, routeRequest: RouteRequest) {
            Intent(context, LoginTransitActivity::class.java).apply {
                putExtra("routeReq", routeRequest as Parcelable)
            }.also {
                context.startActivity(it)
            }
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. It checks isSignedIn because the
     * action fires on any sign-status change.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "action_sign_status_change") {
                val signService = ServiceLocator.getInstance(SignService::class.java)
                if (signService.isSignedIn()) {
                    navigateToRoute()
                }
            }
        }
    }

    /**
     * Navigates only while pendingNavigation is 1 and drops it to 0. If the broadcast and then the
     * result both arrive, the second call only finishes. A missing route also just finishes.
     */
    private fun navigateToRoute() {
        intent?.extras?.getParcelable<RouteRequest>("routeReq")?.let {
            if (pendingNavigation == 1) {
                pendingNavigation--
                RouteRegistry.resolveRequest(it).navigate(this@LoginTransitActivity)
            }
        }
        finish()
    }

    /**
     * The activity finishes on any result. With RESULT_OK it navigates first, without checking
     * sign-in state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // re跳一波  不管登没登录
            navigateToRoute()
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 空布局
        setContentView(View(this).also {
            it.setBackgroundResource(android.R.color.white)
        })
        // 100 is the request code whose result comes back through onActivityResult.
        ServiceLocator.getInstance(SignService::class.java).checkSign(
                this, SignCheckType.SIGN_IN, 100, null
        )
        LocalBroadcaster.getInstance().register(mReceiver, "action_sign_status_change")
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcaster.getInstance().unregister(mReceiver)
    }

    override fun getPageUrl(): String? {
        return null
    }

    /**
     * Starts at 1, allowing exactly one navigation per activity instance.
     */
    private var pendingNavigation = 1 // 1 has Pending 0 none
}
