/*
 * Shows a prompt that can send the user to an app store, and decides when it may appear.
 * showIfNeeded reads the switch, the cooldown in days, the style key and the last show time from
 * PreferenceStore, and only when all checks pass builds the dialog through createDialog, which
 * stores the style in the arguments. onCreate loads saved store strategies from JSON and reads the
 * style back, logging a show event, or dismisses when the style is missing. onCreateView binds the
 * style, wires both buttons and records the show time that the cooldown later checks. Each click
 * logs an event with the style key and dismisses; agree first opens the store if a matching store
 * app is installed.
 */
package unnamed

import com.google.firebase.annotations.PublicApi

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.drabebex.android.base.netclient.util.GsonHolder
import com.brimeto.android.R
import com.brimeto.android.dialog.VoteDialogStyle
import com.brimeto.android.model.AppStoreStrategy
import com.google.gson.reflect.TypeToken

class GooglePlayVoteDialog : BaseDialogFragment() {

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: VoteDialogBinding

    /**
     * Set in onCreate from the arguments; while it is null the click handlers log nothing.
     */
    var style: VoteDialogStyle? = null
    /**
     * Filled in onCreate from the JSON under VOTE_ORDER_STASTEGY; stays empty when that value is
     * blank or fails to parse.
     */
    val appStoreStrategies = mutableListOf<AppStoreStrategy>()

    fun onDisagreeClick(view: View) {
        style?.also { style ->
            mActivity.addTraceEvent(
                "event_vote_disagree_click",
                GsonHolder.gson.toJson(
                    mapOf(
                        "scene" to "after_checkout",
                        "ui_style" to style.key
                    )
                )
            )
        }
        dismiss()
    }

    fun onAgreeClick(view: View) {
        // True if the package of any configured strategy is installed.
        var found = appStoreStrategies.any {
            Router.isInstalled(context, it.pkgName)
        }
        // Without configured strategies, fall back to the store of the current channel
        if (appStoreStrategies.isEmpty()) {
            // Maps the channel name to one strategy, and unknown names count as GOOGLE; e.g.
            // "samsung" checks only the SAMSUNG package.
            found = Router.isInstalled(
                context, when (AppTrackingUtils.getAppStore()) {
                    "googleplay" -> AppStoreStrategy.GOOGLE
                    "huawei" -> AppStoreStrategy.HUIWEI
                    "samsung" -> AppStoreStrategy.SAMSUNG
                    else -> AppStoreStrategy.GOOGLE
                }.pkgName
            )
        }
        // If nothing matching is installed, the store is not opened, but the click is still logged
        // and the dialog still closes.
        if (found) {
            Router.openAppStore(context)
        }

        style?.also { style ->
            mActivity.addTraceEvent(
                "event_vote_agree_click",
                GsonHolder.gson.toJson(
                    mapOf(
                        "scene" to "after_checkout",
                        "ui_style" to style.key
                    )
                )
            )
        }

        dismiss()
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_google_play_vote
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! throws if the dialog has no window at this point.
        val window = dialog?.window!!

        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.setGravity(Gravity.CENTER)
        // Width starts as match parent and FixedWidthHelper may change it before the attributes
        // are written back.
        FixedWidthHelper.applyWidth(window.context, params)
        // Assigning the attributes back is what applies the changes to the window.
        window.attributes = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.DialogFromBottom)
        setCancelable(true)

        // The value is type-checked before parsing, and any parse error is swallowed, so a bad
        // value just leaves the list empty.
        val raw = PreferenceStore.get("VOTE_ORDER_STASTEGY", "")
        if (raw is String && raw.isNotBlank()) {
            try {
                // TypeToken gives Gson the full List<AppStoreStrategy> type, which a plain class
                // literal would lose to erasure.
                val type: java.lang.reflect.Type = TypeToken.getParameterized(List::class.java, AppStoreStrategy::class.java).type
                val strategies: List<AppStoreStrategy> = GsonHolder.gson.fromJson(raw, type)
                appStoreStrategies.addAll(strategies)
            } catch (_: Exception) { }
        }

        // A missing or wrongly typed style argument closes the dialog at once.
        when (val _style = arguments?.get("style")) {
            is VoteDialogStyle -> {
                this.style = _style
                mActivity.addTraceEvent(
                    "event_vote_show",
                    GsonHolder.gson.toJson(
                        mapOf(
                            "scene" to "after_checkout",
                            "ui_style" to _style.key
                        )
                    )
                )
            }
            else -> dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VoteDialogBinding.inflate(layoutInflater)
        binding.voteStyle = style
        binding.agreeButton.setOnClickListener(this::onAgreeClick)
        binding.disagreeButton.setOnClickListener(this::onDisagreeClick)
        // This timestamp, in milliseconds, is written on every view creation and is what
        // showIfNeeded compares against the cooldown.
        PreferenceStore.put("last_show_vote_dlg_date", System.currentTimeMillis())
        return binding.root
    }

    companion object {

        @PublicApi
        @JvmStatic
        fun createDialog(style: VoteDialogStyle): GooglePlayVoteDialog {
            val bundle = Bundle()
            // Stored as Serializable so that onCreate can read it back from the arguments, also
            // after the fragment is recreated.
            bundle.putSerializable("style", style)
            val dialog = GooglePlayVoteDialog()
            dialog.arguments = bundle
            return dialog
        }

        /** Whether the dialog that showIfNeeded shows is on screen now. */
        @JvmStatic
        fun isShowing(manager: FragmentManager): Boolean =
            (manager.findFragmentByTag("GooglePlayVoteDialog") as? GooglePlayVoteDialog)?.dialog?.isShowing == true

        @PublicApi
        @JvmStatic
        fun showIfNeeded(manager: FragmentManager): Boolean {
            // The casts assume each key holds exactly this type, and a mismatch throws
            // ClassCastException; by default the switch is 0 (off) and the cooldown is 40 days.
            val last_show_vote_dlg_date = PreferenceStore.get("last_show_vote_dlg_date", 0L) as Long
            val vote_cool_down = PreferenceStore.get("vote_cool_down", 40) as Int
            val vote_switch = PreferenceStore.get("vote_switch", 0) as Int
            val vote_order_style = PreferenceStore.get("vote_order_style", "") as String
            // An empty or unknown style key gives null, which blocks showing.
            val style = VoteDialogStyle.values().firstOrNull {
                it.key == vote_order_style
            }

            // toLong keeps the product from overflowing Int. With the default 40 days, the dialog
            // shows only after 40 × 86,400,000 = 3,456,000,000 ms since the last show, while a
            // never-shown dialog (time 0) passes at once.
            return if (vote_switch == 1 && style != null && System.currentTimeMillis() - last_show_vote_dlg_date > vote_cool_down.toLong() * 24 * 60 * 60 * 1000) {
                // This tag is the one isShowing looks up.
                createDialog(style).showSafely(manager, "GooglePlayVoteDialog")
                true
            } else {
                false
            }
        }
    }
}
