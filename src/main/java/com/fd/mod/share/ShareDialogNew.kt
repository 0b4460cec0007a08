/*
 * Shows share data as a full-width dialog at the bottom of the screen, with a title or title image
 * and two horizontal rows of share channels and tools. show() packs the ShareData and a forceShow
 * flag into the arguments. onCreate reads the data back and dismisses when it is missing, and
 * onViewCreated sizes the window, binds the title and builds the rows. Each channel view reaches
 * the activity, this fragment, dismissal and startActivityForResult through a DialogChannelHost,
 * and activity results are handed back to the channels in the first row.
 */
package com.fd.mod.share

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.bumptech.glide.Glide
import com.fd.lib.utils.DensityUtils
import com.fd.mod.share.channel.BaseChannel
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R
import com.brimeto.android.databinding.ShareDialogBinding
import unnamed.ScreenUtils2
import unnamed.ShareChannelFactory
import unnamed.FragmentViewUtils

class ShareDialogNew : DialogFragment() {
    companion object ShareDialogCompanion {
        const val TAG = "ShareDialogNew"
        const val KEY_ON_DISMISS = "on_dismiss"
        fun show(
            fm: FragmentManager,
            data: ShareData,
            forceShow: Boolean = false
        ) {
            val newInstance = ShareDialogNew()
            newInstance.arguments = Bundle().apply {
                putParcelable("data", data)
                putBoolean("forceShow", forceShow)
            }
            FragmentViewUtils.showDialogIfNotSaved(
                newInstance,
                fm,
                TAG
            )
        }
    }

    private var binding: ShareDialogBinding? = null
    private var shareData: ShareData? = null

    private val channelMargin = DensityUtils.dpToPx(8f)

    /**
     * As an inner class, each host is tied to this dialog instance; its dismiss() uses the
     * state-loss variant, so it can run after state is saved.
     */
    inner class DialogChannelHost : BaseChannel.Host {
        override val activity: FordealBaseActivity get() {
            return requireActivity() as FordealBaseActivity
        }

        override val fragment: Fragment get() {
            return this@ShareDialogNew
        }

        override fun dismiss() {
            dismissAllowingStateLoss()
        }

        override fun startActivityForResult(intent: Intent, requestCode: Int) {
            this@ShareDialogNew.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFromBottom)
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
        binding = ShareDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal path posts a fragment result under TAG with KEY_ON_DISMISS set to true,
        // so callers can react to the dialog closing.
        setFragmentResult(TAG, Bundle().apply {
            putBoolean(KEY_ON_DISMISS, true)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val attr = dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
        }
        // The attributes are assigned back to the window so the full-width, bottom-aligned size
        // takes effect.
        this.getDialog()?.window?.apply {
            attributes = attr
        }

        bindTitleOrImage()
        setupViews()
    }

    private fun addChannels(layout: LinearLayout, list: List<ShareItem>?) {
        // Does nothing for a null or empty list; one host instance is shared by all channels of a
        // row.
        list?.takeIf { it.isNullOrEmpty().not() }?.let { items ->
            val channels = ShareChannelFactory.createChannels(requireContext(), items)
            // Sized so four and a half channels fit across the screen; e.g. at 1080 px width and
            // 8dp = 24 px, (1080 - 24) / 4.5 truncates to 234 px.
            val channelWidth = (((ScreenUtils2.screenWidth() - DensityUtils.dpToPx(8f)) / 4.5f).toInt())

            val host = DialogChannelHost()

            channels.forEachIndexed { index, channel ->
                channel.mParent = host
                layout.addView(channel, LinearLayout.LayoutParams(channelWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply {
                        // Only the first channel gets a start margin and only the last an end
                        // margin; with a single channel, index 0 matches first, so it gets only
                        // the start margin.
                        when(index) {
                            0 -> marginStart = channelMargin
                            channels.size - 1 -> marginEnd = channelMargin
                        }
                    })
            }

        }
    }

    private fun setupViews() {
        val forceShow = arguments?.getBoolean("forceShow") ?: false
        // The early return checks the data's channels list, while the rows are filled from
        // fullData and fullTools.
        if (shareData?.channels.isNullOrEmpty() && !forceShow) {
            return
        }
        binding?.llShareChannels?.let { addChannels(it, shareData?.fullData) }
        binding?.llShareTools?.let { addChannels(it, shareData?.fullTools) }

        binding?.tvCancel?.setOnClickListener(::onCloseTextClicked)
        binding?.ivClose?.setOnClickListener(::onCloseIconClicked)
    }

    private fun onCloseTextClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onCloseIconClicked(view: View) {
        dismissAllowingStateLoss()
    }


    /**
     * Shows the text title when titleImage is null or empty; otherwise hides it and loads the
     * image with Glide. The caller does not use the returned value.
     */
    private fun bindTitleOrImage(): Any? {
        return shareData?.let { data ->
            if (data.titleImage.isNullOrEmpty()) {
                binding?.tvTitle?.visibility = View.VISIBLE
                binding?.ivTitleImage?.visibility = View.GONE
                data.title?.let {
                    binding?.tvTitle?.text = it
                }
            } else {
                binding?.tvTitle?.visibility = View.GONE
                binding?.ivTitleImage?.visibility = View.VISIBLE
                Glide.with(requireContext()).load(data.titleImage).into(binding?.ivTitleImage!!)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only views in the channel row that are BaseChannel instances receive the result; the
        // tools row is not forwarded.
        binding?.llShareChannels?.children?.filter {
            return@filter it is BaseChannel
        }?.forEach {
            val channel = it as BaseChannel
            channel.handleActivityResult(requestCode, resultCode, data)
        }
    }
}
