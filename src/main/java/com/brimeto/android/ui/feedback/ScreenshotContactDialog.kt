/*
 * Shows a dialog that previews a screenshot file and offers two contact routes plus cancel. The
 * companion show() is the entry point: it reuses an instance that is already added by swapping its
 * path argument and reloading the image, and otherwise shows a dialog whose arguments hold the
 * path. Once the view exists, the image loads into the preview after a one-second delay. The three
 * buttons are throttled to 500 ms: cancel, opening a chat with a configured number, or routing to
 * in-app customer service with the URL-encoded path. Each action also records a trace event
 * through the host activity.
 */
package com.brimeto.android.ui.feedback

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.fd.lib.widget.BaseBindingDialog
import unnamed.WhatsAppShare as WhatsAppUtils
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R
import unnamed.DialogScreenshotContactBinding
import com.brimeto.android.ui.feedback.config.ConfigRepository
import com.brimeto.android.view.Toaster
import unnamed.AppTrackingUtils
import unnamed.Router
import unnamed.setOnThrottledClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.net.URLEncoder

class ScreenshotContactDialog : BaseBindingDialog<DialogScreenshotContactBinding>() {

    private fun shareImageToWhatsApp() {
        try {
            val path = arguments?.getString(ARG_PATH) ?: ""
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            sendIntent.type = "image/*"
            sendIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(requireContext(), AppTrackingUtils.FILE_PROVIDER_AUTHORITY, File(path))
            )
            val pkgCls = ComponentName("com.whatsapp", "com.whatsapp.contact.picker.ContactPicker")
            sendIntent.component = pkgCls
            sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators("8610000000000") + "@s.whatsapp.net")
            sendIntent.putExtra(Intent.EXTRA_TEXT, "sample text you want to send along with the image")
            // it will open the contact list of whatsapp
            startActivityForResult(sendIntent, -1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {

        /**
         * Fragment tag used both to show the dialog and to find an existing instance, so only one
         * is kept per FragmentManager.
         */
        const val TAG = "ScreenshotContactDialog"

        /**
         * Bundle key for the screenshot file path; show() overwrites it when it reuses an
         * instance.
         */
        private const val ARG_PATH = "path"

        fun show(fm: FragmentManager, path: String?) {
            // A null or empty path shows nothing, so the dialog never opens without an image to
            // preview.
            if (path.isNullOrEmpty()) {
                return
            }

            // The safe cast yields null when the tag belongs to a fragment of another type, which
            // leads to a new dialog.
            val existing = fm.findFragmentByTag(TAG) as? ScreenshotContactDialog

            // If the same dialog already exists, no need to recreate it
            existing
                ?.takeIf { it.isAdded }
                ?.also {
                    // load new screenshot image
                    it.arguments?.putString(ARG_PATH, path)
                    // Reloads with the path just written, then returns from show() so an added
                    // dialog is never shown a second time.
                    it.loadScreenshotImage()
                    return
                }

            // create the dialog if it does not exist yet
            val dialog = existing ?: ScreenshotContactDialog().apply {
                // pass params by bundle
                arguments = Bundle().apply {
                    putString(ARG_PATH, path)
                }
            }
            // A fresh dialog receives the path through its arguments bundle, which survives
            // recreation.
            dialog.show(fm, TAG)
        }
    }

    override fun getPageTag() = ""

    override fun getLayoutRes() = R.layout.dialog_screenshot_contact

    /**
     * Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is destroyed.
     * The view is checked before and after the 1000 ms delay because binding needs a live view.
     * The path is read after the delay, so the latest value written by show() wins. Missing
     * arguments give an empty path.
     */
    fun loadScreenshotImage() {
        lifecycleScope.launch {
            if (view == null) {
                return@launch
            }
            delay(1000)
            if (view == null) {
                return@launch
            }
            val path = arguments?.getString(ARG_PATH) ?: ""
            Glide.with(binding.ivScreenshot)
                .load(path)
                .into(binding.ivScreenshot)
        }
    }

    /**
     * Stretches the root to full height only when its layout params are FrameLayout params; other
     * types are left unchanged.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view?.layoutParams
            ?.takeIf { it is FrameLayout.LayoutParams }
            ?.also {
                val layoutParams = it as FrameLayout.LayoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                view?.layoutParams = layoutParams
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracks the show event only on first creation, not when the fragment is recreated from
        // saved state.
        if (savedInstanceState == null) {
            trackEvent("screenshot_pop_show")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be set here, because onViewCreated and loadScreenshotImage read it.
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // First image load; later loads come from show() when an instance is reused.
        loadScreenshotImage()

        // dismissAllowingStateLoss still dismisses after state has been saved, where dismiss()
        // would throw.
        binding.tvCancel.setOnThrottledClickListener(500) {
            trackEvent("screenshot_pop_cancel_click")
            dismissAllowingStateLoss()
        }
        binding.boxWa.setOnThrottledClickListener(500) {
            trackEvent("screenshot_pop_contact_wa_click")
            // When the chat app is missing, a toast is shown and the dialog stays open. Otherwise
            // the chat opens with the number from ConfigRepository and the dialog closes.
            if (WhatsAppUtils.isInstalled()) {
                arguments?.getString(ARG_PATH)
                WhatsAppUtils.openChat(
                    context = requireActivity(),
                    number = ConfigRepository.getWaNumber()
                )
                dismissAllowingStateLoss()
            } else {
                Toaster.show("Whatsapp not found")
            }
        }
        binding.boxIm.setOnThrottledClickListener(500) {
            trackEvent("screenshot_pop_contact_cs_click")
            // With no host activity, navigation is skipped, but the dialog is still dismissed
            // below.
            val activity = activity
            if (activity != null) {
                val path = arguments?.getString(ARG_PATH)
                val bundle = Bundle().apply {
                    putString("sceneKey", "Zenvolia_IM_TCloud")
                    // The path is URL-encoded as UTF-8 before it goes into the bundle for the
                    // "customservice/txchat" route.
                    putString("image", URLEncoder.encode(path,"utf-8"))
                }
                Router.build("customservice/txchat").withBundle(bundle).navigate(activity)
            }
            dismissAllowingStateLoss()
        }
    }

    /**
     * Events are dropped silently when the host is not a FordealBaseActivity.
     */
    private fun trackEvent(aid: String) {
        (activity as? FordealBaseActivity)?.addTraceEvent(aid)
    }
}
