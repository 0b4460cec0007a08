/*
 * Shows a centred, titleless dialog that guides the user to turn on location, and reports back
 * when they tap the settings button. Callers use the static show and dismiss methods, which find
 * the dialog by TAG so that only one instance is added. The needGoSetting flag goes into the
 * fragment arguments on show and is read back on the settings tap. That flag goes to an
 * OpenLocationListener found in onAttach, first from the host activity and then from the parent
 * fragment.
 */
package com.brimeto.android.ui.home.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fd.common.view.ViewEffects
import com.fd.lib.common.R
import com.fd.lib.utils.views.ViewClickUtils
import com.brimeto.android.databinding.HomeGuideOpenLocationBinding
import com.brimeto.android.util.ScreenUtils

class HomeGuideOpenLocationDialog : DialogFragment() {

    companion object {

        private const val KEY_NEED_GO_SETTING = "need_go_setting"
        const val TAG = "HomeGuideOpenLocationDialog"

        @JvmStatic
        fun show(fm: FragmentManager, needGoSetting: Boolean) {
            // Does nothing if a HomeGuideOpenLocationDialog is already registered under TAG, so
            // repeated calls don't stack dialogs.
            if (fm.findFragmentByTag(TAG) !is HomeGuideOpenLocationDialog) {
                HomeGuideOpenLocationDialog().apply {
                    val args = Bundle()
                    args.putBoolean(KEY_NEED_GO_SETTING, needGoSetting)
                    arguments = args
                    // Any exception from show is printed and dropped, so the dialog simply does
                    // not appear.
                    try {
                        show(fm, TAG)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        @JvmStatic
        fun dismiss(fm: FragmentManager) {
            (fm.findFragmentByTag(TAG) as? HomeGuideOpenLocationDialog)?.let {
                try {
                    it.dismissAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Must be implemented by the host activity or the parent fragment to receive the tap result.
     * Otherwise the result is dropped.
     */
    interface OpenLocationListener {

        fun onSettingResult(needGoSetting: Boolean)
    }

    private lateinit var binding: HomeGuideOpenLocationBinding

    private var listener: OpenLocationListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style has to be in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeGuideOpenLocationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back press closes the dialog, but a touch outside it does not.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let {
            val layoutParams = it.attributes
            // Width is 77% of the screen width, truncated. For example, 1080 px gives 831.
            layoutParams.width = (0.77f * ScreenUtils.getScreenWidth()).toInt()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            it.attributes = layoutParams
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity takes priority. The listener stays null if neither the activity nor the
        // parent fragment implements the interface.
        listener = if (context is OpenLocationListener) {
            context
        } else {
            parentFragment as? OpenLocationListener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        ViewEffects.applyEffect(binding.tvGuide, 500, true)
        ViewEffects.applyEffect(binding.tvGoSetting, 600, true)
        ViewClickUtils.setOnSingleClickListener(binding.ivClose, 1000L) {
            // Closing only dismisses the dialog and never calls the listener.
            dismissAllowingStateLoss()
        }
        ViewClickUtils.setOnSingleClickListener(binding.tvGoSetting, 1000L) {
            dismissAllowingStateLoss()
            // Falls back to true when arguments are missing or lack the key.
            val goSetting = arguments?.getBoolean(KEY_NEED_GO_SETTING, true) ?: true
            listener?.onSettingResult(goSetting)
        }
    }
}
