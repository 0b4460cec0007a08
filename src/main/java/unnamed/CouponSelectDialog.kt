/*
 * Shows a bottom-sheet list of checkout coupons, split into available and unavailable sections,
 * and hands the chosen one back through onCouponSelected. newInstance puts the coupon info, the
 * default coupon and the request parameters into arguments. onActivityCreated reads them, builds
 * the list through initView and applyCouponInfo, and then preselects the valid coupon whose
 * promotion mark matches. Entering a code calls redeemCode; on success, loadCoupons fetches the
 * list again with the same arguments and selects the coupon with the largest discount. The
 * adapter's selectedCoupon is the state shared by preselection, redemption and the final confirm
 * tap.
 */
package unnamed

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.R
import com.fd.mod.trade.model.pay.CheckoutCoupon
import com.fd.mod.trade.model.pay.CheckoutCouponInfo
import com.fd.mod.trade.model.pay.CheckoutItem
import com.fd.mod.trade.model.pay.DefaultCouponInfo
import com.fd.mod.trade.viewmodels.CouponVM
import com.brimeto.android.model.CommonItem
import com.brimeto.android.view.Toaster

class CouponSelectDialog : BaseBottomDialog<DialogCheckoutCouponBinding>() {

    private lateinit var mCouponVM: CouponVM
    private lateinit var mAdapter: CouponAdapter
    var onCouponSelected: ((CheckoutCoupon?) -> Unit)? = null
    /**
     * The default coupon from arguments. Its promotionMark drives the first selection, and its
     * groupId is sent again whenever the list is reloaded.
     */
    private var selectedCoupon: DefaultCouponInfo? = null
    override fun getContentLayoutId(): Int = R.layout.dialog_checkout_coupon

    override fun getTitle(): String = ""

    private val binding get() = dataBindingChecked

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val data = arguments?.getParcelable<CheckoutCouponInfo>(DATA_KEY)
        selectedCoupon = arguments?.getParcelable<DefaultCouponInfo>(SELECT_COUPON_KEY)
        val couponMark = selectedCoupon?.promotionMark
        // Without coupon data the dialog closes before initView runs, so mAdapter is never created
        // on this path.
        if (data == null) {
            dismiss()
            return
        }
        initView()
        bindClickListeners()
        applyCouponInfo(data)
        // Matches mark strings against valid coupons only. A null mark, or a mark not found in the
        // valid list, sets the selection to null.
        mAdapter.selectedCoupon = couponMark?.let {
            data.valid?.find { coupon ->
                coupon.promotionMark?.markStr == it
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so the view model exists before onActivityCreated and before any
        // redeem or reload call uses it.
        mCouponVM = ViewModelProviders.of(this).get(CouponVM::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val b = DialogCheckoutCouponBinding.inflate(inflater, container, false)
        // Hands the binding to the base class first, because the binding getter reads
        // dataBindingChecked.
        super.setDataBinding(b)
        return binding.root
    }

    fun bindClickListeners() {
        binding.apply {
            closeIcon.setOnClickListener { cancel() }
            // The title text acts as the confirm control. It passes the adapter's current
            // selection, which may be null, to the callback and then closes.
            titleText.setOnClickListener {
                val coupon = mAdapter.selectedCoupon
                onCouponSelected?.invoke(coupon)
                dismiss()
            }
        }
    }

    private fun initView() {
        mAdapter = CouponAdapter(mActivity!!)
        // applyCouponInfo builds coupon rows with type 0 and section headers with types 1 and 2.
        // Type 0 gets 12dp at the sides and bottom, and types 1 and 2 get 12dp sides with 8dp top
        // and bottom. Any other type leaves outRect as it was passed in.
        binding.couponList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            val spacing = DensityUtils.dp(12f)
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val pos = parent.getChildAdapterPosition(view)
                when (mAdapter.getItemViewType(pos)) {
                    0 -> outRect.set(spacing, 0, spacing, spacing)
                    1, 2 -> outRect.set(spacing, DensityUtils.dp(8f), spacing, DensityUtils.dp(8f))
                }
            }
        })
        binding.couponList.layoutManager = LinearLayoutManager(mActivity)
        binding.couponList.adapter = mAdapter

