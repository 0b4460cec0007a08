/*
 * Resolves the intent's data Uri into a route through RouteRegistry, passes the intent's extras
 * along, opens the target and then closes itself.
 */
package com.brimeto.router

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.RouteBuilder
import unnamed.RouteRegistry

/**
 * Route entry activity
 *
 * 用于解析并处理 Uri
 */
open class RouteEntryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no data Uri there is nothing to resolve, so the activity finishes at once.
        val uri = this.intent.data ?: run {
            finish()
            return
        }

        val rb: RouteBuilder = RouteRegistry.resolveUri(uri)
        rb.withExtras(intent.extras).open(this)
        // Runs after open, so this entry screen does not stay behind the target.
        finish()
    }
}
