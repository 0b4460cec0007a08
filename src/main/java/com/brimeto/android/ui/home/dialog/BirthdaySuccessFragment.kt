/*
 * Shows a birthday success screen: when its view is created it fills the layout with card and
 * coupon data from an activity-scoped HomeVerifyViewModel, colours part of a hint sentence, and
 * plays a success animation. The confirm and close buttons do nothing themselves; they forward to
 * the BirthdaySuccessDialog that the host stores in birthdayDialog, so the host must set that
 * field for either button to respond.
 */
package com.brimeto.android.ui.home.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.brimeto.android.R
import com.brimeto.android.databinding.BirthdaySuccessBinding

class BirthdaySuccessFragment : Fragment() {

    /**
     * Set in onCreateView and stays null before that, so bindView does nothing if it runs earlier.
     */
    private var binding: BirthdaySuccessBinding? = null
    var birthdayDialog: BirthdaySuccessDialog? = null
    /**
     * Scoped to the activity, so this fragment reads the same instance as any other component that
     * asks for it from that activity.
     */
    private val viewModel: HomeVerifyViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomeVerifyViewModel::class.java)
    }

    companion object {
        /**
         * If birthdayDialog is null, the click is ignored.
         */
        private fun onConfirmClicked(fragment: BirthdaySuccessFragment, v: View) {
            fragment.birthdayDialog?.onConfirm()
        }

        private fun onCloseClicked(fragment: BirthdaySuccessFragment, v: View) {
            fragment.birthdayDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * Returns the animation view, or null without touching any view when binding is null.
     */
    private fun bindView(): LottieAnimationView? {
        return binding?.let {
            it.setCardInfo(viewModel.cardInfo())
            applyHintText(it)
            it.ivClose.setOnClickListener { view -> onCloseClicked(this, view) }
            it.tvCouponAmount.text = viewModel.couponAmount()
            it.tvConfirm.setOnClickListener { view -> onConfirmClicked(this, view) }
            it.lottieSuccess.setAnimation(R.raw.success)
            it.lottieSuccess.playAnimation()
            it.lottieSuccess
        }
    }

    private fun applyHintText(it: BirthdaySuccessBinding) {
        val text1: String = resources.getString(R.string.birth_card_fill_hint1)
        // pos is the index of the first placeholder in the raw template. It matches the start of
        // text3 after formatting only if nothing before that placeholder changes length. The
        // template must contain "%s", because a pos of -1 makes setSpan throw.
        val pos = text1.indexOf("%s", 0, false)

        val text3: String = resources.getString(R.string.birth_card_fill_hint2)
        var text2 = String.format("%s %s", viewModel.couponAmount(), getString(R.string.coupon))
        // 获取替换后的文案
        text2 = String.format(text1, text3, text2)
        // 将填入第一个占位符的 hint2 文字变色
        val spannable: SpannableStringBuilder = SpannableStringBuilder(text2)
        // Example: for the template "Fill %s for %s" pos is 5, and a text3 of "birthday" is
        // coloured from index 5 to 13.
        val typefaceSpan: ForegroundColorSpan = ForegroundColorSpan(Color.parseColor("#FF9100"))
        spannable.setSpan(typefaceSpan, pos, pos + text3.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        it.tvHint.text = spannable
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BirthdaySuccessBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView()
    }
}
