/*
 * Hosts the category fragment in a container under a back button that finishes the activity. The
 * activity reports its own page events.
 */
package com.brimeto.android.ui.category

import android.os.Bundle
import com.brimeto.android.FordealBaseActivity
import androidx.databinding.DataBindingUtil
import unnamed.ActivityCategoryBinding
import unnamed.PageFragments
import unnamed.Route

@Route("category_page")
class CategoryActivity : FordealBaseActivity() {

    private lateinit var binding: ActivityCategoryBinding
    override fun logPageEventSelf(): Boolean {
        return true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
            com.fd.mod.search.R.layout.activity_category
        )
        initView()

        // On recreation the fragment manager restores the fragment itself, so only a fresh start
        // adds one. The tag lookup adds a further guard against attaching a duplicate.
        if (savedInstanceState == null) {
            var catFragment = supportFragmentManager.findFragmentByTag("CategoryFragment")
            if (catFragment == null) {
                catFragment = PageFragments.newCategoryFragment(true)
                val process = supportFragmentManager.beginTransaction()
                process.add(com.fd.mod.search.R.id.fl_container, catFragment, "CategoryFragment")
                process.commit()
            }
        }
    }

    private fun initView() {
        binding.back.setOnClickListener {
            finish()
        }
    }
}
