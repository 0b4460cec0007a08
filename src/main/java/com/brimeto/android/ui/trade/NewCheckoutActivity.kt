/*
 * Runs the checkout screen. It reads the checkout items from the launching intent, asks
 * CheckoutViewModel for checkout info, and draws each result through the LiveData observers set up
 * in initView. onCreate must create the view model before initView, and call initView before
 * setListener, because the observers read mViewModel and the listeners use mAdapter. Coupon
 * choice, retry and address broadcasts all re-run checkout with the remembered coupon and address.
 * The confirm button calls submitOrder. confirmOrder then either opens PaymentActivity or calls
 * payOrder, and payResult leaves the screen and records the purchase.
 */
package com.brimeto.android.ui.trade

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.brimeto.android.R
import com.brimeto.android.component.EventBus
import unnamed.Logger4 as Logger
import com.brimeto.android.dialog.AddressUpdateDialog
import com.brimeto.android.dialog.WaitingDialog
import com.brimeto.android.model.PurchaseInfo
import com.brimeto.android.trace.CheckoutTracker
import com.brimeto.android.ui.account.AddressActivity
import com.brimeto.android.ui.cart.PaymentActivity
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.ui.trade.adapter.NewCheckoutAdapter
import com.brimeto.android.ui.trade.adapter.PayToolAdapter
import com.brimeto.android.ui.trade.helper.PayToolResolver
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.address.AddressAction
import com.brimeto.android.ui.trade.model.address.AddressResult
import com.fd.mod.trade.model.pay.CheckoutCoupon
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.fd.mod.trade.model.pay.CheckoutItem
import com.brimeto.android.ui.trade.viewmodels.CheckoutViewModel
import com.brimeto.android.util.DensityUtil
import com.brimeto.android.util.Navigator
import com.brimeto.android.RtlUtil
import com.brimeto.lib.view.EmptyView
import com.brimeto.android.view.Toaster
import com.brimeto.android.view.decorations.CommonItemDecorationPro
import com.zenvolia.address.ui.EditAddressActivity
import java.math.BigDecimal

class NewCheckoutActivity : BaseActivity() {

    /**
     * Items passed in under EXTRA_PARAMS_KEY. They are assigned first in onCreate and sent
     * unchanged with every checkout request and with submitOrder.
     */
    private lateinit var mCheckoutItems: List<CheckoutItem>
    /**
     * Balance checkbox state. It is reset to false whenever new checkout info arrives and is
     * passed to submitOrder.
     */
    private var mUseBalance :Boolean = false
    /**
     * Amount to pay in the total's raw value units, shown divided by 100. It starts as the
     * checkout total and is lowered by the balance when balance is used; its toString is what
     * submitOrder receives.
     */
    private var mTotalAmount: BigDecimal = BigDecimal.ZERO
    /**
     * Last coupon picked in the coupon dialog. Retry and address changes pass it again, so a
     * re-checkout keeps it.
     */
    private var mCurSelectCoupon: CheckoutCoupon? = null
    /**
     * True after the user picks no coupon in the dialog. checkout passes it to requestCheckout on
     * every later request.
     */
    private var mUserCancelCoupon = false
    private lateinit var mViewModel: CheckoutViewModel
    private lateinit var mAdapter: NewCheckoutAdapter
    private lateinit var mPayToolAdapter: PayToolAdapter
    /**
     * Order number from the last confirmOrder result, kept so the payResult observer can pass it
     * to CheckoutTracker.
     */
    private var mOrderNo: String = ""


    /**
     * Builds both lists and registers every view model observer. It dereferences mViewModel, so it
     * must run after the view model is created.
     */
    @SuppressLint("SetTextI18n")
    fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
        // The waiting dialog must exist before any loading event reaches the observer below.
        mWaitingDialog = WaitingDialog(this)
        (findViewById<EmptyView>(R.id.empty_view) as EmptyView).showWaiting()

