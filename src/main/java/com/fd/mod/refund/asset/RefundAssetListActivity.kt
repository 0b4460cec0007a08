/*
 * Shows a list of refund asset details passed in through the intent's "data" extra. onCreate
 * closes the screen when that list is missing or empty. Otherwise it copies the list into the view
 * model, inflates the layout, and lets initView give the view model's list to the adapter.
 */
package com.fd.mod.refund.asset

import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.mod.refund.R
import com.fd.mod.refund.model.RefundAssetDetailDTO
import com.brimeto.android.ui.common.BaseActivity
import unnamed.RefundAssetAdapter
import unnamed.RefundAssetItemDecoration
import unnamed.RefundAssetListBinding
import unnamed.RefundAssetViewModel
import unnamed.bindBackClick

class RefundAssetListActivity : BaseActivity() {

	val viewModel: RefundAssetViewModel by viewModels()

	lateinit var mBinding: RefundAssetListBinding
	lateinit var mAdapter: RefundAssetAdapter


	override fun getPageStaticUrl() = "://refund_detail_amount/"
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val dataList = intent?.getParcelableArrayListExtra<RefundAssetDetailDTO>("data")
		if (dataList.isNullOrEmpty()) {
			finish()
			return
		}
		// The copy happens only while the view model's list is empty, so a view model kept across
		// recreation is not filled twice with the same items.
		if (viewModel.assetDetails.isEmpty()) {
			viewModel.assetDetails.addAll(dataList)
		}

		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_refund_asset_list)
		mAdapter = RefundAssetAdapter(this)
		initView()
	}

	private fun initView() {
		mBinding.includedContent.bindBackClick(this)
		mBinding.recyclerView.apply {
			layoutManager = LinearLayoutManager(this@RefundAssetListActivity)
			adapter = this@RefundAssetListActivity.mAdapter
			addItemDecoration(RefundAssetItemDecoration())
		}
		// The view model's list is used here, not the intent's, so a recreated screen shows what
		// the view model already holds.
		mAdapter.replaceItems(viewModel.assetDetails)
	}

}
