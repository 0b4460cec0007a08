/*
 * Lists the accounts the user can switch to, loaded through SwitchAccountViewModel into a
 * RecyclerView, and sends a tapped account down one of three paths by its flags: a confirm dialog
 * leading to switchAccount, the phone-list screen, or quick sign. Sign-in requests from quick sign
 * and from SocialSignInHandler (through SignHost) both go to goSign and end in handleSignResult.
 * Activity results reach signManager first; a successful find-account result then stores the
 * returned phone and reloads the list.
 */
package com.fd.mod.login.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.mod.login.LoginResources
import com.fd.mod.login.model.AccountGroups
import com.fd.mod.login.model.AccountInfo
import com.fd.mod.login.model.SignParams
import com.fd.mod.login.model.SignRes
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.viewmodel.SimpleCallback
import unnamed.ActivityHolder
import unnamed.DensityUtils2
import unnamed.DismissDialogFragment
import unnamed.RouteRegistry
import unnamed.Route
import unnamed.SocialSignInHandler
import unnamed.SpaceItemDecoration
import unnamed.SwitchAccountAdapter
import unnamed.SwitchAccountBinding
import unnamed.ViewUtils2
import unnamed.handleQuickSign
import unnamed.navigateToIndexWithBoundPrompt
import unnamed.FragmentViewUtils.showDialogIfNotSaved

@Route("sign/switch_account")
class SwitchAccountActivity : FordealBaseActivity() {

    lateinit var mBinding: SwitchAccountBinding
    val viewModel by viewModels<SwitchAccountViewModel>()
    private lateinit var signManager: SocialSignInHandler

    /**
     * Built when the activity is constructed and attached to the RecyclerView in initView.
     */
    val adapter = SwitchAccountAdapter(this)

    /**
     * Gives SocialSignInHandler access to this activity; its signIn sends social sign-ins into
     * goSign, so they get the same result handling as quick sign.
     */
    inner class SignHost : ActivityHolder {

        override fun getActivity(): Activity {
            return this@SwitchAccountActivity
        }

        override fun signIn(signParams: SignParams) {
            goSign(signParams)
        }

        override fun getLifecycle(): Lifecycle {
            return this@SwitchAccountActivity.lifecycle
        }

        override fun getContext(): Context {
            return this@SwitchAccountActivity
        }

        override fun startActivityForResult(intent: Intent, requestCode: Int) {
            this@SwitchAccountActivity.startActivityForResult(intent, requestCode)
        }

    }

