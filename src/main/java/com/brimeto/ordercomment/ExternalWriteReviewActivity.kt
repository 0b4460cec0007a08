package com.brimeto.ordercomment

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.brimeto.android.ui.common.BaseActivity
import unnamed.ItemActivityExternalWriteReviewBinding

/**
 * The review form of an item bought elsewhere: route external_review, opened by OutsideGoodsFragment with the
 * extras itemId, skuId and shopId, and a request code.
 */
class ExternalWriteReviewActivity : BaseActivity() {

    lateinit var binding: ItemActivityExternalWriteReviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.item_activity_external_write_review)
    }
}
