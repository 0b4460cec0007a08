/*
 * Routed activity for "reset_email_login_password" that hosts the reset flow in fl_container. On a
 * fresh start it adds FragmentSendResetCode and forwards a non-empty "email" extra as its
 * argument.
 */
package com.fd.mod.login.password

import android.os.Bundle
import com.fd.mod.login.LoginResources
import com.brimeto.android.FordealBaseActivity
import unnamed.FragmentTransactionUtils
import unnamed.Route
import unnamed.AppProvider

@Route("reset_email_login_password")
class ResetPasswordActivity : FordealBaseActivity() {
    override fun shouldApplyNavigationBarInsets(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LoginResources.m.activity_main)
        // After recreation the fragment manager restores the existing fragment, and adding again
        // would stack a duplicate.
        if (savedInstanceState != null) return
        val fragment = FragmentSendResetCode()
        intent.getStringExtra("email")?.takeIf { it.isNotEmpty() }?.let {
            val bundle = Bundle().apply {
                putString("email", it)
            }
            fragment.arguments = bundle
        }
        FragmentTransactionUtils.addFragment(supportFragmentManager, fragment, LoginResources.j.fl_container)
    }

    override fun getPageName(): String = "emailSignResetCode"

    /**
     * The scheme comes from the current environment.
     */
    override fun getPageUrl(): String = "${AppProvider.environment.getScheme()}://emailSignResetCode"
}