    companion object {

        /**
         * Request code for the find-account route; onActivityResult matches it to reload the list.
         */
        const val REQUEST_FIND_ACCOUNT = 123
        // 定义常量 TRACE_ID_EXTRA，用来存储和传递 Switch traceId 的键
        const val TRACE_ID_EXTRA = "switchAccountTraceId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, LoginResources.layout.activity_switch_account)
        initView()
        // Assigned after initView and before loadAccounts; goQuickSign and onActivityResult read
        // this lateinit field.
        signManager = SocialSignInHandler(SignHost())
        // 初始化
        loadAccounts()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded before the RESULT_OK check, so the handler also sees cancelled results.
        signManager.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 找账号成功
                REQUEST_FIND_ACCOUNT -> {
                    // Null when the "data" extra is missing; it is stored on the view model before
                    // the reload.
                    viewModel.phone = data?.getStringExtra("data")
                    loadAccounts()
                }

                // A RESULT_OK for request code 114 ends in hideLoading, which navigates to the
                // index screen.
                114 -> {
                    hideLoading()
                }
            }
        }
    }

    private fun initView() {
        ViewUtils2.bindBackButton(mBinding.toolbar, this)
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SwitchAccountActivity)
            // Converts 8dp to pixels for the spacing between items.
            addItemDecoration(SpaceItemDecoration(DensityUtils2.dpToPx(8)))
            adapter = this@SwitchAccountActivity.adapter
        }
        mBinding.emptyView.setOnRetryListener { onRetryClicked() }
        mBinding.title.setOnClickListener { onFindAccountClicked() }

    }

    private fun loadAccounts() {
        // The empty view is passed along with the success block, which fills the list.
        viewModel.loadAccountList(SimpleCallback(this, mBinding.emptyView) {
            onSwitchCompleted()
        })
    }

    /**
     * 点击切换账号列表
     */
    fun onAccountItemClick(info: AccountGroups) {
        info.itemInfo?.let {
            // The flags are nullable and compared with ==, so a null matches no branch. For
            // example, boundAccountTag = null opens nothing, but the trace event below still
            // fires.
            if (it.boundAccountTag == false && it.unboundAccountVerifyPhoneTag == true) {
                showSwitchConfirmDialog(it)
            } else if (it.boundAccountTag == false && it.unboundAccountVerifyPhoneTag == false) {
                // 获取绑定手机号列表
                openPhoneList(it)
            } else if (it.boundAccountTag == true) {
                goQuickSign(it)
            }
            // Logged for every item whose itemInfo is non-null, whichever branch ran.
            addTraceEvent("switch_button_click")
        }
    }

    fun goQuickSign(accountInfo: AccountInfo) {
        accountInfo.quickSignInDTO?.let {
            // Does nothing when quickSignInDTO is null; the source is fixed to "SWITCH".
            handleQuickSign(it, "SWITCH", signManager, ::goSign)
        }
    }

    fun openPhoneList(accountInfo: AccountInfo) {
        RouteRegistry.resolvePath("sign/phone_list")
            .withExtras(Bundle().apply {
                putString("targetUuid", accountInfo.targetUuid)
                putString("traceId", viewModel.switchAccountTraceId)
            })
            .open(this)
    }

    private fun goSign(signParam: SignParams) {
        viewModel.goSign(signParam, SimpleCallback(this) {
            // Runs on success; its result goes to the shared sign-result handling.
            handleSignResult(it)
        })
    }

    /**
     * 对 SignRes 的结果进行处理
     */
    private fun handleSignResult(res: SignRes) {
        // Delegates to the package-level handleSignResult in unnamed; the trailing lambda runs
        // hideLoading.
        unnamed.handleSignResult(this, res) {
            hideLoading()
        }
    }

    /**
     * 跳转首页切换账号成功跳转是否绑定手机号
     */
    private fun checkPhoneBinding() {
        // A missing switch result or a null flag counts as having a phone. hadBindPhone = false
        // gives navigateToIndexWithBoundPrompt(true).
        val hasPhone = viewModel.switchResult?.hadBindPhone ?: true
        navigateToIndexWithBoundPrompt(!hasPhone)
    }

    /**
     * 请求接口加载账号成功
     */
    private fun onSwitchCompleted() {
        adapter.replaceData(viewModel.accountGroups)
        updateSwitchVisibility()
    }

    // ---------------------------------------- 事件回调 ----------------------------------------

    private fun hideLoading() {
        // Goes to the index screen with the bound-phone prompt off. This is where sign-result
        // handling and a 114 result lead.
        navigateToIndexWithBoundPrompt(false)
    }

    /**
     * 重试操作
     */
    private fun onRetryClicked() {
        loadAccounts()
    }

    private fun onFindAccountClicked() {
        // Opened for a result so onActivityResult can reload the list with the found phone.
        RouteRegistry.resolvePath("sign/find_account?switchAccountTraceId=" + viewModel.switchAccountTraceId)
            .withResultCode(REQUEST_FIND_ACCOUNT)
            .open(this)
    }

    /**
     * 请求切换账号
     */
    private fun switchAccount(accountInfo: AccountInfo) {
        viewModel.switchAccount(accountInfo, SimpleCallback(this) {
            checkPhoneBinding()
        })
    }

    fun updateSwitchVisibility() {
        // Called after each successful load; the container shows only while showFindPhoneButton is
        // true.
        mBinding.container.visibility = if (viewModel.showFindPhoneButton) View.VISIBLE else View.GONE
    }

    fun showSwitchConfirmDialog(accountInfo: AccountInfo) {
        val dialog = DismissDialogFragment {
            switchAccount(accountInfo)
        }
        // Confirming the dialog runs switchAccount, whose success leads to checkPhoneBinding.
        showDialogIfNotSaved(dialog, supportFragmentManager, "SwitchConfirmDialog")
    }

}
