/*
 * Shows a share dialog built from a ShareData, which is passed in the arguments under "data"
 * together with a "forceShow" flag. show() packs both values into the arguments, and onCreate
 * reads the data and dismisses the dialog when it is missing. onCreateView inflates the data
 * binding, and onViewCreated then fills the title and two rows of channel views. Each channel view
 * gets a ChannelHost as its parent, which gives it the activity, this fragment, dismissal and
 * startActivityForResult. Every dismissal posts a fragment result under TAG with KEY_ON_DISMISS
 * set to true.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.core.view.children
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.fd.mod.share.ShareData
import com.fd.mod.share.ShareItem
import com.fd.mod.share.channel.BaseChannel
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R

/** 分享弹窗 */
class ShareDialogFragment : BaseBottomDialog<DialogShareNewBinding>() {

    @LayoutRes
    override fun getContentLayoutId(): Int = R.layout.dialog_share_new

    override fun getContentView(): View? = dataBindingChecked.contentLayout

    override fun getTitle(): String = ""

    private var shareData: ShareData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data is read once here. Without it the dialog dismisses itself, and bindTitle then
        // returns early.
        shareData = arguments?.getParcelable("data")
        if (shareData == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false, so the fragment attaches the returned root itself. The binding
        // is stored before dataBindingChecked.root is read, and later methods reach their views
        // through dataBindingChecked.
        val dataBinding = DataBindingUtil.inflate<DialogShareNewBinding>(
            inflater,
            getContentLayoutId(),
            container,
            false
        )
        setDataBinding(dataBinding)
        return dataBindingChecked.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both bind steps run after the view exists, because they reach views through the binding.
        bindTitle()
        bindChannels()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Listeners registered for TAG receive a Bundle whose KEY_ON_DISMISS is true, including
        // after the close buttons or a channel host dismiss the dialog.
        val result = Bundle().apply { putBoolean(KEY_ON_DISMISS, true) }
        setFragmentResult(TAG, result)
    }

    fun bindTitle() {
        val data = shareData ?: return
        // With no title image, the text shows and the image is hidden, and a null title leaves the
        // text as it was. Otherwise the text is hidden and Glide loads titleImage into the image
        // view.
        if (data.titleImage.isNullOrEmpty()) {
            dataBindingChecked.messageText?.visibility = View.VISIBLE
            dataBindingChecked.shareIconSecond?.visibility = View.GONE
            data.title?.let {
                dataBindingChecked.messageText?.text = it
            }
        } else {
            dataBindingChecked.messageText?.visibility = View.GONE
            dataBindingChecked.shareIconSecond?.visibility = View.VISIBLE
            dataBindingChecked.shareIconSecond?.let { imageView ->
                Glide.with(requireContext()).load(data.titleImage).into(imageView)
            }
        }
    }

    fun bindChannels() {
        // The flag is false when arguments are missing. The method returns early only when
        // channels is null or empty and forceShow is false. With forceShow the rows are still
        // built from fullData and fullTools, and the close listeners are still set.
        val forceShow = arguments?.getBoolean("forceShow") ?: false
        val channels = shareData?.channels
        if (channels.isNullOrEmpty() && !forceShow) return

        // 第一行 - 全数据渠道
        dataBindingChecked.topButtonsLayout?.let { layout ->
            shareData?.fullData?.let { channels ->
                addChannelViews(layout, channels)
            }
        }

        // 第二行 - 工具渠道
        dataBindingChecked.bottomButtonsLayout?.let { layout ->
            shareData?.fullTools?.let { channels ->
                addChannelViews(layout, channels)
            }
        }

        // 关闭按钮
        dataBindingChecked.titleText?.setOnClickListener { dismissAllowingStateLoss() }
        dataBindingChecked.shareIconFirst?.setOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * Computed when the fragment is constructed, and used as the outer margin of the first and
     * last item in a row.
     */
    private val margin = DensityUtils2.dp2px(8f)

    fun addChannelViews(layout: LinearLayout, channelList: List<ShareItem>?) {
        if (channelList.isNullOrEmpty()) return

        val context = requireContext()
        val channelViews = ShareChannelFactory.createChannels(context, channelList)

        // About four and a half items fit across the screen width minus 8dp. For example, 1080 px
        // with dp2px(8f) = 24 gives 1056 / 4.5 = 234.67, which truncates to 234.
        val screenWidth = DensityUtils2.getScreenWidth() - DensityUtils2.dp2px(8f)
        val itemWidth = (screenWidth / 4.5f).toInt()
        // One host is shared by every view in this row.
        val channelHost = ChannelHost()

        // Views are added in list order. Index 0 gets the start margin and the last index gets the
        // end margin, so a list with one channel gets only the start margin.
        channelViews.forEachIndexed { i, view ->
            view.mParent = channelHost
            val params = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (i == 0) {
                params.marginStart = margin
            } else if (i == channelViews.size - 1) {
                params.marginEnd = margin
            }
            layout.addView(view, params)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes to each child view of the top row, each one cast to BaseChannel.
        dataBindingChecked.topButtonsLayout?.children?.map { it as BaseChannel }?.forEach {
            it.handleActivityResult(requestCode, resultCode, data)
        }
    }

    inner class ChannelHost : BaseChannel.Host {
        /**
         * Cast to FordealBaseActivity on every access. requireActivity throws if the fragment is
         * not attached.
         */
        override val activity
            get() = requireActivity() as FordealBaseActivity
        override val fragment: Fragment
            get() = this@ShareDialogFragment

        override fun dismiss() {
            dismissAllowingStateLoss()
        }

        override fun startActivityForResult(intent: Intent, reqCode: Int) {
            this@ShareDialogFragment.startActivityForResult(intent, reqCode)
        }
    }

    companion object {
        const val TAG = "ShareDialogNew"
        const val KEY_ON_DISMISS = "on_dismiss"

        /**
         * @param forceShow 即使没有渠道，也显示ShareDialog
         */
        fun show(fm: FragmentManager, data: ShareData, forceShow: Boolean = false) {
            // Arguments are set before showSafely, so onCreate and bindChannels can read "data"
            // and "forceShow" under these keys.
            val dialog = ShareDialogFragment()
            val args = Bundle().apply {
                putParcelable("data", data)
                putBoolean("forceShow", forceShow)
            }
            dialog.arguments = args
            dialog.showSafely(fm, TAG)
        }
    }
}
