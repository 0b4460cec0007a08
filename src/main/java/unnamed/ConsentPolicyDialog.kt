/*
 * Shows a dialog that can't be cancelled, asking the user to accept or decline the privacy policy,
 * and records the answer. showIfNotConsented reads the saved result from shared preferences and
 * shows the dialog only while the result is still RESULT_NONE. show reuses a dialog already
 * registered under TAG. Tapping accept or decline calls saveConsentResult, which writes the result
 * synchronously, applies a matching granted or denied status to four Firebase Analytics consent
 * types, broadcasts a dismiss intent and closes the dialog.
 */
package unnamed

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.brimeto.android.R
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * 隐私政策同意弹窗
 */
class ConsentPolicyDialog : androidx.fragment.app.DialogFragment() {
    lateinit var binding: ConsentDialogBinding

    companion object Launcher {
        const val TAG = "ConsentPrivacyPolicyDialog"
        const val PREF_KEY_RESULT = "consent_privacy_policy_dialog_result"
        const val RESULT_NONE = 0
        const val RESULT_ACCEPTED = 1
        const val RESULT_DECLINED = 2

        fun show(fm: FragmentManager) {
            val fragment = fm.findFragmentByTag(TAG)
            // A fragment under TAG that is not a ConsentPolicyDialog is ignored, and a new dialog
            // is created.
            val existing = if (fragment is ConsentPolicyDialog) fragment else null
            // Returning here keeps a second copy from being shown while this one is attached.
            if (existing != null && existing.isAdded()) {
                return
            }
            val dialog = existing ?: ConsentPolicyDialog()
                .apply {
                    setArguments(Bundle())
                }
            dialog.show(fm, TAG)
        }

        /**
         * 用户尚未做出选择时显示该弹窗
         *
         * @param fm
         * @return 是否显示了该弹窗
         */
        fun showIfNotConsented(fm: FragmentManager): Boolean {
            // Once accepted (1) or declined (2) is saved, this never shows the dialog again; any
            // exception from show is printed and reported as false.
            return if (getSavedResult() == RESULT_NONE) {
                try {
                    show(fm)
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            } else {
                false
            }
        }

        fun getSavedResult(): Int {
            val pref: SharedPreferences = PreferenceStore.getPreferences()
            // A missing key reads as RESULT_NONE, so a user who has never answered counts as not
            // yet answered.
            return pref.getInt(PREF_KEY_RESULT, RESULT_NONE)
        }
    }

    private fun initView() {
        binding.tvTitle.setTextWeight(600, true)
        binding.tvPolicy.text = SpannableString(getString(R.string.privacy_policy)).apply {
            setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvAccept.setTextWeight(600, true)

        // 打开隐私政策
        binding.tvPolicy.setOnThrottledClickListener(1000L) {
            RouteRegistry.resolvePath("https://act.app.example/privacy-policy02").open(requireContext())
        }
        binding.tvAccept.setOnThrottledClickListener(1000L) {
            saveConsentResult(true)
        }
        binding.tvDecline.setOnThrottledClickListener(1000L) {
            saveConsentResult(false)
        }
    }

    fun saveConsentResult(result: Boolean) {
        val finalResult = if (result) {
            RESULT_ACCEPTED
        } else {
            RESULT_DECLINED
        }
        val pref: SharedPreferences = PreferenceStore.getPreferences()
        // commit writes synchronously, so the result is stored before the broadcast goes out and
        // before the dialog closes.
        pref.edit().let {
            it.putInt(PREF_KEY_RESULT, finalResult)
            it.commit()
        }

        // Set firebase consent
        val status =
            if (result) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
        val consentSettings = HashMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>().apply {
            put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, status)
            put(FirebaseAnalytics.ConsentType.AD_STORAGE, status)
            put(FirebaseAnalytics.ConsentType.AD_USER_DATA, status)
            put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, status)
        }
        val firebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.getApplication())
        firebaseAnalytics.setConsent(consentSettings)

        // Broadcast consent result
        LocalBroadcaster.getInstance().send(Intent("CONSENT_PRIVACY_POLICY_DIALOG_DISMISS"))

        // Dismissing with state loss allowed still closes the dialog if the host has already saved
        // its instance state.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is set here and read in initView from onViewCreated, so it must not be used
        // before onCreateView.
        binding = ConsentDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Back presses and outside taps can't close it, so the user has to pick accept or decline.
        getDialog()?.setCancelable(false)
        getDialog()?.setCanceledOnTouchOutside(false)
        getDialog()?.let { dialog ->
            dialog.window?.let { window ->
                val lp = window.attributes
                // The width is 75.5% of the screen width, e.g. 1080 px gives 815 px; lp then goes
                // through FixedWidthHelper.applyWidth before being written back.
                lp.width = (DensityUtils2.getScreenWidth() * 0.755f).toInt()
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                lp.gravity = Gravity.CENTER
                FixedWidthHelper.applyWidth(window.context, lp)
                window.attributes = lp
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
