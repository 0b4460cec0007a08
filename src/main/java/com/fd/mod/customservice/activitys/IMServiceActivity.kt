/*
 * Shows the customer-service entry screen: onCreate binds the layout and routes every tap through
 * onClick. onClick opens the chat page, logs a click event and opens one of five help-center
 * pages, goes back, or starts the open-world flow. That flow runs onOpenWorldClick, then
 * showPasswordDialog, then requestOpenWorldApi. isBusy keeps a second password dialog from opening
 * while one is shown, and openWorldJob cancels any earlier request so only the latest one runs.
 */
package com.fd.mod.customservice.activitys

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import com.alibaba.fastjson.JSONObject
import com.fd.mod.customservice.AppResources
import com.fd.mod.customservice.api.PandoraService
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.util.ViewUtils
import com.brimeto.android.view.ErrMsg
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import unnamed.ActivityImServiceBinding
import unnamed.AppProvider
import unnamed.CustomServiceRouteHandler
import androidx.databinding.DataBindingUtil
import unnamed.LoadingDialog
import unnamed.LocalBroadcaster
import unnamed.Route
import unnamed.Interceptors
import unnamed.Router
import unnamed.lifecycleScope

@Route("customservice/entry")
@Interceptors(CustomServiceRouteHandler::class)
class IMServiceActivity : FordealBaseActivity(), View.OnClickListener {

    lateinit var mBinding: ActivityImServiceBinding
    /**
     * Tap-time history passed to ViewUtils.isThrottled; its six slots and the 1000 ms window
     * decide when a tap on the open-world button goes on to the dialog.
     */
    val clickTimes = LongArray(6)
    var openWorldJob: Job? = null
    /**
     * True while a password dialog is on screen; only that dialog's dismiss listener clears it.
     */
    var isBusy = false

    fun onOpenWorldClick() {
        if (ViewUtils.isThrottled(clickTimes, 1000)) {
            // Stops a second dialog from stacking when qualifying taps arrive while one is still
            // open.
            if (isBusy) return
            isBusy = true
            showPasswordDialog()
        }
    }

    fun requestOpenWorldApi() {
        // Cancelling first means repeated confirmations leave just one request in flight.
        openWorldJob?.cancel()
        openWorldJob = lifecycleScope.launchWhenCreated {
            val waitingDialog = LoadingDialog(this@IMServiceActivity)
            waitingDialog.show()
            try {
                val resource = withContext(Dispatchers.IO) { PandoraService.resolve().openWorld() }
                // A non-success status shows the server's message and returns early; the finally
                // block still dismisses the loading dialog.
                if (!resource.isStatusSuccess) {
                    Toaster.show(resource.message)
                    return@launchWhenCreated
                }

                // 通知其他界面切换地址
                LocalBroadcaster.getInstance().sendBroadcast(Intent("SWITCH_ADDRESS"))
                Toaster.show("穿越成功")
            } catch (e: Exception) {
                e.printStackTrace()
                Toaster.show(ErrMsg(e))
            } finally {
                waitingDialog.dismiss()
            }
        }
    }

    fun showPasswordDialog() {
        // Holds the typed password, which is read only when the positive button is pressed.
        val text = AppCompatEditText(this@IMServiceActivity)
        AlertDialog.Builder(this@IMServiceActivity)
            .setView(text)
            .setTitle("一键穿越")
            .setMessage("输入密码可以突破区域隔离，实时穿越到GCC国家")
            .setNegativeButton("取消") { _, _ ->

            }
            .setPositiveButton("穿越") { _, _ ->
                if (text.text.toString().trim() == "OPEN_WORLD_PASSWORD") {
                    requestOpenWorldApi()
                } else {
                    Toaster.show("请输入正确密码")
                }
            }
            .setCancelable(false)
            .setOnDismissListener {
                // setCancelable(false) stops back presses and outside taps from closing the
                // dialog, so this runs after one of the two buttons is pressed and lets
                // onOpenWorldClick open a new dialog again.
                isBusy = false
            }.create().show()
    }

