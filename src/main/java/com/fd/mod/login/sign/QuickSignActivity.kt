/*
 * Shows a quick sign-in screen built from the QuickSignInfo passed in the launching intent, with
 * one tappable row per sign-in option plus an optional title button. A tapped row goes through
 * handleQuickSign with the SocialSignInHandler, which calls back into goSign; goSign marks the
 * params as quick and hands them to QuickSignViewModel, whose result goes to handleSignResult. The
 * optional resume route is passed on to SignActivity and is navigated to after request 114 returns
 * RESULT_OK.
 */
package com.fd.mod.login.sign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.fd.mod.login.LoginResources
import com.fd.mod.login.model.QuickSignButton
import com.fd.mod.login.model.QuickSignInfo
import com.fd.mod.login.model.SignBtn
import com.fd.mod.login.model.SignInfo
import com.fd.mod.login.model.SignParams
import com.fd.mod.login.utils.SignTracker
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.router.model.RouteRequest
import unnamed.ActivityHolder
import unnamed.ActivityQuickSignBinding
import unnamed.AppProvider
import unnamed.BridgeRegistry
import unnamed.CustomerServiceProvider
import unnamed.DensityUtils
import unnamed.RouteRegistry
import unnamed.SignInBaseBinding
import unnamed.SocialSignInHandler
import unnamed.handleQuickSign
import unnamed.handleSignResult

class QuickSignActivity : BaseActivity() {

    companion object {
        const val SWITCH_KEY = "SWITCH"
        const val REGISTER_NEW_ACCOUNT_TAG = "registerNewAccountTag"
        const val SIGN_FROM_KEY = "signFrom"
        const val RESUME_ROUTE_KEY = "KEY_RESUME_ROUTE"

        /**
         * The context is cast to Activity, so any other Context throws here; the request code is
         * taken from the resume route, or 0 when there is none.
         */
        fun start(context: Context, info: QuickSignInfo, resumeRoute: RouteRequest? = null) {
            val intent = Intent(context, QuickSignActivity::class.java)
            intent.putExtra("data", info)
            intent.putExtra(RESUME_ROUTE_KEY, resumeRoute)
            (context as Activity).startActivityForResult(intent, resumeRoute?.requestCode ?: 0)
        }
    }

    lateinit var binding: ActivityQuickSignBinding

    val viewModel: QuickSignViewModel by viewModels()

    lateinit var signManager: SocialSignInHandler

    private var resumeRoute: RouteRequest? = null

    override fun getPageName(): String {
        return "signFast"
    }

    override fun getPageStaticUrl(): String {
        return "${AppProvider.environment.getScheme()}://sign/fast_sign_in/"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With missing or mistyped data the screen closes at once, so the rest of the activity can
        // assume viewModel.data is set.
        val quickSignInfo = intent.getParcelableExtra<Parcelable>("data") as? QuickSignInfo

        if (quickSignInfo == null) {
            finish()
            return
        }

        resumeRoute = intent.getParcelableExtra(RESUME_ROUTE_KEY)
        // Set before initView, because initView reads the lateinit data and would throw if it were
        // still unset.
        viewModel.data = quickSignInfo
        binding = DataBindingUtil.setContentView(this, LoginResources.layout.activity_quick_sign)
        // The handler gets an ActivityHost, so its sign-in flows can start activities and finish
        // through goSign.
        signManager = SocialSignInHandler(ActivityHost())
        initView()
    }

