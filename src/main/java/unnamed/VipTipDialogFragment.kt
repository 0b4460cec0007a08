/*
 * Shows a centred, non-cancelable dialog built from a VipTipForPayResult. newInstance stores the
 * result in the arguments Bundle under SAVE_KEY. onViewCreated reads it back, fills the head text
 * and the rich-text body, and loads the tag image with Glide, which shows a placeholder until the
 * image arrives.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.fd.lib.common.CommonResources
import com.fd.lib.extension.setRichText
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.pay.VipTipForPayResult

class VipTipDialogFragment : BaseDialogFragment() {
    companion object {
        const val SAVE_KEY = "save"

        fun newInstance(save: VipTipForPayResult?) = VipTipDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(SAVE_KEY, save)
            }
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: FragmentVipTipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, CommonResources.style.CommonDialog)
        // Back presses and outside taps no longer dismiss the dialog, so it must be closed from
        // code.
        isCancelable = false
    }

    /**
     * The view comes from the binding in onCreateView, so no layout id is supplied here.
     */
    override fun getLayoutResId() = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentVipTipBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setWindowParam(Gravity.CENTER)

        // A fragment created without newInstance, or with a null result, throws
        // NullPointerException here.
        val saveResult = arguments?.getParcelable<VipTipForPayResult>(SAVE_KEY)!!

        viewBinding.tvTipHead.text = saveResult.tipHead
        viewBinding.tvTipContext.setRichText(saveResult.tipContext)

        Glide.with(viewBinding.ivVipTag)
            .load(saveResult.vipTagUrlForConfirm)
            .placeholder(TradeResIds.drawable.trade_checkout_vip_dialog_bg)
            .into(viewBinding.ivVipTag)
    }
}