        mAdapter = NewCheckoutAdapter(this)
        val gridLayoutManager = GridLayoutManager(this, 2)
        // With two columns and every item spanning 2, the grid places one item per row.
        gridLayoutManager.setSpanSizeLookup(FullSpanSizeLookup())
        findViewById<RecyclerView>(R.id.rv).layoutManager = gridLayoutManager
        findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
        // Gap is 12dp in pixels. Keys 0 to 5 get gap as the first and third value, keys 6 and 7
        // only as the first, as CommonItemDecorationPro interprets them.
        val gap = DensityUtil.dipToPx(12f)
        findViewById<RecyclerView>(R.id.rv).addItemDecoration(
            CommonItemDecorationPro.ItemDecorationBuilder()
                .addDecoration(0, CommonItemDecorationPro.Decoration(gap, 0, gap, 0))
                .addDecoration(1, CommonItemDecorationPro.Decoration(gap, 0, gap, 0))
                .addDecoration(2, CommonItemDecorationPro.Decoration(gap, 0, gap, 0))
                .addDecoration(3, CommonItemDecorationPro.Decoration(gap, 0, gap, 0))
                .addDecoration(4, CommonItemDecorationPro.Decoration(gap, 0, gap, 0))
                .addDecoration(5, CommonItemDecorationPro.Decoration(gap, 0, gap, 0))
                .addDecoration(6, CommonItemDecorationPro.Decoration(gap, 0, 0, 0))
                .addDecoration(7, CommonItemDecorationPro.Decoration(gap, 0, 0, 0))
                .build()
        )

