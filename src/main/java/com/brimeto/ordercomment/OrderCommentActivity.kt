/*
 * Opens one of the comment screens for an order, choosing the fragment from the launch intent's
 * path and "position" extra, and finishes at once when no order id can be read. Every parameter
 * comes from getIntentParam, which prefers a non-blank string extra and falls back to the URI
 * query parameter with the same key. The view model is built lazily from those same parameters,
 * and its submitResult is observed so each finished submission broadcasts and toasts its outcome.
 * Back presses route into exitWithResult, whose one-shot flag lets the follow-up navigation and
 * finish run only once.
 */
package com.brimeto.ordercomment

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.fragment.app.Fragment

import com.drabebex.android.base.netclient.repository.Status
import com.brimeto.android.ui.comment.ui.OrderCommentListFragment
import com.brimeto.android.ui.comment.ui.OrderCommentViewModel
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.ui.trade.model.order.OrderType
import com.brimeto.android.view.Toaster
import com.brimeto.ordercomment.writecomment.ui.OrderCommentReviewedSkuListFragment
import com.brimeto.ordercomment.writecomment.ui.WriteOrderCommentFragment

import java.util.concurrent.atomic.AtomicBoolean

import unnamed.ActivityOrderCommentBinding
import unnamed.BackPressCallback
import androidx.databinding.DataBindingUtil
import unnamed.LocalBroadcaster
import unnamed.ReviewArgs
import unnamed.Resource
import unnamed.Route
import unnamed.RouteRegistry

/**
 * 订单商品评论页
 *   -带有滑动切换页面功能
 */
@Route(
    "comment/order_sku_list",
    "order_comment",
    "comment/order_submit_review",
    "comment/order_reviewed_skulist"
)
class OrderCommentActivity : BaseActivity() {

    companion object {
        const val FIRST_POSITION: Int = 0
        const val SECOND_POSITION: Int = 1

        /**
         * Null and LOADING resources are ignored; any other status counts as success only when
         * data is exactly true, so a null data value shows the error toast. On success the local
         * broadcast is sent before the toast.
         */
        private fun handleLogisticReviewResult(it: Resource<Boolean>?) {
            if (it != null && it.status != Status.LOADING) {
                val isSuccess = it.data
                if (isSuccess == true) {
                    LocalBroadcaster.getInstance().sendBroadcast(Intent("COMMEN_SUCCESS"))
                    Toaster.show(R.string.submit_logistic_review_success_toaster)
                } else {
                    Toaster.show(R.string.logistic_review_error_toaster)
                }
            }
        }
    }

    lateinit var binding: ActivityOrderCommentBinding

    /**
     * The factory reads the intent on first access, which happens in onCreate when submitResult is
     * observed. A missing order_type falls back to PHYSICAL_ORDER, while a value matching no enum
     * constant makes valueOf throw.
     */
    val viewModel: OrderCommentViewModel by viewModels {
        ReviewArgs(
            getIntentParam("order_id"),
            getIntentParam("order_sn"),
            OrderType.valueOf(getIntentParam("order_type") ?: "PHYSICAL_ORDER")
        )
    }

    /**
     * Flipped by the first exitWithResult call, so a second back press returns early.
     */
    private val exitHandled = AtomicBoolean(false)

