package com.selviren.mobile.sdk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Receives the sign-in redirect (the app declares it, exported, with an intent-filter for its
 * return URL) and hands the redirect URI back as its result.
 */
class KlarnaRedirectReceiverActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, Intent().setData(intent?.data))
        finish()
    }
}
