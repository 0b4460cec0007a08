/*
 * Builds the orders screen from a five-page ViewPager joined to a TabLayout. The first tab comes
 * from orderType, read from the launching URI's query or else from an intent extra. When
 * newPayment is true, OrderVM is asked for an address, and any address it returns opens
 * AddressSupplementDialog.
 */
package com.fd.mod.orders

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.brimeto.android.adapter.TabFragmentAdapter
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.ui.trade.model.address.Address
import com.fd.mod.orders.viewmodels.OrderVM
import unnamed.ActivityOrderBinding
import unnamed.AddressSupplementDialog
import unnamed.LifecycleBoundData
import unnamed.Route

/**
 * My orders: all, unpaid, processing and shipped orders, then the orders to review. The route's
 * orderType (0 to 4, as Router.openOrders passes it) picks the tab shown first.
 */
@Route("order_list")
class OrderActivity : BaseActivity() {
    /**
     * Assigned first thing in onCreate, before any view is touched.
     */
    private lateinit var binding: ActivityOrderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order)
        binding.ivBack.setOnClickListener { finish() }
        // Page index equals the orderType value, so this order must match the titles below. The
        // four AllOrderFragment pages get the strings "0" to "3", and the review page comes last.
        val fragments = arrayListOf<Fragment>(
            AllOrderFragment.newInstance("0"),
            AllOrderFragment.newInstance("1"),
            AllOrderFragment.newInstance("2"),
            AllOrderFragment.newInstance("3"),
            ReviewOrderFragment.newInstance()
        )
        val titles = arrayOf(
            getString(R.string.allorder),
            getString(R.string.Unpaid),
            getString(R.string.processing),
            getString(R.string.shipped),
            getString(R.string.review)
        )
        binding.viewPager.adapter = TabFragmentAdapter(supportFragmentManager, fragments, titles)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The URI query parameter wins over the extra. Absent or non-numeric values become 0. For
        // example, orderType=9 is coerced to 4 and -1 to 0, the first and last page indexes.
        val orderType = (intent.data?.getQueryParameter("orderType") ?: intent.getStringExtra("orderType"))
            ?.toIntOrNull() ?: 0
        binding.viewPager.currentItem = orderType.coerceIn(0, fragments.size - 1)
        // after a payment (newPayment=true) the server may ask for more of the address: its supplement prompt
        if ((intent.data?.getQueryParameter("newPayment") ?: intent.getStringExtra("newPayment")) == "true") {
            // ViewModelProvider(this) scopes OrderVM to this activity. onSuccess receives the
            // Address and shows the dialog under the tag address_supple.
            ViewModelProvider(this).get(OrderVM::class.java).checkAddressPop(object : LifecycleBoundData<Address>(this) {
                override fun onSuccess(data: Address) {
                    AddressSupplementDialog.newInstance(data).show(supportFragmentManager, "address_supple")
                }
            })
        }
    }
}