    /**
     * Example: an extra of "  " counts as absent, so for a URI ending "?order_id=42" the result is
     * "42"; null when neither source has the key.
     */
    private fun getIntentParam(key: String): String? {
        val value = intent.getStringExtra(key)
        val finalVal = if (value.isNullOrBlank()) null else value
        return if (finalVal != null) {
            finalVal
        } else {
            intent.data?.getQueryParameter(key)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_comment)

        // Owned by this activity, so system back always goes through exitWithResult instead of the
        // default finish.
        onBackPressedDispatcher.addCallback(this, object : BackPressCallback(true) {
            override fun handleOnBackPressed() {
                exitWithResult()
            }
        })

        val orderId = getIntentParam("order_id")

        // The first matching branch wins: the reviewed path, or the sku-list path with position 1,
        // shows the reviewed list; sku-list with position 0, submit-review and "order_comment"
        // open the write form with an empty sku id; any other path, including sku-list with
        // another position, shows the list fragment.
        if (orderId?.isNotBlank() == true) {
            val position = intent.getIntExtra("position", 0)
            when {
                "/order_reviewed_skulist" == intentData?.path ||
                        ("/order_sku_list" == intentData?.path && position == SECOND_POSITION) -> {  // 已评论
                    // 如果是已评论页面，就跳转已评论列表
                    showReviewedSkuList()
                }
                "/order_sku_list" == intentData?.path && position == FIRST_POSITION -> {
                    // 如果是待评论页面
                    showWriteCommentFragment(orderId, "")
                }
                "/order_submit_review" == intentData?.path -> {
                    showWriteCommentFragment(orderId, "")
                }
                "order_comment" == intentData?.path -> {
                    showWriteCommentFragment(orderId, "")
                }
                else -> {
                    showOrderCommentList(orderId)
                }
            }
        } else {
            finish()
        }

        // The observer runs while the activity is at least started, and handleLogisticReviewResult
        // filters out loading states.
        viewModel.submitResult.observe(this) {
            handleLogisticReviewResult(it)
        }

    }

    fun exitWithResult() {
        // compareAndSet admits only the first caller, even if two calls race.
        if (!exitHandled.compareAndSet(false, true)) return
        RouteRegistry.resolvePath("review_to_post_guide").navigate(this)
        finish()
        overridePendingTransition(0, R.anim.slide_out_right)
    }

    fun showOrderCommentList(orderId: String) {
        val fragmentManager = supportFragmentManager
        // 检查Fragment是否已初始化
        val fragment: Fragment? = fragmentManager.findFragmentByTag("OrderCommentListFrag")
        // A fragment already held by the manager, for example after recreation, is shown instead
        // of adding a duplicate.
        if (fragment != null) {
            fragmentManager.beginTransaction().show(fragment).commit()
            return
        }
        // 创建Fragment
        val orderCommentListFragment = OrderCommentListFragment.create(
            orderId,
            getIntentParam("order_sn"),
            OrderType.valueOf(getIntentParam("order_type") ?: "PHYSICAL_ORDER"),
            intent.getIntExtra("position", 0)
        )
        fragmentManager.beginTransaction()
            .add(binding.fragmentContainer.id, orderCommentListFragment, "OrderCommentListFrag")
            .commit()
    }

    fun showWriteCommentFragment(orderId: String, skuId: String) {

        val fragmentManager = supportFragmentManager
        // Flushing pending commits lets findFragmentByTag see fragments added by earlier
        // transactions that have not run yet.
        fragmentManager.executePendingTransactions()
        val beginTransaction = fragmentManager.beginTransaction()
        // The tag holds the order id but not the sku id, so a later call for the same order with
        // another sku adds nothing.
        val key  = "WriteOrderCommentFragment_$orderId"
        if (fragmentManager.findFragmentByTag(key) == null) {
            val orderCommentFragment = WriteOrderCommentFragment
                .newInstance(orderId, getIntentParam("order_sn"), skuId)
            beginTransaction.add(R.id.fl_root, orderCommentFragment, key)
                .commit()
        }
    }

    fun showReviewedSkuList() {
        val fragmentManager = supportFragmentManager
        val beginTransaction = fragmentManager.beginTransaction()
        var fragment = fragmentManager.findFragmentByTag("OrderCommentReviewedSkuListFragment")
        if (fragment == null) {
            fragment = OrderCommentReviewedSkuListFragment
                .newInstance(getIntentParam("order_id"), getIntentParam("order_sn"), OrderType.valueOf(getIntentParam("order_type") ?: "PHYSICAL_ORDER"))
            beginTransaction.add(R.id.fl_root, fragment, "OrderCommentReviewedSkuListFragment")
        }
        // Commits the add (empty when the fragment already existed) before the separate animated
        // show transaction.
        beginTransaction.commit()
        // 添加切换滑动效果
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .show(fragment)
            .commit()
    }

}