    override fun getPageStaticUrl(): String =
        "${AppProvider.environment.getScheme()}://customservice/entry"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_im_service)
        mBinding.clContactUs.setOnClickListener(this)
        mBinding.tvOrders.setOnClickListener(this)
        mBinding.tvShipping.setOnClickListener(this)
        mBinding.tvReturns.setOnClickListener(this)
        mBinding.tvProducts.setOnClickListener(this)
        mBinding.clFaq.setOnClickListener(this)
        mBinding.ivBack.setOnClickListener(this)
        mBinding.openWorld.setOnClickListener(this)
    }

    fun openTxChat(from: String?) {
        val builder = StringBuilder("${AppProvider.environment.getScheme()}://customservice/txchat")
        // A null or empty from gives the bare chat route. For example, "CustomService" yields the
        // scheme followed by ://customservice/txchat?from=CustomService, with the value appended
        // as it is.
        if (!TextUtils.isEmpty(from)) {
            builder.append("?from=$from")
        }

        Router.build(builder.toString())
            .navigate(this@IMServiceActivity)
    }

    override fun onClick(v: View) {
        when (v.id) {
            AppResources.Id.cl_contact_us -> {
                addTraceEvent("custom_service_contact_us_click")
                openTxChat("CustomService")
            }
            AppResources.Id.cl_faq -> {
                // Each of the help-center buttons logs the same event name, told apart only by the
                // entrance value in the JSON payload, and then routes to its own help page.
                val jsonObjectFaq = JSONObject()
                jsonObjectFaq.put("entrance", "faq")
                addTraceEvent("custom_service_faq_click", jsonObjectFaq.toJSONString())
                val faqUrl = "https://act.shop.example/act/mart/help"
                Router.build(faqUrl).navigate(this@IMServiceActivity)
            }
            AppResources.Id.tv_orders -> {
                val jsonObjectFaq = JSONObject()
                jsonObjectFaq.put("entrance", "orders")
                addTraceEvent("custom_service_faq_click", jsonObjectFaq.toJSONString())
                val faqUrl = "https://act.shop.example/act/shop/helpcenter/home/icon1"
                Router.build(faqUrl).navigate(this@IMServiceActivity)
            }
            AppResources.Id.tv_shipping -> {
                val jsonObjectFaq = JSONObject()
                jsonObjectFaq.put("entrance", "shipping")
                addTraceEvent("custom_service_faq_click", jsonObjectFaq.toJSONString())
                val faqUrl = "https://act.shop.example/act/shop/helpcenter/home/icon2"
                Router.build(faqUrl).navigate(this@IMServiceActivity)
            }
            AppResources.Id.tv_returns -> {
                val jsonObjectFaq = JSONObject()
                jsonObjectFaq.put("entrance", "returns")
                addTraceEvent("custom_service_faq_click", jsonObjectFaq.toJSONString())
                val faqUrl = "https://act.shop.example/act/shop/helpcenter/home/icon3"
                Router.build(faqUrl).navigate(this@IMServiceActivity)
            }
            AppResources.Id.tv_products -> {
                val jsonObjectFaq = JSONObject()
                jsonObjectFaq.put("entrance", "products")
                addTraceEvent("custom_service_faq_click", jsonObjectFaq.toJSONString())
                val faqUrl = "https://act.shop.example/act/shop/helpcenter/home/icon4"
                Router.build(faqUrl).navigate(this@IMServiceActivity)
            }
            AppResources.Id.iv_back -> onBackPressed()
            // A tap here opens the password dialog only when onOpenWorldClick's isThrottled check
            // passes and no dialog is already showing.
            AppResources.Id.openWorld -> {//穿越
                onOpenWorldClick()
            }
        }
    }
}
