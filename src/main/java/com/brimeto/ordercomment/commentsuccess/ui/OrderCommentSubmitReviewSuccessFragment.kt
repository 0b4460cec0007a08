/*
 * Shows the screen that follows a saved order review. A header is filled from the saved result
 * passed in the arguments, then two view-model results are observed, and each can reveal a section
 * with its own horizontal image strip. The view model is scoped to the activity and built from the
 * three argument keys that newInstance writes. Showing either section hides the plain back button.
 * The cash-back section's button swaps this fragment for the write-comment fragment, and trace
 * events are sent as sections appear and their links or buttons are tapped.
 */
package com.brimeto.ordercomment.commentsuccess.ui

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.fd.lib.extension.setRichText
import com.fd.mod.orders.models.ButtonControl
import com.brimeto.android.ui.comment.ui.WriteSkuCommentUIHelper
import com.brimeto.android.util.ViewUtils
import com.brimeto.ordercomment.R
import com.brimeto.ordercomment.commentsuccess.model.SubmitOrderReviewSuccessViewModel
import com.brimeto.ordercomment.commentsuccess.net.NotWorthBuyCommentInfo
import com.brimeto.ordercomment.writecomment.net.SaveOrderCommentResult
import com.brimeto.ordercomment.writecomment.ui.WriteOrderCommentFragment
import unnamed.AppContext
import unnamed.AppEnvironment
import unnamed.BridgeRegistry
import unnamed.BaseFragment
import unnamed.DensityUtils2
import unnamed.ImageListAdapter
import unnamed.ImageLoader2
import unnamed.OrderAddressFormatter
import unnamed.OrderCommentSubmitReviewSuccessFragmentBinding
import com.google.firebase.annotations.PublicApi
import unnamed.Resource
import unnamed.RouteRegistry
import unnamed.SubmitOrderReviewViewModelFactory
import unnamed.UnCommentInfo
import unnamed.ViewUtils3
import unnamed.setTextWeight

class OrderCommentSubmitReviewSuccessFragment : BaseFragment() {
    /**
     * The factory runs only when the activity's store has no instance yet; an existing one is
     * reused, so the arguments of a later instance of this fragment in the same activity are then
     * not read.
     */
    private val viewModel: SubmitOrderReviewSuccessViewModel by activityViewModels {
        SubmitOrderReviewViewModelFactory(
            orderCommentDetail = arguments?.getParcelable(KEY_SAVE_RESULT),
            orderId = arguments?.getString(KEY_SAVE_ORDER_ID),
            orderNo = arguments?.getString(KEY_SAVE_ORDER_NO)
        )
    }
    /**
     * Replaced with a new adapter on each non-empty cash-back result rather than updated in place.
     */
    private var primaryPopInfo: ImageListAdapter? = null
    private var secondaryPopInfo: ImageListAdapter? = null
    /**
     * Assigned at the start of onCreateView, and every handler that reads it is registered after
     * that assignment.
     */
    private lateinit var binding: OrderCommentSubmitReviewSuccessFragmentBinding

    override fun getLayoutResId() = R.layout.order_comment_submit_review_success_fragment

    /**
     * The scheme is looked up on each call, not cached.
     */
    override fun getPageUrl() = "${BridgeRegistry.getInstance(AppEnvironment::class.java).getScheme()}://comment/write_sku_comment_succeed"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the framework attaches the returned root itself.
        binding = OrderCommentSubmitReviewSuccessFragmentBinding.inflate(inflater, container, false)

        binding.titleBar.setOnBackClickListener(::onTitleBarBack)
        binding.backButton.setOnClickListener(::onBackButtonClick)
        binding.titleText.setTextWeight(600, true)

        // With no saved result the whole header block is skipped, and the icon and texts keep
        // their layout defaults.
        viewModel.saveResult?.run {
            if (!mainIcon.isNullOrEmpty()) {
                ViewUtils3.showView(binding.mainIcon)
                ImageLoader2.loadImageSimple(activity, mainIcon, binding.mainIcon)
            } else {
                ViewUtils3.hideView(binding.mainIcon)
            }
            bindMainDesc(mainDesc)
            // Shown only when clickDesc and its text are both non-empty; LinkMovementMethod lets
            // any clickable spans in the highlighted text react to taps.
            if (!clickDesc?.text.isNullOrEmpty()) {
                ViewUtils3.showView(binding.clickDescText)
                binding.clickDescText.movementMethod = LinkMovementMethod.getInstance()
                binding.clickDescText.text = WriteSkuCommentUIHelper.highlightText(
                    requireContext(),
                    clickDesc?.text, clickDesc?.highLightText
                )

            } else {
                ViewUtils3.hideView(binding.clickDescText)
            }
        }

