/*
 * Shows a centred dialog announcing a received coupon, with its discount, description, validity
 * dates and one action button. The companion show() packs the coupon, the success data and the
 * follow flag into the fragment arguments. onAttach reads them back into fields and takes the host
 * as a Listener, and initView, run from onViewCreated, fills the bound views from those fields.
 * Tapping the action dismisses the dialog and then notifies the listener, while the static
 * dismiss() closes any instance found under the shared tag.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fd.lib.common.CommonResources
import com.brimeto.android.model.ReceiveCouponSuccessData
import com.brimeto.android.model.UserPromotedCoupon
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PersonGotCouponDialog : DialogFragment() {

    companion object {
        const val TAG = "PersonGotCouponDialog"
        const val ARG_COUPON = "coupon"
        const val ARG_COUPON_SUCCESS_DATA = "receive_coupon_success_data"
        const val ARG_IS_FOLLOWED = "is_followed"

        /**
         * 展示弹窗的方法
         *
         * @param fm FragmentManager
         * @param coupon 优惠券对象
         * @param couponSuccessData 优惠券领取成功数据
         * @param isFollowed 是否已关注
         */
        @JvmStatic
        fun show(
            fm: FragmentManager,
            coupon: UserPromotedCoupon?,
            couponSuccessData: ReceiveCouponSuccessData?,
            isFollowed: Boolean
        ) {
            // If a dialog is already registered under TAG, the call returns early, so repeated
            // calls never stack two copies.
            if ((fm.findFragmentByTag(TAG) as? PersonGotCouponDialog) != null) {
                return
            }

            // Values travel in the arguments bundle, which the framework keeps when it recreates
            // the fragment; onAttach reads them back each time.
            val dialog = PersonGotCouponDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_COUPON, coupon)
                    putParcelable(ARG_COUPON_SUCCESS_DATA, couponSuccessData)
                    putBoolean(ARG_IS_FOLLOWED, isFollowed)
                }
            }
            // show() can throw, for example after the host has saved its state; the exception is
            // only printed and the dialog does not appear.
            try {
                dialog.show(fm, TAG)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 关闭弹窗的方法
         *
         * @param fm FragmentManager
         */
        @JvmStatic
        fun dismiss(fm: FragmentManager) {
            (fm.findFragmentByTag(TAG) as? PersonGotCouponDialog)?.let {
                // Allowing state loss lets the dismissal go ahead even after the host's state was
                // saved.
                try {
                    it.dismissAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    interface Listener {
        fun onDismissed()
    }

    lateinit var binding: PersonGotCouponBinding
    var listener: Listener? = null
    var coupon: UserPromotedCoupon? = null
    var couponSuccessData: ReceiveCouponSuccessData? = null
    /**
     * Nullable because onAttach assigns it from arguments?.getBoolean, which gives null when there
     * are no arguments; initView treats anything but true as not followed.
     */
    var isFollowed: Boolean? = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set only when the attaching context implements Listener; otherwise the action button
        // just dismisses.
        listener = context as? Listener
        coupon = arguments?.getParcelable(ARG_COUPON)
        couponSuccessData = arguments?.getParcelable(ARG_COUPON_SUCCESS_DATA)
        isFollowed = arguments?.getBoolean(ARG_IS_FOLLOWED, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, or it has no effect.
        setStyle(STYLE_NO_TITLE, CommonResources.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PersonGotCouponBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCancelable(true)
        // The back key can close the dialog, but touches outside it cannot.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            attributes.apply {
                // The width is 79.5% of the screen: on a 1080-pixel-wide screen, (1080 *
                // 0.795).toInt() gives 858 pixels.
                width = (DensityUtils2.getScreenWidth() * 0.795F).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
                // the window's context, as the layout params have none
                FixedWidthHelper.applyWidth(context, this)
            }.also {
                // Assigning the edited params back to the window is what applies them.
                attributes = it
            }
        }
    }

    private fun initView() {
        binding.root.clipToRoundRect(12F)
        binding.tvTitle.setTextWeight(600, true)
        binding.tvAction.setTextWeight(600, true)

        binding.tvAction.setOnThrottledClickListener(1000L) {
            // The dialog is dismissed before the listener is called, so the listener sees it
            // already closing.
            dismissAllowingStateLoss()
            listener?.onDismissed()
        }

        // With no coupon, the discount and description views keep their layout defaults.
        coupon?.run {
            binding.tvDiscount.text = this.discountOffDesc
            binding.tvPromotionDesc.text = this.promotionDesc
        }

        updateValidityText()

        // The label is OK once the user already follows, and a follow-and-shop prompt otherwise.
        binding.tvAction.setText(
            if (isFollowed == true) {
                CommonResources.string.OK
            } else {
                CommonResources.string.follow_and_shop
            }
        )
    }

    /**
     * Writes to binding, so it must run only after onCreateView has inflated it.
     */
    fun updateValidityText() {
        val startTime = couponSuccessData?.useStartTime
        val endTime = couponSuccessData?.useEndTime
        // A missing or non-positive start or end time leaves the validity view untouched.
        if (startTime == null || endTime == null || startTime <= 0L || endTime <= 0L) {
            return
        }
        try {
            // A fixed English locale keeps the digits and separators the same whatever the device
            // language; the result is the two dates joined by a hyphen.
            val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)
            val startDate = sdf.format(Date(startTime * 1000)) // 如果是秒级别，需要 * 1000
            val endDate = sdf.format(Date(endTime * 1000)) // 如果是秒级别，需要 * 1000
            binding.tvValidity.text = "$startDate-$endDate"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
