package com.brimeto.ordercomment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.view.Toaster
import com.fd.lib.utils.ApiCallback
import unnamed.DataResult
import unnamed.ItemActivityExternalWriteReviewBinding
import unnamed.LocalBroadcaster

/**
 * The review form of an item bought elsewhere: route external_review, opened by OutsideGoodsFragment with the
 * extras itemId, skuId and shopId, and a request code. Its state is ExternalWriteReviewVM: worth buying (1) or not
 * (2), the text; a saved review tells the item page through EXTERNAL_REVIEW_ACTION, which reloads it.
 */
class ExternalWriteReviewActivity : BaseActivity() {

    lateinit var binding: ItemActivityExternalWriteReviewBinding

    private val viewModel: ExternalWriteReviewVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated and set as a view: setContentView(layout id) wraps the root for the speed monitor, where the
        // binding finds no tag.
        binding = ItemActivityExternalWriteReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.itemId = intent.getStringExtra("itemId") ?: ""
        viewModel.source = intent.getStringExtra("shopId")
        binding.root.findViewById<RadioGroup>(R.id.rg_external_review_type)?.setOnCheckedChangeListener { _, checkedId ->
            viewModel.submitStatus.value = if (checkedId == R.id.rb_worth_buying) 1 else 2
        }
        binding.root.findViewById<EditText>(R.id.et_external_review_content)?.doAfterTextChanged {
            viewModel.content = it?.toString() ?: ""
        }
        binding.root.findViewById<View>(R.id.btn_external_review_submit)?.setOnClickListener {
            viewModel.submit(object : ApiCallback<Boolean>(this) {
                override fun onSuccess(data: Boolean) {
                    if (data) {
                        LocalBroadcaster.getInstance().sendBroadcast(Intent("EXTERNAL_REVIEW_ACTION"))
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        Toaster.show(R.string.sku_review_error_toaster)
                    }
                }

                override fun onError(result: DataResult<Boolean>) {
                    Toaster.show(R.string.sku_review_error_toaster)
                }
            })
        }
    }
}
