/*
 * Shows a centered confirmation dialog with no title whose confirm button reports a needGoSetting
 * flag to its host. The flag travels through the fragment arguments set in show, and onAttach
 * takes the listener from the host activity first, then from the parent fragment. The companion's
 * show and dismiss find the dialog by TAG, so show never stacks a second instance.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fd.mod.trade.R
import com.google.firebase.annotations.PublicApi

class SelectPickupPointLocationDialog : DialogFragment() {

    /** 结果回调接口 */
    interface ResultListener {
        /**
         * Receives the flag passed to show, or true when the argument is absent.
         */
        fun onConfirm(needGoSetting: Boolean)
    }

    companion object {

        const val TAG = "SelectPickupPointLocationDialog"

        const val KEY_NEED_GO_SETTING = "need_go_setting"
        /**
         * 显示弹窗的便捷方法
         * @param fm FragmentManager
         * @param needGoSetting 是否需要跳转系统设置
         */
        @PublicApi
        fun show(
            fm: FragmentManager,
            needGoSetting: Boolean = true
        ) {
            // 防重复显示
            val existingFragment = fm.findFragmentByTag(TAG)
            // A dialog already registered under TAG makes this call a no-op, so repeated calls
            // don't stack dialogs.
            if (existingFragment is SelectPickupPointLocationDialog) return

            val dialog = SelectPickupPointLocationDialog().apply {
                val bundle = Bundle()
                // Kept in arguments rather than in a field, so the flag is restored when the
                // fragment is recreated.
                bundle.putBoolean(KEY_NEED_GO_SETTING, needGoSetting)
                arguments = bundle
            }
            // show can throw, for example after the host's state is saved; the error is printed
            // and the dialog is not shown.
            try {
                dialog.show(fm, TAG)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 关闭弹窗的便捷方法
         * @param fm FragmentManager
         */
        @PublicApi
        fun dismiss(
            fm: FragmentManager,
        ) {
            val existingFragment = fm.findFragmentByTag(TAG)
            (existingFragment as? SelectPickupPointLocationDialog)?.let {
                try {
                    // The state-loss variant still dismisses after the host has saved its state.
                    it.dismissAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private lateinit var binding: DialogSelectPickupBinding
    private var listener: ResultListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置对话框样式
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When neither host implements ResultListener, confirm only closes the dialog.
        listener = when {
            context is ResultListener -> context
            parentFragment is ResultListener -> parentFragment as ResultListener
            else -> null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSelectPickupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.apply {
            setCancelable(true)
            // The back button closes the dialog, but a tap outside it does not.
            setCanceledOnTouchOutside(false)
            window?.let { window ->
                val lp = window.attributes
                // Width is 77% of the screen; for example, 1080 px gives 831 px after truncation,
                // before FixedWidthHelper gets the params.
                lp.width = (DensityUtils2.getScreenWidth() * 0.770F).toInt()
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                lp.gravity = Gravity.CENTER
                FixedWidthHelper.applyWidth(window.context, lp)
                window.attributes = lp
            }
        }
    }

    private fun setupClickListeners() {

        setTextWeight(binding.tvTitle, 500, true)
        setTextWeight(binding.tvConfirm, 600, true)

        binding.ivClose.setOnThrottledClickListener(1000L) {
            onCloseClicked(it)
        }

        binding.tvConfirm.setOnThrottledClickListener(1000L) {
            onConfirmClicked(it)
        }
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClicked(view: View) {
        // Dismissing first still leaves the arguments and the listener readable for the lines
        // below.
        dismissAllowingStateLoss()
        // 使用安全调用，避免空指针，默认值为 true
        val needGoSetting = arguments?.getBoolean(KEY_NEED_GO_SETTING, true) ?: true
        listener?.onConfirm(needGoSetting)
    }

}
