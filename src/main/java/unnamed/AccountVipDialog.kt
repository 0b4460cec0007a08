/*
 * Shows a centered, non-cancelable popup with one image, built from info passed in the fragment
 * arguments. create() stores the info under "data". The steps then run in order: onCreate sets the
 * style, onViewCreated binds the views, and onActivityCreated uses that binding to size and load
 * the image and set up taps. Tapping the image logs a click, opens the info's jump URL and closes
 * the dialog.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.fd.lib.common.CommonResources
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.account.model.AccountDialogVipInfo
import com.brimeto.android.R

class AccountVipDialog : BaseDialogFragment() {

    companion object {

        @JvmStatic
        fun create(info: AccountDialogVipInfo): AccountVipDialog {
            val fragment = AccountVipDialog()
            val bundle = Bundle()
            bundle.putParcelable("data", info)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var mBinding: AccountVipDialogBinding

    override fun getLayoutResId(): Int {
        return R.layout.account_vip_dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setWindowParam(Gravity.CENTER)

        // Without the argument there is nothing to show, so the dialog closes at once and logs no
        // show event.
        val data = arguments?.getParcelable<AccountDialogVipInfo>("data")
        if (data == null) {
            dismissAllowingStateLoss()
            return
        }

        mBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding.iv.setOnClickListener {
            EventCenter.getInstance().logEvent(mActivity, "account_popups_clicked", "")
            Router.resolvePath(data.jumpUrl).open(mActivity)
            dismissAllowingStateLoss()
        }

        ConstraintSet().apply {
            clone(mBinding.clContent)

            // Width is a share of a 345 basis, so 300 gives about 0.87 of the container and 400 is
            // capped at 1. "H," then sets the height from that width. If either size is zero or
            // negative, the layout's own constraints stay.
            if (data.imageWidth > 0 && data.imageHeight > 0) {
                constrainPercentWidth(R.id.iv, (data.imageWidth / 345f).coerceAtMost(1f))
                setDimensionRatio(R.id.iv, "H," + data.imageWidth + ":" + data.imageHeight)
                applyTo(mBinding.clContent)
            }
        }

        ImageLoader2.loadImage(context, data.image, mBinding.iv)

        EventCenter.getInstance().logEvent(mActivity, "account_popups_show", "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, CommonResources.style.CommonDialog)
        setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = AccountVipDialogBinding.bind(view)
    }
}
