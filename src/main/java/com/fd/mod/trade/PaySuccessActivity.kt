/*
 * Shows the top-up success page as a two-column grid. The adapter starts with two page entries:
 * one carrying the order number and one carrying no data. The adapter and list are then handed to
 * a WallFacade for the payment-success wall type, which also gets a span rule that stretches the
 * page's own rows, and finally is told to load.
 */
package com.fd.mod.trade

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.wall.WallFacade
import com.fd.lib.wall.repository.WallType
import com.fd.mod.trade.model.DataHolder
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.view.decorations.CommonItemDecorationPro
import unnamed.ActivityPayResultBinding
import unnamed.CtmTracker2
import unnamed.WallRecommendRepository
import androidx.databinding.DataBindingUtil
import unnamed.Logger4
import unnamed.PaySuccessAdapter
import unnamed.Route
import unnamed.SpanSizeProvider2

/**
 * usage: 充值成功页
 */
@Route("pay/topup/success")
class PaySuccessActivity : BaseActivity() {
    private lateinit var mViewBinding: ActivityPayResultBinding

    companion object {
        /**
         * The order number goes in the "orderNo" extra, and onCreate reads it back from there. If
         * the extra is missing, onCreate uses an empty string.
         */
        fun start(context: Context, orderNo: String) {
            val intent = Intent(context, PaySuccessActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            context.startActivity(intent)
        }
    }

    override fun getPageName(): String {
        return "payresult"
    }

    private lateinit var mOrderNo: String
    private lateinit var mAdapter: PaySuccessAdapter
    private var wallFacade: WallFacade? = null
    private val wallCallback = CtmTracker2(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initView runs, because initView reads the recycler view
        // and the back button from it.
        mViewBinding = DataBindingUtil.setContentView(this, TradeResIds.LayoutRes.activity_pay_result) as ActivityPayResultBinding
        mOrderNo = intent.getStringExtra("orderNo") ?: ""
        initView()
    }

    fun initView() {
        mAdapter = PaySuccessAdapter(this)

        wallFacade = WallFacade(this, WallRecommendRepository(WallType.PAYMENT_SUCCESS.name), wallCallback)
        // Type 1 carries the order number and type 2 carries nothing. Both are added before
        // anything else, so they take positions 0 and 1.
        mAdapter.items.add(DataHolder(1, mOrderNo))
        mAdapter.items.add(DataHolder(2, null))
        val manager = GridLayoutManager(this, 2)
        mViewBinding.recyclerView.layoutManager = manager
        wallFacade?.bindRecyclerView(mViewBinding.recyclerView, mAdapter)
        wallFacade?.setSpanSizeProvider(
            mAdapter,
            object : SpanSizeProvider2 {
                // Example with two page entries: positions 0 and 1, of type 1 or 2, return 2 and
                // each fills a whole row. Position 2 and later return 1, so those rows hold two
                // cells. Any other view type inside the page's range also gets 1.
                override fun getSpanSize(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, viewType: Int, position: Int): Int {
                    Logger4.log("tt_wall", "position:$position, dataSize:${this@PaySuccessActivity.mAdapter.items.size}")
                    return when {
                        position >= this@PaySuccessActivity.mAdapter.items.size -> 1
                        viewType == 1 || viewType == 2 -> 2 // the page's own items take the full row
                        else -> 1
                    }
                }
            }
        )
        mViewBinding.recyclerView.addItemDecoration(
            CommonItemDecorationPro.ItemDecorationBuilder().addDefaultDecoration(
                CommonItemDecorationPro.Decoration(
                    0,
                    0, 0, 0,
                )
            ).build(),
        )
        // Loading starts only after the layout manager, adapter binding, span rule and decoration
        // are in place.
        wallFacade?.load()
        mViewBinding.back.setOnClickListener {
            onBackPressed()
        }
    }
}
