/*
 * Hosts the coupon screen, reached through the "coupon" route. In onCreate it gets
 * CouponViewModel, inflates the data-bound layout, passes the activity, model and binding to
 * CouponPresenter, and calls init().
 */
package com.fd.mod.account.coupon

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.usersettings.UserSettingsRes
import com.brimeto.android.FordealBaseActivity
import unnamed.ActivityCouponBinding
import unnamed.ApplicationHolder
import androidx.databinding.DataBindingUtil
import unnamed.Route

@Route("coupon")
class CouponActivity : FordealBaseActivity() {
    /**
     * Both lateinit fields are assigned in onCreate. Reading them before that throws.
     */
    lateinit var model: CouponViewModel
    lateinit var presenter: CouponPresenter

    override fun getPageName(): String {
        return "coupon"
    }

    override fun getPageStaticUrl(): String {
        return "${ApplicationHolder.Environment().getScheme()}://coupon/"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the model to this activity, so it survives configuration
        // changes.
        model = ViewModelProvider(this).get(CouponViewModel::class.java)
        DataBindingUtil.setContentView<ActivityCouponBinding>(this, UserSettingsRes.layout.activity_coupon)
            .apply {
                // Inside apply, this is the binding, so the activity must be named explicitly.
                presenter = CouponPresenter(this@CouponActivity, model, this)
                presenter.init()
            }
    }
}