        val isRtl = ViewUtils.isRtl(context)
        // The strip's direction follows the locale, so items start from the right in RTL.
        binding.cashBackSkuList.layoutDirection = if (isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        val horizontalLayoutManager1 = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.cashBackSkuList.setHasFixedSize(true)
        binding.cashBackSkuList.layoutManager = horizontalLayoutManager1
        // Adds a 6dp gap on the trailing side of every item, right in LTR and left in RTL, and
        // re-checks direction on every layout pass.
        binding.cashBackSkuList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (ViewUtils.isRtl(context)) {
                    outRect.set(DensityUtils2.dpToPx(6f), 0, 0, 0)
                } else {
                    outRect.set(0, 0, DensityUtils2.dpToPx(6f), 0)
                }
            }
        })
        // Tied to the view lifecycle, so the observer stops when this view is destroyed.
        viewModel.unCommentResult.observe(viewLifecycleOwner, Observer(::handleUnCommentResult))

        // Same direction, layout manager and 6dp trailing gap as the cash-back strip.
        binding.refundSkuList.layoutDirection = if (isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        val horizontalLayoutManager2 = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.refundSkuList.setHasFixedSize(true)
        binding.refundSkuList.layoutManager = horizontalLayoutManager2

        binding.refundSkuList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (ViewUtils.isRtl(context)) {
                    outRect.set(DensityUtils2.dpToPx(6f), 0, 0, 0)
                } else {
                    outRect.set(0, 0, DensityUtils2.dpToPx(6f), 0)
                }
            }
        })
        viewModel.badCommentResult.observe(viewLifecycleOwner, Observer(::handleBadCommentResult))

        return binding.root
    }

    /**
     * Both back paths route to the activity's back handling; if the fragment has no activity,
     * nothing happens.
     */
    private fun onTitleBarBack(view: View) = this.activity?.onBackPressed()

    private fun onBackButtonClick(view: View) = this.activity?.onBackPressed()

    private fun handleUnCommentResult(u: Resource<UnCommentInfo>?) {
        // A null resource, null data or an empty SKU list leaves the cash-back section hidden.
        val unCommentInfo = u?.data ?: return

        val skuItems = unCommentInfo.skuList
        if (skuItems.isNullOrEmpty()) {
            return
        }
        // 评论送返现弹窗
        ViewUtils3.showView(binding.cashBackContainer)
        ViewUtils3.hideView(binding.backButton)
        // A failure while building the amount text is only logged, so the button and image strip
        // below are still set up.
        try {
            unCommentInfo.run {
                totalCashBack?.run {
                    if (amountText.isNullOrEmpty()) return@run
                    ViewUtils3.showView(binding.cashBackText)

                    // The bold span starts where %s sits in the template and runs to the end of
                    // the formatted text; if a template were "Up to %s" with amount "$5", index is
                    // 6 and characters 6 to 8 are bold. If the template lacks %s, index is -1,
                    // setSpan throws and the catch absorbs it.
                    val remain = getString(R.string.review_remain_cash_back)
                    val index = remain.indexOf("%s")
                    val full = String.format(remain, totalCashBack?.amountText)

                    val moneySpannable = SpannableStringBuilder(full)
                    moneySpannable.setSpan(
                        StyleSpan(android.graphics.Typeface.BOLD), index,
                        full.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.cashBackText.text = moneySpannable
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Sent every time a non-empty result arrives, not once per screen.
        addTraceEvent("review_suc_review_btn_show", null)
        binding.writeReviewButton.setOnClickListener(::onWriteReviewClick)
        // One image per SKU, in list order.
        primaryPopInfo = ImageListAdapter(activity, unCommentInfo.skuList?.map { it.image })
        binding.cashBackSkuList.adapter = primaryPopInfo
        primaryPopInfo?.notifyDataSetChanged()
    }

    private fun handleBadCommentResult(u: Resource<NotWorthBuyCommentInfo>?) {
        // A null resource, null data or an empty SKU list leaves the refund section hidden.
        val badCommentInfo = u?.data ?: return

        val skuList = badCommentInfo.skuList
        if (skuList.isNullOrEmpty()) {
            return
        }
        // 差评送退货退款 前提：差评送退货退款 非空
        ViewUtils3.showView(binding.refundContainer)
        ViewUtils3.hideView(binding.backButton)

        bindButtonControls(badCommentInfo.buttonControls)

        addTraceEvent("review_suc_refund_policy_show", null)
        // Links in the policy text are passed back as strings and opened through the route
        // registry.
        binding.returnPolicyText.setRichText(badCommentInfo.returnPolicyText) { onRefundPolicyLinkClick(it) }
        secondaryPopInfo = ImageListAdapter(activity, badCommentInfo.skuList?.map { it.image })
        binding.refundSkuList.adapter = secondaryPopInfo
        secondaryPopInfo?.notifyDataSetChanged()
    }

    private fun onWriteReviewClick(view: View?) {
        // An empty skuId is passed; navigation runs before the click event is traced.
        navigateToWriteComment(viewModel.orderId, viewModel.orderNo, "")
        addTraceEvent("review_suc_review_btn_click", null)
    }

    private fun onRefundPolicyLinkClick(link: String) {
        RouteRegistry.resolvePath(link).open(binding.root.context)
        addTraceEvent("review_suc_refund_policy_click", null)
    }

    /**
     * Rebuilds the operation buttons from scratch on every call.
     */
    private fun bindButtonControls(buttonControls: List<ButtonControl>?) {
        if (buttonControls.isNullOrEmpty()) {
            ViewUtils3.hideView(binding.buttonContainer)
        } else {
            ViewUtils3.showView(binding.buttonContainer)
            // Clearing first keeps repeated results from stacking duplicate buttons.
            binding.buttonContainer.removeAllViews()
            // The container's direction is set opposite to the app locale: LTR in an RTL locale
            // and RTL otherwise.
            binding.buttonContainer.layoutDirection =
                if (AppContext.isRtl(binding.buttonContainer.context)) View.LAYOUT_DIRECTION_LTR else View.LAYOUT_DIRECTION_RTL

            // Each control yields one TextView and one show event whose payload is a JSON object
            // holding only buttonType.
            buttonControls.forEach {
                val textView = TextView(binding.root.context).apply {
                    textSize = 13f
                    gravity = Gravity.CENTER
                    text = it.desc
                    setPaddingRelative(
                        ViewUtils3.dpToPx(12),
                        ViewUtils3.dpToPx(8),
                        ViewUtils3.dpToPx(12),
                        ViewUtils3.dpToPx(8)
                    )
                    OrderAddressFormatter.applyButtonStyle(this, it)
                    // The lambda captures this control, so each button opens its own uri.
                    setOnClickListener { v -> onOperationButtonClick(it, v) }
                }
                binding.buttonContainer.addView(textView)
                addTraceEvent("review_operation_btn_show", JSONObject().apply {
                    put("buttonType", it.button)
                }.toString())
            }
        }
    }

    private fun onOperationButtonClick(button: ButtonControl, view: View?) {
        RouteRegistry.resolvePath(button.uri).open(binding.root.context)
        addTraceEvent("review_operation_btn_click", JSONObject().apply {
            put("buttonType", button.button)
        }.toString())
    }

    /**
     * The view-model results are reset before any fragment transaction is built.
     */
    private fun navigateToWriteComment(orderId: String, orderNo: String?, skuId: String) {
        viewModel.resetResults()
        this.activity?.run {
            val frgMgr = supportFragmentManager
            val transaction = frgMgr.beginTransaction()
            // The tag includes the order id, so an existing write-comment fragment for the same
            // order is reused; otherwise a new one is added into fl_root in its own transaction.
            // Both commits are queued in order, so the add runs before the show below.
            var commentFragment = frgMgr.findFragmentByTag("WriteOrderCommentFragment_$orderId")
            if (commentFragment == null) {
                commentFragment = WriteOrderCommentFragment.newInstance(orderId, orderNo, skuId)
                transaction.add(R.id.fl_root, commentFragment, "WriteOrderCommentFragment_$orderId").commit()
            }
            // Hides and detaches this fragment and shows the comment fragment with enter, exit,
            // pop-enter and pop-exit slide animations.
            frgMgr.beginTransaction().setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            ).hide(this@OrderCommentSubmitReviewSuccessFragment).detach(this@OrderCommentSubmitReviewSuccessFragment).show(commentFragment!!).commit()
        }
    }

    /**
     * A null or empty text hides the view; text with no newline is shown plain.
     */
    private fun bindMainDesc(text: String?) {
        if (text.isNullOrEmpty()) {
            ViewUtils3.hideView(binding.mainDescText)
            return
        } else {
            ViewUtils3.showView(binding.mainDescText)
        }
        // For "Thanks\nYour review is live", index is 6: on Android P and later characters 0 to 6
        // get weight 600 and 6 to the end get weight 400, while older versions only bold 0 to 6.
        val index = text.indexOf('\n')
        if (index < 0) {
            binding.mainDescText.text = text
            return
        }
        val spanText = SpannableStringBuilder(text)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spanText.setSpan(
                TypefaceSpan(Typeface.create(Typeface.DEFAULT, 600, false)),
                0,
                index,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanText.setSpan(
                TypefaceSpan(Typeface.create(Typeface.DEFAULT, 400, false)),
                index,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spanText.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                index,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.mainDescText.text = spanText
    }

    companion object {
        /**
         * These keys tie newInstance to the factory above, so both sides must use the same values.
         */
        const val TAG = "OrderCommentSubmitReviewSuccessFragment"
        const val KEY_SAVE_RESULT = "save_order_comment_result"
        const val KEY_SAVE_ORDER_ID = "save_order_id"
        const val KEY_SAVE_ORDER_NO = "save_order_no"

        /**
         * 提供给外部使用的构造方法
         */
        @JvmStatic
        @PublicApi
        fun newInstance(
            saveOrderCommentResult: SaveOrderCommentResult,
            orderId: String,
            orderNo: String?
        ): OrderCommentSubmitReviewSuccessFragment {
            // orderNo may be null and is stored as such; the factory reads it back with getString.
            return OrderCommentSubmitReviewSuccessFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_SAVE_RESULT, saveOrderCommentResult)
                    putString(KEY_SAVE_ORDER_ID, orderId)
                    putString(KEY_SAVE_ORDER_NO, orderNo)
                }
            }
        }
    }
}
