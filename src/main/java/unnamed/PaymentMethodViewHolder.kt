/*
 * Binds one payment method row: icon, name, remark, disable reason, tags and fee, and keeps its
 * check mark in step with the adapter's shared selection state. bind subscribes an observer to
 * that state and removes the one from the previous bind, so a recycled holder follows only its
 * current method. Taps go to onItemClick. For code 31 it logs events and may show a confirm dialog
 * that can open targetUrl. For other codes it shows any notice and selects the method unless it is
 * disabled.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible

import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.EventCenter
import com.fd.lib.widget.DialogParam
import com.fd.mod.trade.PayMethodAdapter
import com.fd.mod.trade.R
import com.fd.mod.trade.model.pay.NewCashierData
import com.fd.mod.trade.model.pay.PaymentMethod
import com.fd.mod.trade.utils.PayUtils
import com.brimeto.android.ui.common.BaseActivity

class PaymentMethodViewHolder(view: View) : BindingViewHolder6<PaymentMethodItemBinding>(view) {
    /**
     * Holds the observer added by the last bind, so the next bind can remove it before adding a
     * new one.
     */
    private var checkStateListener: ValueObserver<Int>? = null
    /**
     * Construction throws if the item view's context is not an AppCompatActivity.
     */
    val activity = view.context as AppCompatActivity

    @SuppressLint("SetTextI18n")
    fun bind(
        cashierData: NewCashierData?,
        paymentMethod: PaymentMethod, checkStateManager: PayMethodAdapter.SelectionState
    ) {
        val context = itemView.context
        val codeName = paymentMethod.name

        ImageLoader2.loadImageWithDefaultPhoto(
            context,
            paymentMethod.leftIcon?.url,
            binding.ivIcon
        )  //image
        if (paymentMethod.remark.isNullOrEmpty()) {
            binding.remarkLayout.isVisible = false
        } else binding.remarkLayout.isVisible = true
        //name
        binding.tvName.text = codeName

        binding.tvRemark.text = paymentMethod.remark.toString()

        binding.tvDisableReason.run {
            isVisible = (paymentMethod.disableReason.isNullOrEmpty()).not()
            text = paymentMethod.disableReason
        }

        binding.ivCodInfo.setOnClickListener { view ->
            val introDialog = IntroDialogFragment.newInstance(context.resources.getString(R.string.cod_intro), true)
            introDialog.showSafely((context as AppCompatActivity).supportFragmentManager, IntroDialogFragment.TAG)
        }

        // Removing the old observer first stops a reused holder from reacting to a previous
        // method's code.
        checkStateListener?.let {
            checkStateManager.removeCodeObserver(it)
        }
        // Sets the check mark when the selected code equals this method's code; for example,
        // selecting 31 checks only the row whose code is 31.
        val selectionObserver = ValueObserver<Int> { this@PaymentMethodViewHolder.refreshSelection(paymentMethod, it) }
            .also { itemView.context.run { checkStateManager.observeSelectedCode(this, it) } }
        checkStateListener = selectionObserver

        // 31: cash on delivery
        if (paymentMethod.code == 31) {
            // This is logged on every bind of the row, so rebinding while scrolling logs it again.
            EventCenter.getInstance().logEvent(itemView.context as? ActivityAware, "oxcod_showed")
        }

        itemView.setOnClickListener { view ->
            onItemClick(paymentMethod, this, context, cashierData, checkStateManager, view)
        }

        val tag = paymentMethod.paymentTags
        if (tag.isNullOrEmpty()) {
            binding.tagContainer.isVisible = false
        } else binding.tagContainer.run {

            isVisible = true
            // The container is cleared first because a recycled holder still has the tags of its
            // previous method.
            removeAllViews()

            val space = 4f.dpToPx()
            var length = 0
            tag.forEach { t ->
                val tv = PayUtils.createTagTextView(LayoutInflater.from(context))
                val lp = (tv.layoutParams as? ViewGroup.MarginLayoutParams) ?: ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                tv.text = t
                // Adds one to the measured text width, then truncates it to an Int; for example,
                // 37.4 becomes 38.
                val extra = tv.paint.measureText(t).plus(1f).toInt()
                // Each tag gets an end margin of 4dp, converted to pixels.
                lp.marginEnd = space
                tv.layoutParams = lp
                length += extra + tv.paddingStart+tv.paddingEnd + space
                Log.e("dev", "length $length")
                addView(tv)
            }
        }
        val feeAmount = paymentMethod.feeAmount
        ViewUtils3.setTextOrGone(binding.tvFee, feeAmount?.text)
        binding.tvFee.setTextColor(ColorResolver.colorOrDefault(feeAmount?.textColor, R.color.base_txt_main_btn))

    }

    fun setSelected(select: Boolean) {
        binding.ivCheck.isSelected = select
    }


    private fun refreshSelection(method: PaymentMethod, checkedCode: Int) {
        // The row is checked only when the selected code equals this method's code.
        setSelected(checkedCode == method.code)
    }

    companion object {
        /**
         * Code 31 takes a separate path. Its dialogNotice is shown as a cancel/contact dialog, and
         * only the contact button opens targetUrl. With no notice, nothing happens beyond the
         * click event, and the method is never selected here.
         */
        private fun onItemClick(
            method: PaymentMethod,
            holder: PaymentMethodViewHolder,
            context: Context,
            data: NewCashierData?,
            checkStateManager: PayMethodAdapter.SelectionState,
            view: View,
        ) {
            if (method.code == 31) {
                EventCenter.getInstance().logEvent(holder.itemView.context as? ActivityAware, "oxcod_click")

                method.dialogNotice?.let { text ->
                    SimpleDialogFragment.create(
                        DialogParam().message(text)
                            .negativeText(context.getString(R.string.Cancel))
                            .positiveText(context.getString(R.string.cod_alert_contact))
                            .build()
                    ).apply {
                        setNegativeClickListener { view ->
                            EventCenter.getInstance().logEvent(holder.itemView.context as? ActivityAware, "oxcod_cancel_click")
                            dismissAllowingStateLoss()
                        }
                        setPositiveClickListener { view ->
                            EventCenter.getInstance().logEvent(holder.itemView.context as? ActivityAware, "oxcod_contact_click")
                            dismissAllowingStateLoss()
                            // The route is resolved and opened only when targetUrl is non-null.
                            method.targetUrl?.run {
                                val route = RouteRegistry.resolvePath(this)
                                route.open(context)
                            }
                        }
                    }.showSafely((context as AppCompatActivity).supportFragmentManager, "")
                }
            } else {
                // For other codes the notice is shown even when the method is disabled. The
                // selection and its event follow only when the method is not disabled.
                if (method.dialogNotice.isNullOrEmpty().not()) {
                    val introDialog = IntroDialogFragment.newInstance(method.dialogNotice, true)
                    introDialog.showSafely((context as BaseActivity).supportFragmentManager, IntroDialogFragment.TAG)
                }
                if (!method.disable) {
                    // The event payload is a JSON object with orderNo, which is null when
                    // cashierData is null, and the payMethod code.
                    EventCenter.getInstance().logEvent(
                        holder.itemView.context as? ActivityAware,
                        "event_payment_method_selected"
                        , GsonHolder.gson.toJson(mapOf(
                            "orderNo" to data?.orderNo, "payMethod" to method.code
                        ))
                    )
                    checkStateManager.selectCode(method.code)
                }
            }
        }
    }
}