        findViewById<RecyclerView>(R.id.rv_pay_tool).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mPayToolAdapter = PayToolAdapter(this)
        findViewById<RecyclerView>(R.id.rv_pay_tool).adapter = mPayToolAdapter
        // Adds 8dp after each pay tool in reading direction: on the right in left-to-right layouts
        // and on the left in RTL.
        findViewById<RecyclerView>(R.id.rv_pay_tool).addItemDecoration(object:RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                if(RtlUtil.isRtl(this@NewCheckoutActivity)){
                    outRect.set(DensityUtil.dipToPx(8f), 0, 0, 0)
                }else{
                    outRect.set(0, 0, DensityUtil.dipToPx(8f), 0)
                }
            }
        })

        // The tip stays hidden until checkout info with a non-empty pay notice arrives.
        findViewById<ConstraintLayout>(R.id.cl_pay_tip).visibility = View.GONE

        mViewModel.loading.observe(this, Observer {
            val loading = it?.content ?: return@Observer
            //空页面正在加载 或者 mWaitingDialog Dialog正在显示
            if (loading) {
                // Only one spinner at a time: no dialog if one is already showing or the empty
                // view is visible.
                if (!mWaitingDialog.isShowing && !findViewById<EmptyView>(R.id.empty_view).isShow) {
                    mWaitingDialog.show()
                }
            } else {
                mWaitingDialog.dismiss()
            }
        })
        mViewModel.error.observe(this, Observer {
            val error = it?.content ?: return@Observer
            // Type 0 shows a toast. Type 1 switches the empty view to retry, whose listener runs
            // checkout again. Other types do nothing.
            when (error.type) {
                0 -> Toaster.show(error.msg)
                1 -> findViewById<EmptyView>(R.id.empty_view).showRetry()
            }
        })
        /**
         *  coupon dialog
         */
        mViewModel.couponInfo.observe(this, Observer {
            val pair = it?.content ?: return@Observer
            val couponDialog = CouponDialog.newInstance(
                pair.first,
                pair.second)
            couponDialog.setOnSelectListener {
                // A null selection means the coupon was removed. Checkout then re-runs with the
                // current selected address.
                mCurSelectCoupon = it
                mUserCancelCoupon = (mCurSelectCoupon == null)
                checkout(mCurSelectCoupon, mViewModel.selectedAddressId)
            }
            couponDialog.showSafely(supportFragmentManager,"")
        })
        /**
         *  page info fetch finish
         */
        mViewModel.items.observe(this, Observer {
            // Hides the empty view on every emission, even when the content is null.
            findViewById<EmptyView>(R.id.empty_view).hide()
            it?.let {
                val data = it.content ?: return@let
                // Replaces the whole adapter list rather than merging.
                mAdapter.mData.clear()
                mAdapter.mData.addAll(data)
                mAdapter.notifyDataSetChanged()
            }


            // 结算后更新信息
            val checkoutInfo = mViewModel.getCheckoutInfo() ?: return@Observer
            // A missing total becomes 0. mUseBalance goes back to false so the amount matches the
            // server total shown below.
            mTotalAmount = BigDecimal(checkoutInfo.priceInfo?.total?.value ?: 0L)
            mUseBalance = false
            findViewById<TextView>(R.id.tv_total).text =
                "${checkoutInfo.priceInfo?.total?.currency} ${checkoutInfo.priceInfo?.total?.display}"
            // The confirm button follows the server's checkoutStatus.
            findViewById<TextView>(R.id.tv_confirm).isEnabled = checkoutInfo.checkoutStatus
            mPayToolAdapter.mData.clear()
            // Only available pay tools are shown; missing pay tool info gives an empty list.
            mPayToolAdapter.mData.addAll(checkoutInfo.payToolInfo?.payToolInfoItem?.filter { it.available } ?: listOf())
            mPayToolAdapter.notifyDataSetChanged()
            if(!TextUtils.isEmpty(checkoutInfo.payToolInfo?.payNotice)){
                findViewById<ConstraintLayout>(R.id.cl_pay_tip).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_payment_tip).text =
                    checkoutInfo.payToolInfo?.payNotice
            }else{
                findViewById<ConstraintLayout>(R.id.cl_pay_tip).visibility = View.GONE
            }
            val address: Address? = checkoutInfo.address
            // The dialog opens only when franceCheck is true and both button text and message are
            // non-empty. Confirming opens EditAddressActivity in edit mode for the view model's
            // current address.
            if (address?.franceCheck == true
                && !TextUtils.isEmpty(address.franceCheckButton) &&
                !TextUtils.isEmpty(address.franceCheckMsg)) {
                val dialog = AddressUpdateDialog.newInstance(address)
                dialog.setListener(object : AddressUpdateDialog.OnDialogClickListener {
                    override fun onConfirm() {
                        val intent =
                            Intent(mActivity, EditAddressActivity::class.java)
                        intent.putExtra("ID", mViewModel.getAddress().id)
                        intent.putExtra("IS_EDIT", true)
                        intent.putExtra("FROM_CHECKOUT", true)
                        intent.putExtra("ITEM", mViewModel.getAddress())
                        startActivity(intent)
                    }
                })
                dialog.showSafely(
                    supportFragmentManager,
                    "AddressUpdateDialog"
                )
            }
        })


        /**
         *  订单结算
         */
        mViewModel.payResult.observe(this, Observer {
            val res = it?.content ?: return@Observer
            // finish only schedules destruction, so the tracking call below still runs after
            // navigation.
            PayToolResolver.reset()
            Navigator.navigate(mActivity, 0, true)
            finish()

            CheckoutTracker.trackPayment(
                mViewModel.getProductNum(),
                mViewModel.getFbContent(),
                mViewModel.getCheckoutInfo()?.cur,
                mViewModel.getCheckoutInfo()?.priceInfo?.total?.display,
                mOrderNo,
                mViewModel.getPurchaseItems()
            )
        })

        mViewModel.checkoutEnabled.observe(this, Observer {
            val enable = it?.content ?: return@Observer
           // Only a false event acts, and it does not force the button off: the button falls back
           // to checkoutStatus, or false with no info. True events change nothing.
           if (!enable) findViewById<TextView>(R.id.tv_confirm).isEnabled = mViewModel.getCheckoutInfo()?.checkoutStatus ?: false
        })

        mViewModel.confirmOrder.observe(this, Observer {
            val res = it?.content ?: return@Observer
            val purchaseInfo = PurchaseInfo()
            purchaseInfo.product_num = (mViewModel.getProductNum())
            purchaseInfo.fb_content = (mViewModel.getFbContent())
            purchaseInfo.cur = (mViewModel.getCheckoutInfo()?.cur)
            purchaseInfo.pay_money_local =
                (mViewModel.getCheckoutInfo()?.priceInfo?.total?.display)
            purchaseInfo.orderId = (res.orderNo)
            mOrderNo = res.orderNo
            // With cashier true the order goes to PaymentActivity. Otherwise it is paid directly,
            // with the button disabled while payOrder runs.
            if (res.cashier) {
                toPayment(res.orderNo, purchaseInfo)
            } else {
                findViewById<TextView>(R.id.tv_confirm).isEnabled = false
                mViewModel.payOrder(res.orderNo)
            }
        })
    }

    companion object {
        private const val REQUEST_EDIT_ADDRESS = 100
        private const val EXTRA_PARAMS_KEY = "KEY_PARAMS"
        /**
         * Stores the items as a parcelable list under EXTRA_PARAMS_KEY, which onCreate reads back.
         */
        fun start(context: Context, checkoutItems: ArrayList<CheckoutItem>) {
            val starter = Intent(context, NewCheckoutActivity::class.java)
            starter.putParcelableArrayListExtra(EXTRA_PARAMS_KEY, checkoutItems)
            context.startActivity(starter)
        }
    }
    /**
     * For REQUEST_EDIT_ADDRESS, the code toPayment also uses, any result other than RESULT_OK
     * closes checkout. RESULT_OK opens the address editor for the current address.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            REQUEST_EDIT_ADDRESS ->{
                if(resultCode != Activity.RESULT_OK){
                    finish()
                }else{
                    val intent = Intent(this, EditAddressActivity::class.java)
                    intent.putExtra("ID", mViewModel.getAddress().id)
                    intent.putExtra("IS_EDIT", true)
                    intent.putExtra("FROM_CHECKOUT", true)
                    intent.putExtra("ITEM", mViewModel.getAddress())
                    startActivity(intent)
                }
            }
        }

    }
    override fun onBackPressed() {
        // The exit event is sent only once checkout info has loaded, and records whether it had an
        // address.
        if(mViewModel.getCheckoutInfo() != null){
            val jsonObject = JSONObject()
            jsonObject["address"] = (mViewModel.getCheckoutInfo()?.address != null)
            mActivity.addTraceEvent("event_order_checkout_exit", jsonObject.toJSONString())
        }
        super.onBackPressed()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCheckoutItems = intent.getParcelableArrayListExtra(EXTRA_PARAMS_KEY)
        // An empty item list closes the screen before any layout or view model is created.
        if (mCheckoutItems.isEmpty()) {
            finish()
            return
        }
        setContentView(R.layout.activity_new_checkout)

        mViewModel = ViewModelProviders.of(this).get(CheckoutViewModel::class.java)
        initView()
        setListener()
        // Listens for address_selected_action until onDestroy unregisters the same receiver.
        EventBus.getInstance().register(mReceiver, "address_selected_action")
        // The first request has no coupon and a null address id.
        checkout(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().unregister(mReceiver)
    }

    @SuppressLint("SetTextI18n")
    private fun setListener() {
        mAdapter.setMInterface(object : NewCheckoutAdapter.CheckoutInterface {
            override fun onAddressSelect(address: Address?) {
                val jsonObject = JSONObject()
                jsonObject["address"] = (address != null)
                mActivity.addTraceEvent("event_order_checkout_address", jsonObject.toJSONString())
                if(address == null){
                    EditAddressActivity.launch(
                        this@NewCheckoutActivity
                    )
                }else{
                    AddressActivity.start(
                        this@NewCheckoutActivity,
                        true,
                        address.id)
                }
            }

            override fun onCouponSelect(couponInfo: CheckoutInfo) {
                // The coupon-click trace is sent once per view model; every click still opens the
                // selection.
                if(!mViewModel.couponSelected){
                    mViewModel.couponSelected = true
                    mActivity.addTraceEvent("event_checkout_coupon_click",null)
                }
                mViewModel.selectCoupon(couponInfo)
            }

            override fun onBalanceChecked(checked: Boolean) {
                val checkoutInfo = mViewModel.getCheckoutInfo() ?: return
                mUseBalance = checked
                // Example: total 5000 and balance 1200 give 3800, shown as 38.00. A balance of
                // 6000 clamps to 0, shown as 0.00. Dividing a whole number by 100 leaves at most
                // two decimals, so setScale(2) needs no rounding mode.
                val totalTmp: Long = checkoutInfo.priceInfo?.total?.value ?: 0
                if(checked){
                    val balanceTmp: Long = checkoutInfo.balancePayToolInfoItem?.balance?.value ?: 0
                    mTotalAmount = if(balanceTmp > totalTmp) BigDecimal.ZERO else BigDecimal(totalTmp - balanceTmp)
                }else{
                    mTotalAmount = BigDecimal(totalTmp)
                }
                val total: BigDecimal = mTotalAmount.divide(BigDecimal(100)).setScale(2)
                findViewById<TextView>(R.id.tv_total).text =
                    "${checkoutInfo.priceInfo?.total?.currency} $total"
            }
        })
        (findViewById<EmptyView>(R.id.empty_view) as EmptyView).setOnRetryListener {
            // Retry repeats the last request with the remembered coupon and selected address.
            findViewById<EmptyView>(R.id.empty_view).showWaiting()
            checkout(mCurSelectCoupon, mViewModel.selectedAddressId)
        }

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            addTraceEvent("event_payment_checkout_btn_clicked",null)
            // Disabled to block repeat taps until an observer re-enables it.
            findViewById<TextView>(R.id.tv_confirm).isEnabled = false
            // The amount goes as the plain string of raw units, for example 3800, not 38.00.
            mViewModel.submitOrder(mTotalAmount.toString()
                , mUseBalance,
                mCheckoutItems)
        }
    }
    // 选择支付方式后确认订单
    private fun toPayment(orderNo: String, purchaseInfo: PurchaseInfo) {
        // Passes the order number as ID plus purchase info and items. The result returns to
        // onActivityResult under REQUEST_EDIT_ADDRESS.
        val intent = Intent(this, PaymentActivity::class.java)
        intent.putExtra("ID", orderNo)
        intent.putExtra("PURCHASE_INFO", purchaseInfo)
        intent.putStringArrayListExtra("PURCHASE_ITEMS", mViewModel.getPurchaseItems())
        startActivityForResult(intent, REQUEST_EDIT_ADDRESS)
    }


    lateinit var mLayoutManager: LinearLayoutManager

    /**
     * Created in initView before any loading event can arrive.
     */
    private lateinit var mWaitingDialog: WaitingDialog

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "address_selected_action" -> {
                    val result = intent.getSerializableExtra("address_result") as? AddressResult ?: return
                    val selectedAddress = result.address
                    // Uses the full address's id when present, otherwise the bare addressId in the
                    // result.
                    val checkoutAddressId : Long = selectedAddress?.id ?: result.addressId
                    Logger.info("address select,action:${result.action},id:${checkoutAddressId}")
                    // An action of NONE causes no request. A negative id such as -1 re-runs
                    // checkout with a null address id; otherwise the id is sent as a string.
                    if(result.action == AddressAction.NONE) return
                    if(checkoutAddressId< 0){
                        checkout(mCurSelectCoupon,null)
                    }else{
                        checkout(mCurSelectCoupon, checkoutAddressId.toString())
                    }
                }
                else->{}
            }
        }
    }

    /**
     * addressId defaults to null. Every request also carries the current mUserCancelCoupon flag.
     */
    fun checkout(coupon: CheckoutCoupon?, addressId:String? = null){
        mViewModel?.requestCheckout(mCheckoutItems, coupon, mUserCancelCoupon, addressId)
    }
}
