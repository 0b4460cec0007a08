/*
 * Builds the single header row of an account screen. The holder inflates the layout and wires each
 * tappable area to its constructor callback with a 1000 ms throttle. It then subscribes to account
 * data streams that write order counts, the return title, after-sale visibility, balance, voucher
 * and profile straight into the binding. The adapter reports one item and reuses the holder stored
 * in itemHolder. Binding does no work, because every content change comes from the collectors set
 * up in the holder's init block.
 */
package com.brimeto.android.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brimeto.android.R
import com.brimeto.android.model.OrderCountInfo
import com.brimeto.uuid.sign.SignUtils
import kotlin.math.min
import unnamed.AccountDataSources
import unnamed.CustomerProfileCache
import unnamed.ItemYepAccountTopBinding
import unnamed.LifecycleHolder
import unnamed.applyFullSpan
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight

/**
 * Takes one click callback per tappable region, and each callback receives the clicked View. The
 * callbacks are vals that are attached once when the holder is built, so different handlers need a
 * new adapter.
 */
class YepAccountTopAdapter (
    val lifecycleOwner: LifecycleHolder,
    val lifecycleScope: LifecycleCoroutineScope,
    val onClickProfile: (View)->Unit,
    val onClickSettings: (View)->Unit,
    val onClickMyOrders: (View)->Unit,
    val onClickPending: (View)->Unit,
    val onClickPreparing: (View)->Unit,
    val onClickShipped: (View)->Unit,
    val onClickAfterSale: (View)->Unit,
    val onClickBalance: (View)->Unit,
    val onClickCashback: (View)->Unit,
    val onClickCoupon: (View)->Unit,
    val onClickAddress: (View)->Unit,
    val onClickHelpCenter: (View)->Unit,
    val onClickRegion: (View)->Unit,
    val onClickLanguage: (View)->Unit
): RecyclerView.Adapter<YepAccountTopAdapter.ItemHolder>() {

    /**
     * Cached holder. When it is non-null, onCreateViewHolder returns it instead of inflating
     * again, so the init-time listeners and subscriptions are not repeated for it.
     */
    var itemHolder: ItemHolder? = null
    inner class ItemHolder(parent: ViewGroup): RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_yep_account_top, parent,false)){
        val binding = ItemYepAccountTopBinding.bind(itemView)

        init {
            itemView.applyFullSpan()
            // Weight 600 is applied to the headline texts once here, and nothing later changes it.
            binding.tvLogin.setTextWeight(600, true)
            binding.tvName.setTextWeight(600, true)
            binding.tvMyOrders.setTextWeight(600, true)
            binding.tvBalance.setTextWeight(600, true)
            binding.tvVoucher.setTextWeight(600, true)
            // Name and user id start hidden and stay hidden until the profile observer gets a
            // non-null profile while signed in.
            binding.tvName.visibility = View.GONE
            binding.tvUserId.visibility = View.GONE
            // Login prompt visibility is first taken from the current sign-in state, so it is
            // correct before any profile arrives.
            if (SignUtils.isLoggedIn()) {
                binding.tvLogin.visibility = View.GONE
            } else {
                binding.tvLogin.visibility = View.VISIBLE
            }
            // Every listener uses the same 1000 ms throttle value and passes the View to the
            // matching constructor callback.
            binding.vProfile.setOnThrottledClickListener(1000L, this@YepAccountTopAdapter.onClickProfile)
            binding.ivSettings.setOnThrottledClickListener(1000L, this@YepAccountTopAdapter.onClickSettings)

            binding.tvMyOrders.setOnThrottledClickListener(1000L, this@YepAccountTopAdapter.onClickMyOrders)

            binding.clPending.setOnThrottledClickListener(1000L, this@YepAccountTopAdapter.onClickPending)

            binding.clPreparing.setOnThrottledClickListener(1000L, this@YepAccountTopAdapter.onClickPreparing)

            binding.clShipped.setOnThrottledClickListener(1000L, this@YepAccountTopAdapter.onClickShipped)

            binding.clAfterSale.setOnThrottledClickListener(1000L, this@YepAccountTopAdapter.onClickAfterSale)

            binding.clBalance.setOnThrottledClickListener(1000L, this@YepAccountTopAdapter.onClickBalance)

            binding.clCashback.setOnThrottledClickListener(1000L, this@YepAccountTopAdapter.onClickCashback)

            binding.clCoupon.setOnThrottledClickListener(1000L, this@YepAccountTopAdapter.onClickCoupon)

            binding.clAddress.setOnThrottledClickListener(1000L, this@YepAccountTopAdapter.onClickAddress)

            binding.clHelpCenter.setOnThrottledClickListener(1000L, this@YepAccountTopAdapter.onClickHelpCenter)

            binding.clRegion.setOnThrottledClickListener(1000L, this@YepAccountTopAdapter.onClickRegion)

            binding.clLanguage.setOnThrottledClickListener(1000L, this@YepAccountTopAdapter.onClickLanguage)

            // Runs after the binding and listeners are set up, so every collected value has views
            // to write into.
            collectFlows()
        }

        private fun collectFlows() {
            // 全部订单展示的返回说明
            lifecycleScope.e {
                // Counts and the return title come from the same emission. A null emission hides
                // every count badge, while an empty or missing title leaves the previous text in
                // place.
                AccountDataSources.orderCountData.flow().collect{
                    updateOrderCounts(it?.counter)
                    val title =  it?.title?.`return`
                    if (title?.isNotEmpty() == true) {
                        binding.tvReturnTitle.text = title
                    }
                }
            }

            // 售后状态
            lifecycleScope.e {
                AccountDataSources.selfReverseData.flow().collect{
                    // Only an explicit true or false changes visibility, so a null value leaves
                    // the after-sale row as it was.
                    if (it == true) {
                        binding.clAfterSale.visibility = View.VISIBLE
                    } else if (it == false) {
                        binding.clAfterSale.visibility = View.GONE
                    }
                }
            }

            // 钱包余额
            lifecycleScope.e {
                AccountDataSources.userBalanceData.accountFlow().collect{
                    // A missing amount counts as 0 fen. For example, 0 clears the text, while 250
                    // shows the formatted displayWithCur string.
                    val fen = it?.amount?.fenValue?:0L
                    if (fen > 0) {
                        binding.tvBalance.text = it?.amount?.displayWithCur
                    } else {
                        binding.tvBalance.text = ""
                    }
                }
            }

            // 优惠券
            lifecycleScope.e {
                // Follows the same rule as the balance: a missing or non-positive voucher amount
                // shows empty text.
                AccountDataSources.userVoucherData.accountFlow().collect{
                    val fen = it?.amount?.fenValue?:0L
                    if (fen > 0) {
                        binding.tvVoucher.text = it?.amount?.displayWithCur
                    } else {
                        binding.tvVoucher.text = ""
                    }
                }
            }

            // 用户信息
            val profileData = CustomerProfileCache.instance.getProfileLiveData()
            // A null profile is ignored, so the views keep whatever state they last had.
            profileData.k(lifecycleOwner) { info ->
                if (info == null) {
                    return@k
                }
                // Sign-in state is re-read on each profile emission, which switches between the
                // login prompt and the name with user id.
                if (SignUtils.isLoggedIn()) {
                    binding.tvLogin.visibility = View.GONE
                    binding.tvName.visibility = View.VISIBLE
                    binding.tvUserId.visibility = View.VISIBLE
                } else {
                    binding.tvLogin.visibility = View.VISIBLE
                    binding.tvName.visibility = View.GONE
                    binding.tvUserId.visibility = View.GONE
                }
                binding.tvName.text = info.name
                // Prefixes the id with @, so id abc shows as @abc. Name and id text are set even
                // when signed out, where they stay hidden.
                binding.tvUserId.text = "@" + info.userIdentityId
                binding.ivAvatar
                    .let { Glide.with(it).a(info.avatarUrl).x(R.drawable.ic_yep_default_avatar).p1(it) }
            }
        }

        /**
         * Each badge is shown only for a non-zero count and is capped at 99. For example, pending
         * 150 displays 99 and pending 0 hides the badge, while a null data hides all four badges.
         */
        @SuppressLint("SetTextI18n")
        fun updateOrderCounts(data: OrderCountInfo?) {
            // 待支付数量
            if (data != null && data.pending != 0) {
                binding.tvPendingCount.visibility = View.VISIBLE
                binding.tvPendingCount.text = min(99, data.pending).toString()
            } else {
                binding.tvPendingCount.visibility = View.GONE
            }
            // 未处理数量
            if (data != null && data.preparing != 0) {
                binding.tvPreparingCount.visibility = View.VISIBLE
                binding.tvPreparingCount.text = min(99, data.preparing).toString()
            } else {
                binding.tvPreparingCount.visibility = View.GONE
            }
            // 运输中数量
            if (data != null && data.shipped != 0) {
                binding.tvShippedCount.visibility = View.VISIBLE
                binding.tvShippedCount.text = min(99, data.shipped).toString()
            } else {
                binding.tvShippedCount.visibility = View.GONE
            }
            // 售后数量
            if (data != null && data.`return` != 0) {
                binding.tvReturnCount.visibility = View.VISIBLE
                binding.tvReturnCount.text = min(99, data.`return`).toString()
            } else {
                binding.tvReturnCount.visibility = View.GONE
            }
        }
    }

    /**
     * Returns itemHolder when present, ignoring parent and viewType for an existing holder.
     * Otherwise it inflates a new holder and stores it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return itemHolder ?: ItemHolder(parent).also { itemHolder = it }
    }

    /**
     * Left empty because the collectors keep the single row current without rebinding.
     */
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
    }

    /**
     * Always one row, which init makes full-span through applyFullSpan.
     */
    override fun getItemCount(): Int {
        return 1
    }

}
