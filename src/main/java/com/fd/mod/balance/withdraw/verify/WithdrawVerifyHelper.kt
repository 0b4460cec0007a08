/*
 * Shared helpers for withdraw-verification screens that show or hide a GifWaittingDialog under one
 * fixed fragment tag and wire a WalletViewModel's loadingState and captchaResults to the UI.
 * observeVerifyState ties both observers to the given LifecycleHolder. Loading changes toggle the
 * dialog, while each captcha result is acted on once: it opens the phone-verification screen or
 * the withdraw screen, or toasts the error.
 */
package com.fd.mod.balance.withdraw.verify

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.fd.mod.balance.model.AccountData
import com.fd.mod.balance.withdraw.BalanceWithdrawActivity
import com.fd.mod.wallet.ui.wallet.WalletResult
import com.fd.mod.wallet.ui.wallet.WalletViewModel
import com.brimeto.android.view.Toaster
import unnamed.GifWaitingDialog as GifWaittingDialog
import unnamed.LifecycleHolder

/**
 * 提现验证页面公共工具类
 */
object WithdrawVerifyHelper {

    /**
     * 显示等待框
     */
    fun showWaitingDialog(fragmentManager: FragmentManager, dialog: GifWaittingDialog) {
        try {
            // 如果已经存在，先移除
            fragmentManager.findFragmentByTag("GifWaittingDialog")?.let { oldFragment ->
                fragmentManager.beginTransaction().remove(oldFragment).commitAllowingStateLoss()
            }
            // 显示新的dialog
            dialog.showSafely(fragmentManager, "GifWaittingDialog")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 隐藏等待框
     */
    fun dismissDialog(dialog: GifWaittingDialog) {
        try {
            // A dialog that was never added is skipped, so a hide that arrives before any show
            // does nothing.
            if (dialog.isAdded) {
                dialog.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 观察验证状态
     * 该方法封装了loadingState和captchaResults的观察逻辑
     *
     * @param activity 用于启动验证页面或提现页面
     * @param viewModel WalletViewModel实例
     * @param waitingDialog 等待框实例
     * @param accountDataProvider 账户数据提供者，用于获取当前页面的accountData
     */
    fun observeVerifyState(
        lifecycleOwner: LifecycleHolder,
        fragmentManager: FragmentManager,
        activity: Activity,
        viewModel: WalletViewModel,
        waitingDialog: GifWaittingDialog,
        accountDataProvider: () -> AccountData?
    ) {
        // 监听加载状态
        viewModel.loadingState.observe(lifecycleOwner) { isLoading ->
            if (isLoading == true) {
                // Reached only for true; false or a null value goes to dismissDialog.
                showWaitingDialog(fragmentManager, waitingDialog)
            } else {
                dismissDialog(waitingDialog)
            }
        }

        // 监听验证结果
        viewModel.captchaResults.observe(lifecycleOwner) { result ->
            when (result) {
                is WalletResult.Success -> {
                    // 避免重复处理同一个事件
                    if (result.handled) return@observe
                    // The result is marked handled before navigating, so if the same value is
                    // delivered again to an observer, the screen does not open twice.
                    result.handled = true

                    // Account data is read when the result arrives, not when observing starts; it
                    // may be null and is passed on as is.
                    val data = accountDataProvider()

                    // 处理成功回调
                    if (result.needVerify) {
                        // 需要验证，跳转到手机验证页面
                        WithdrawVerifyPhoneActivity.start(activity, data)
                    } else {
                        // 不需要验证，直接跳转到提现页面
                        BalanceWithdrawActivity.start(activity, data)
                    }
                }
                is WalletResult.Error -> {
                    // 避免重复处理同一个事件
                    if (result.handled) return@observe
                    result.handled = true

                    // 显示错误提示
                    Toaster.showError(result.e)
                }
            }
        }
    }
}
