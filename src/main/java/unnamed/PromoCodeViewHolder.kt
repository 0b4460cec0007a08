/*
 * Binds the checkout promo-code section. It holds a text input with clear and apply buttons, an
 * inline message, and a wrapping list of applicable codes. Applying a code or removing a chip does
 * not change the list here. It only passes the typed code and the remaining usable codes to the
 * bind callback. The next bind after an apply logs the submission, with whether the current code
 * turned out usable.
 */
package unnamed


import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.eventcenter.EventCenter
import com.fd.lib.eventcenter.exposure.utils.ExposureUtil
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.brimeto.android.view.Toaster
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.JsonObject

class PromoCodeViewHolder(view: View) : BindingViewHolder6<PromoCodeBinding>(view) {

    private val adapter = PromotionCodeAdapter(itemView.context)

    /**
     * Set by apply and cleared by the next bind, so each submission logs the verify event once.
     */
    private var codeSubmitted: Boolean = false

    init {
        binding.codeList.overScrollMode = View.OVER_SCROLL_NEVER
        // Chips flow from the start edge and wrap onto as many rows as needed.
        val lm = FlexboxLayoutManager(itemView.context)
        lm.flexDirection = FlexDirection.ROW
        lm.flexWrap = FlexWrap.WRAP
        lm.justifyContent = JustifyContent.FLEX_START
        binding.codeList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Adds an 8dp gap after each chip and below it. In RTL the horizontal gap sits on
                // the left, so it still trails the chip.
                if (itemView.context.isRtl()) {
                    outRect.set(8.dp, 0, 0, 8.dp)
                } else {
                    outRect.set(0, 0, 8.dp, 8.dp)
                }
            }
        })
        binding.codeList.layoutManager = lm
        binding.codeList.adapter = adapter

        ExposureUtil.setViewAutoExposure(
            binding.codeInput,
            ExposureData("checkout_promo_code_inputbox_showed")
        )
    }

    fun bind(
        checkoutInfo: CheckoutInfo, onCodeChange: ((inputCode: String?, removeCodeList: List<String>) -> Unit)? = null
    ) {
        binding.promoCodeLayout.visible()

        // Seeds the clear and apply buttons from the current text; the listener below keeps them in sync afterwards.
        binding.clearButton.isVisible = binding.codeInput.text?.isNotBlank() == true
        binding.applyButton.isEnabled = !binding.codeInput.text.isNullOrEmpty()
        binding.codeInput.bindAfterTextChanged {
            binding.clearButton.isVisible = it.isNotBlank()
            binding.applyButton.isEnabled = !it.isNullOrEmpty()
        }

        binding.codeInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                EventCenter.getInstance().logEvent(itemView.context as? EventPage, "checkout_promo_code_Inputbox_clicked")
            }
        }

        binding.clearButton.setOnClickListener {
            binding.codeInput.setText("")
        }

        // Only codes that are both usable and hover become chips. A null result list leaves the
        // chip list empty and hidden.
        val userPromoCodeList = checkoutInfo.promotionCodeCheckResultList?.filter { it.usable && it.hover }
        // The first code marked current drives the toast or message below, and is null when none
        // is current.
        val promoCode = checkoutInfo.promotionCodeCheckResultList?.firstOrNull { it.current }

        if (codeSubmitted) {
            codeSubmitted = false
            val property = JsonObject().apply {
                // success is null when no code is current.
                addProperty("success", promoCode?.usable)
            }
            EventCenter.getInstance().logEvent(itemView.context as? EventPage, "checkout_promo_code_verify_clicked", property.toString())
        }

        // A usable code's mark is shown as a toast; otherwise a non-empty mark is shown inline in
        // the message text.
        if (promoCode != null && promoCode.usable) {
            Toaster.show(promoCode.promotionMark)
            binding.messageText.gone()
        } else if (promoCode?.promotionMark.isNullOrEmpty()) {
            binding.messageText.gone()
        } else {
            binding.messageText.visible()
            binding.messageText.text = promoCode?.promotionMark
        }

        if (userPromoCodeList.isNullOrEmpty()) {
            binding.codeListTitle.gone()
            binding.codeList.gone()
        } else {
            binding.codeListTitle.visible()
            binding.codeList.visible()

        }
        // Removing a chip reports no typed code, plus the codes of the usable entries in the list
        // the adapter passes back.
        adapter.onCodeRemovedListener = { code, data ->
            if (onCodeChange != null)
                onCodeChange(null, data.filter { it.usable }.map { it.code })
        }
        // Refills the adapter's own list in place, then redraws it with a full notify.
        adapter.promotionCodes.apply {
            clear()
            if (userPromoCodeList != null) {
                addAll(userPromoCodeList)
            }
        }
        adapter.notifyDataSetChanged()

        // Sends the typed text with the codes of the usable chips still listed. It then flags the
        // submission and empties the input. The flag is set even when no callback was given.
        binding.applyButton.setOnClickListener {
            if (onCodeChange != null) {
                val code = binding.codeInput.text.toString()
                val removedList = adapter.promotionCodes.filter { it.usable }.map { it.code }
                onCodeChange(code, removedList)
            }
            codeSubmitted = true
            // Emptying the input also fires the text listener, so apply is disabled and clear is
            // hidden again.
            binding.codeInput.setText("")
        }

    }


}
