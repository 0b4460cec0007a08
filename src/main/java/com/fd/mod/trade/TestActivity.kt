/*
 * A routed activity, reachable as "test", that only inflates the test layout.
 */
package com.fd.mod.trade

import android.os.Bundle
import com.brimeto.android.FordealBaseActivity
import unnamed.Route

@Route("test")
class TestActivity : FordealBaseActivity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(TradeResIds.LayoutRes.test)
    }
}
