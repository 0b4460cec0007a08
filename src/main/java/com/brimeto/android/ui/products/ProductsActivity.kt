/*
 * Hosts the products list screen: it inflates its layout, adds a ProductsFragment of type 2 into
 * the container, and closes itself from the back button.
 */
package com.brimeto.android.ui.products

import android.os.Bundle
import com.fd.mod.usersettings.R
import com.brimeto.android.ui.common.BaseActivity
import unnamed.ActivityProductsBinding
import unnamed.BindingHelper

/**
 * [ProductsFragment]
 */
class ProductsActivity : BaseActivity() {

    private lateinit var binding: ActivityProductsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindingHelper.setContentView(this, R.layout.activity_products)
        // Only on first creation, because on recreation the fragment manager restores the existing
        // fragment, and replacing it would discard that state.
        if (savedInstanceState == null) {
            val fragment = ProductsFragment.newInstance(type = 2)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, fragment, "ProductsFragment")
                .commit()
        }
        binding.backButton.setOnClickListener { finish() }
    }
}