        // Clearing the text fires the watcher below, which disables confirmText and hides this
        // icon.
        binding.confirmIcon.setOnClickListener { binding.couponInput.setText("") }
        binding.confirmText.setOnClickListener {
            val code = binding.couponInput.text.toString()
            // An empty code sends no request. The watcher also disables the button while the field
            // is empty.
            if(!TextUtils.isEmpty(code)){
                redeemCode(code)
            }
        }
        binding.couponInput.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(TextUtils.isEmpty(s)){
                    binding.confirmText.isEnabled = false
                    binding.confirmIcon.visibility = View.GONE
                }else{
                    binding.confirmText.isEnabled = true
                    binding.confirmIcon.visibility = View.VISIBLE
                }
            }

        })
    }

    /**
     * Rebuilds the whole adapter list: a type-1 header followed by valid coupons flagged true,
     * then a type-2 header followed by unvalid coupons flagged false. A section is left out when
     * its list is null or empty.
     */
    fun applyCouponInfo(
        couponInfo: CheckoutCouponInfo,
        selectMaxReduce: Boolean = false
    ) {
        val valid = couponInfo.valid
        val unvalid = couponInfo.unvalid
        mAdapter.data.clear()
        if (!valid.isNullOrEmpty()) {
            mAdapter.data.add(CommonItem(1, getString(R.string.available_coupons)))
            val list = ArrayList<CommonItem>(valid.size)
            for (v in valid) {
                list.add(CommonItem(0, v, true))
            }
            mAdapter.data.addAll(list)

            if(selectMaxReduce){
                // pick the first coupon with the largest discount of its first amount entry
                var maxDiscount: Long = 0
                var maxCoupon:CheckoutCoupon? = null
                for (v in valid){
                    // A coupon without an amount entry counts as 0. The null check lets the first
                    // coupon win even at 0, and the strict < keeps the earlier coupon on ties. For
                    // discounts 5, 9, 9, the second coupon is selected.
                    val discount = v.curAmountDtoList?.firstOrNull()?.discountAmount?:0L
                    if(maxCoupon == null || maxDiscount < discount){
                        maxCoupon = v
                        maxDiscount = discount
                    }
                }

                if(maxCoupon != null){
                    mAdapter.selectedCoupon = maxCoupon
                }
            }
        }
        if (!unvalid.isNullOrEmpty()) {
            mAdapter.data.add(CommonItem(2, getString(R.string.unavailable_coupons)))
            val list = ArrayList<CommonItem>(unvalid.size)
            for (uv in unvalid) {
                list.add(CommonItem(0, uv, false))
            }
            mAdapter.data.addAll(list)
        }
        mAdapter.notifyDataSetChanged()

        // The empty view appears only when both lists are null or empty; one non-empty section
        // hides it.
        if (valid.isNullOrEmpty() && unvalid.isNullOrEmpty()) {
            this.binding.emptyView.showEmpty()
        }else{
            this.binding.emptyView.hide()
        }

    }

    /**
     * Shows a loading dialog between onStart and onFinish, and toasts the returned message
     * whichever way the request ends. Only success reloads the list with max-discount selection,
     * so the new selection is the largest discount, not necessarily the redeemed coupon.
     */
    fun redeemCode(code:String) {
        val dialog = LoadingDialog(mActivity)
        mCouponVM.redeemCoupon(
            code = code,
            callback = object : LifecycleBoundData<String>(this) {
                override fun onStart() {
                    dialog.show()
                }

                override fun onFinish() {
                    dialog.dismiss()
                }

                override fun onError(result: DataResult<String>) {
                    Toaster.show(result.message)
                    trackCouponEvent(code, false)
                }

                override fun onSuccess(data: String) {
                    Toaster.show(data)
                    loadCoupons(selectMaxDiscountCoupon = true)
                    trackCouponEvent(code, true)
                }
            })

    }

    /**
     * Sends event_get_coupon as a JSON string with the scene, the code, and status 1 for success
     * or 0 for failure.
     */
    fun trackCouponEvent(code:String, isSuccess:Boolean){
        val json = com.alibaba.fastjson.JSONObject()
        json["scene"] = "checkout"
        json["code"] = code
        json["status"] = if(isSuccess) 1 else 0
        mActivity.addTraceEvent("event_get_coupon", json.toJSONString())
    }

    /**
     * Fetches the list again with the parameters newInstance stored, plus the default coupon's
     * groupId.
     */
    private fun loadCoupons(selectMaxDiscountCoupon:Boolean = false) {
        val dialog = LoadingDialog(mActivity)
        mCouponVM.getCouponList(
            arguments?.getString(CUR_KEY),
            arguments?.getLong(DISCOUNT_KEY),
            selectedCoupon?.groupId,
            arguments?.getParcelableArrayList(CHECKOUT_ITEM_LIST_KEY),
            arguments?.getString(ADDRESS_ID_KEY),
            object : LifecycleBoundData<CheckoutCouponInfo>(this) {
                override fun onStart() {
                    dialog.show()
                }

                override fun onFinish() {
                    dialog.dismiss()
                }

                override fun onError(result: DataResult<CheckoutCouponInfo>) {
                    Toaster.show(result.message)
                }

                // A successful reload replaces the entire list through applyCouponInfo.
                override fun onSuccess(data: CheckoutCouponInfo) {
                    applyCouponInfo(data, selectMaxDiscountCoupon)
                }
            })
    }

    companion object {
        const val DATA_KEY = "KEY_DATA"
        const val SELECT_COUPON_KEY = "KEY_SELECT_COUPON"
        const val DISCOUNT_KEY = "productDiscountWithOutL2"
        const val CUR_KEY = "cur"
        const val CHECKOUT_ITEM_LIST_KEY = "KEY_CHECKOUT_ITEM_LIST"
        const val ADDRESS_ID_KEY = "KEY_ADDRESS_ID"

        /**
         * A null discount, currency or address id is left out of the bundle rather than stored.
         * The items are copied into an ArrayList because putParcelableArrayList requires one.
         */
        fun newInstance(
            checkoutCouponInfo: CheckoutCouponInfo,
            defaultCoupon: DefaultCouponInfo?,
            productDiscountWithOutL2: Long?,
            cur: String?,
            checkItems: List<CheckoutItem>,
            addressId: String? = null
        ): CouponSelectDialog {
            val dialog = CouponSelectDialog()
            val args = Bundle()
            args.putParcelable(DATA_KEY, checkoutCouponInfo)
            if (productDiscountWithOutL2 != null) {
                args.putLong(DISCOUNT_KEY, productDiscountWithOutL2)
            }
            // Stored even when null; the dialog then starts with no coupon preselected.
            args.putParcelable(SELECT_COUPON_KEY, defaultCoupon)
            args.putParcelableArrayList(CHECKOUT_ITEM_LIST_KEY, ArrayList(checkItems))
            if (cur != null) {
                args.putString(CUR_KEY, cur)
            }
            if (addressId != null) {
                args.putString(ADDRESS_ID_KEY, addressId)
            }
            dialog.arguments = args
            return dialog
        }
    }


}