    private fun initView() {
        binding.tvAction.setText(viewModel.data.welcomeTip)
        binding.tvHint.setText(viewModel.data.selectTip)
        binding.ivLogo.setOnClickListener { onBackPressed() }
        // Cleared first so that the rows below are the only children, one per entry in signIns, in
        // the same order.
        binding.llContent.removeAllViews()
        val layoutInflater = LayoutInflater.from(this)
        viewModel.data.signIns?.forEachIndexed { index, info ->
            SignTracker.reportEntryShow(this, info.signInType, index)
            val cBinding = DataBindingUtil.inflate<SignInBaseBinding>(
                layoutInflater, LoginResources.layout.layout_item_quick_sign, null, false
            )
            cBinding.setInfo(info)
            cBinding.root.setOnClickListener {
                onSignItemClick(info)
            }
            val lr = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Each row gets a 12 dp top margin, converted to pixels for the current screen
            // density.
            lr.topMargin = DensityUtils.dp2px(12f)
            binding.llContent.addView(cBinding.root, lr)
        }
        // The title button stays in its layout default state unless the data provides a left
        // button.
        viewModel.data.quickSignButtonLeft?.let { button ->
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.setText(button.buttonName)
            binding.tvTitle.setOnClickListener { onSignButtonClick(button) }
        }

        BridgeRegistry.getInstance(CustomerServiceProvider::class.java).bindContactUs(this, pageName, binding.ivBackground, null, null)
        binding.tvSubtitle.setOnClickListener {
            RouteRegistry.resolvePath("https://act.shop.example/privacy-policy02").navigate(this)
        }
    }

    fun onSignButtonClick(signBtn: SignBtn) {
        when (signBtn.buttonType) {
            // The two account branches differ only in the REGISTER_NEW_ACCOUNT_TAG flag; both use
            // request code 114, the code onActivityResult checks.
            QuickSignButton.SIGN_ANOTHER_ACCOUNT -> {
                val intent = Intent(this, SignActivity::class.java)
                intent.putExtra(REGISTER_NEW_ACCOUNT_TAG, false)
                resumeRoute?.let {
                    intent.putExtra("KEY_ROUTE", it)
                }
                startActivityForResult(intent, 114)
                finish()
            }
            QuickSignButton.REGISTER_NEW_ACCOUNT -> {
                val intent = Intent(this, SignActivity::class.java)
                intent.putExtra(REGISTER_NEW_ACCOUNT_TAG, true)
                resumeRoute?.let {
                    intent.putExtra("KEY_ROUTE", it)
                }
                startActivityForResult(intent, 114)
                finish()
            }
            QuickSignButton.NEED_SUPPORT -> {
                RouteRegistry.resolvePath("customservice/txchat?force=true&sceneKey=Zenvolia_IM_UUIDBIND_TCloud").navigate(this@QuickSignActivity)
                addTraceEvent("quick_sign_need_support", null)
            }
        }
    }

    fun onSignItemClick(signInfo: SignInfo) {
        // goSign is passed as the continuation, so the sign request is sent only when
        // handleQuickSign calls it.
        handleQuickSign(signInfo, viewModel.data.quickSignFrom, signManager, this::goSign)
    }

    private fun goSign(signParams: SignParams) {
        // The flag is set on every request sent from this screen, including those coming back
        // through ActivityHost.sign.
        signParams.quickSignTag = true
        // SimpleCallback is built with this activity, and the outcome is handed to
        // handleSignResult.
        viewModel.sign(signParams, SimpleCallback(this) { handleSignResult(this, it) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the sign manager first, so results of its own sign-in flows
        // reach it whatever the request code.
        signManager.onActivityResult(requestCode, resultCode, data)
        // For 114 with RESULT_OK, RESULT_OK is passed back to the caller, and the stored resume
        // route, if any, is navigated to.
        if (requestCode == 114 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
            resumeRoute?.let { RouteRegistry.resolveRequest(it).navigate(this) }
        }
    }

    override fun shouldApplyNavigationBarInsets(): Boolean {
        return true
    }

    /** Gives the sign manager access to this activity. */
    inner class ActivityHost : ActivityHolder {

        override fun getContext(): Context {
            return this@QuickSignActivity
        }

        override fun getLifecycle(): Lifecycle {
            return this@QuickSignActivity.lifecycle
        }

        /**
         * Sign requests raised by the handler take the same path as taps, so they are marked as
         * quick too.
         */
        override fun sign(signParams: SignParams) {
            goSign(signParams)
        }

        override fun getActivity(): Activity {
            return this@QuickSignActivity
        }


        override fun startActivityForResult(intent: Intent, code: Int) {
            this@QuickSignActivity.startActivityForResult(intent, code)
        }

    }

}
