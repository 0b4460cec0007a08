/*
 * Holds stateless payment helpers shared by the trade screens. Integer states from the server are
 * mapped to PayState and tested by small predicates, and web callback URLs are classified by
 * substring against the public successUrls, failUrls and errorUrls lists. Card input is turned
 * into a PayExtParam, and that feeds pay(). The network helpers only start a request through
 * startScopeTask and hand its result to the LifecycleBoundData passed in, so result handling lives
 * with the caller. The rest builds small UI pieces, routes to result screens and sends refresh
 * broadcasts.
 */
package com.fd.mod.trade.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.alibaba.fastjson.JSONObject
import com.fd.lib.utils.LifeScopeTask
import com.fd.lib.utils.startScopeTask
import com.fd.mod.login.model.CheckAndSendEmailRes
import com.fd.mod.trade.PayConfirmResultActivity
import com.fd.mod.trade.R
import com.fd.mod.trade.dialogs.PaymentTaxIdDialog
import com.fd.mod.trade.model.SelectChannelAction
import com.fd.mod.trade.model.SendEmailRes
import com.fd.mod.trade.model.pay.CashPayRequest
import com.fd.mod.trade.model.pay.CashPayResult
import com.fd.mod.trade.model.pay.ExtParam
import com.fd.mod.trade.model.pay.KlarnaSession
import com.fd.mod.trade.model.pay.NewCheckPayInfo
import com.fd.mod.trade.model.pay.PayExtParam
import com.fd.mod.trade.model.pay.PayFinishResult
import com.fd.mod.trade.model.pay.PayResult
import com.fd.mod.trade.model.pay.PayState
import com.fd.mod.trade.model.pay.PaymentMethod
import com.fd.mod.trade.model.pay.PaymentPageInfo
import com.fd.mod.trade.model.pay.ResultRes
import com.fd.mod.trade.model.pay.RiskPayRes
import com.fd.mod.trade.model.pay.StoredMethod
import com.fd.mod.trade.model.pay.VipTipForPayResult
import com.fd.mod.trade.serviceapi.CustomerApi
import com.fd.mod.trade.repositorys.TradeCenterRepository
import com.fd.mod.trade.serviceapi.TradeCenterApi
import com.fd.mod.trade.viewmodels.PaymentAction
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.view.Toaster
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ApiMarker
import unnamed.CartUtils
import unnamed.ColorResolver
import unnamed.DensityUtils
import unnamed.LifecycleBoundData
import unnamed.LocalBroadcastHelper
import unnamed.RouteRegistry
import unnamed.bundleOf

object PayUtils {
    /**
     * Takes the first PayState whose value equals state. Any unknown integer maps to
     * STATE_CONVERT_ERROR instead of null, so callers always get a usable enum.
     */
    fun findPayState(state: Int) = PayState.values().find { it.value == state } ?: PayState.STATE_CONVERT_ERROR

    /**
     * These are matched as substrings, not exact paths. Note that "/api/payment/error" is in both
     * failUrls and errorUrls, so an error URL satisfies both matchesFailUrl and matchesErrorUrl.
     */
    val successUrls = arrayListOf("/api/payment/pingpong/success", "/api/payment/hyper/success", "/api/payment/success")
    val failUrls = arrayListOf("/api/payment/pingpong/fail", "/api/payment/fail", "/api/payment/error")
    val errorUrls = arrayListOf("/api/payment/error")

    /**
     * Both strings go through BigDecimal, so a non-numeric amount throws NumberFormatException
     * before any animator exists. The animator is started at once and returned so the caller can
     * cancel it; it interpolates floats over 800 ms.
     */
    fun animateAmount(fromAmount: String, toAmount: String, animationListener: Animator.AnimatorListener? = null, onValue : (String) -> Unit): ValueAnimator {
        return ValueAnimator.ofFloat(BigDecimal(fromAmount).toFloat(), BigDecimal(toAmount).toFloat()).apply {
            duration = 800
            addUpdateListener {
                // The animated Float is re-read as a BigDecimal and rounded half-up to two places.
                // For example, animating "10" to "20", the midpoint value 15.0 reaches onValue as
                // "15.00".
                val inputVal = it.animatedValue.toString()
                BigDecimal(inputVal)
                        .setScale(2, RoundingMode.HALF_UP)
                        .toString()
                        .apply(onValue)
            }
            // The listener is attached before start(), so it also receives the start callback.
            animationListener?.let { addListener(it) }
        }.apply {
            start()
        }
    }


    fun showTaxIdDialog(fm : FragmentManager, payOrderSn:String?, info: NewCheckPayInfo){
        PaymentTaxIdDialog.showTaxDialog(fm, payOrderSn, info.taxDialogTitle, info.taxLabel, info.taxRequiredText, info.taxRemark, false)
    }

    /**
     * A non-empty failMsg wins regardless of state. Otherwise only STATE_FAILED gets the failure
     * text, and every other state, success included, gets the confirming tip.
     */
    fun getPayResultMessage(data: NewCheckPayInfo): String {
        return if (!data.failMsg.isNullOrEmpty()) {
            data.failMsg!!
        } else {
            if (data.state == PayState.STATE_FAILED.value) {
                ColorResolver.getString(R.string.PayFailed)
            } else {
                ColorResolver.getString(R.string.pay_result_confirming_tip)
            }
        }
    }

    /**
     * Gives the tag a 0.5 dp stroke and 2 dp corners, with no text set. The default bgColor of 0
     * is a fully transparent ARGB color. Inflating with a null parent means the layout root's
     * params are not applied, so the caller sets them when adding the view.
     */
    fun createTagTextView(
        layoutInflater: LayoutInflater,
        textColor: Int = ColorResolver.getColor(R.color.f_red),
        borderColor: Int = ColorResolver.getColor(R.color.f_red),
        bgColor: Int = 0
    ): TextView {
        val gd = GradientDrawable()
        gd.setStroke(DensityUtils.dp(0.5f), borderColor)
        gd.setColor(bgColor)
        gd.cornerRadius = DensityUtils.dp(2f).toFloat()
        val tv = layoutInflater.inflate(R.layout.view_activity_tag, null) as TextView
        tv.setTextColor(textColor)
        tv.background = gd
        return tv
    }

    /**
     * Returns null when tagDTO is null or has no "text", so callers must skip null. The three
     * color strings are passed to ColorResolver.parseColor together with red and white resources.
     * Inflating against container with attachToRoot false gives correct layout params but does not
     * add the view; the caller adds it.
     */
    @ApiMarker
    @JvmStatic
    fun createTagView(tagDTO: JSONObject?, inflater: LayoutInflater, container: ViewGroup): View? {
        val text = tagDTO?.getString("text")
        if (TextUtils.isEmpty(text)) {
            return null
        }
        val bgColor = tagDTO?.getString("bgColor")
        val textColor = tagDTO?.getString("textColor")
        val borderColor = tagDTO?.getString("borderColor")
        val gd = GradientDrawable()
        gd.setStroke(DensityUtils.dp(0.5f), ColorResolver.parseColor(borderColor, R.color.f_red))
        gd.setColor(ColorResolver.parseColor(bgColor, R.color.bg_white))
        gd.cornerRadius = DensityUtils.dp(2f).toFloat()
        val tv = inflater.inflate(R.layout.view_activity_tag, container, false) as TextView
        tv.text = text
        tv.setTextColor(ColorResolver.parseColor(textColor, R.color.f_red))
        tv.background = gd
        return tv
    }

    fun isSuccessOrPendingState(state: PayState) = (state == PayState.STATE_SUCCESS || state == PayState.STATE_PENDING)


    /**
     * Success and pending always open PayConfirmResultActivity. Other states open it only when
     * paymentPageInfo.directResultPage is true, and both calls pass identical arguments.
     */
    fun showPayResult(
        context: Context,
        payState: PayState,
        orderNo: String? = null,
        failMsg: String? = null,
        paymentPageInfo: PaymentPageInfo?,
        vipTipForPayResult: VipTipForPayResult? = null,
        hasRiskAuth : Boolean = false,
        fromCOD : Boolean = false, payNo: String?=null, otpValidedPhone : String? =null
    ) {
        if (isSuccessOrPendingState(payState)) {
            PayConfirmResultActivity.start(
                context,
                payState,
                orderNo,
                failMsg,
                paymentPageInfo,
                vipTipForPayResult,
                hasRiskAuth,
                fromCOD, payNo, otpValidedPhone
            )
        } else {
            if (paymentPageInfo?.directResultPage == true) {
                PayConfirmResultActivity.start(
                    context,
                    payState,
                    orderNo,
                    failMsg,
                    paymentPageInfo,
                    vipTipForPayResult,
                    hasRiskAuth,
                    fromCOD,
                    payNo, otpValidedPhone
                )
            } else {
                // Reached for non-success states when the page info is null or directResultPage is
                // not true; only a toast of failMsg is shown and no screen is opened.
                Toaster.show(failMsg)
            }
        }
    }


    /**
     * 逐个检查字符：能按数字解析时追加解析出的数字，否则追加该字符本身。
     * @param numStr 要处理的字符串。
     * @return 处理后的字符串。
     */
    fun filterDigits(numStr: String): String {
        // 用于存储结果
        val sb = StringBuilder()

        // 遍历字符串中的每个字符
        for (let in numStr) {
            // 使用 NumberFormat 判断字符是否为数字
            val number = try {
                // A new English NumberFormat is created for every character. A digit such as "5"
                // parses to 5 and is appended as "5". A letter makes parse throw, which is caught
                // here so the character is kept as is.
                NumberFormat.getInstance(Locale.ENGLISH).parse(let.toString())
            } catch (e: Exception) {
                null
            }
            if (number != null) {
                // 如果是数字字符，追加解析出的数字
                sb.append(number)
            } else {
                sb.append(let)
            }
        }
        // 将sb转换为字符串并返回
        return sb.toString()
    }

    /**
     * Success and pending are grouped because both are treated as a finished, non-failed payment.
     */
    fun isSuccessOrPending(state: Int): Boolean {
        return state == PayState.STATE_SUCCESS.value || state == PayState.STATE_PENDING.value
    }

    fun isFailedState(state: Int) = state == PayState.STATE_FAILED.value
    /**
     * True for every state except success, pending and failed, so STATE_PROCESSING and unknown
     * values count as unfinished.
     */
    fun isUnfinished(state: Int) = !isSuccessOrPending(state) && !isFailedState(state)
    fun isProcessing(state: Int) = (state == PayState.STATE_PROCESSING.value)
    /**
     * The empty checks return the same false that any() already gives on an empty list. Because
     * contains is used, "…/api/payment/fail?id=1" still matches.
     */
    fun matchesFailUrl(url: String) = if (failUrls.isEmpty()) false else failUrls.any { url.contains(it) }
    fun matchesSuccessUrl(url: String) = if (successUrls.isEmpty()) false else successUrls.any { url.contains(it) }
    fun matchesErrorUrl(url: String) = if (errorUrls.isEmpty()) false else errorUrls.any { url.contains(it) }


    /**
     * 构建 pay ext 参数
     *
     * @param storedMethod
     * @param cardInputData
     * @param webViewParam
     * @param installments
     */
    fun buildExtParam(storedMethod: StoredMethod?, cardInputData: PaymentAction.ConfirmInputCard, webViewParam : ExtParam?, installments : Int? = null): PayExtParam {
        // selectDate is split on "/", and trailing empty pieces are dropped. "08/27" gives term
        // "08" and year "2027". "08/" leaves only ["08"], so the year is "". An empty date yields
        // "" for both.
        val dateList = cardInputData.selectDate.split("/")
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val paymentTerm = dateList.getOrNull(0) ?: ""
        val paymentYear = dateList.getOrNull(1)?.takeIf { it.length > 0 }?.let {
            "20$it"
        } ?: ""

        // Both branches send the same card number with spaces stripped, expiry, CVV and remember
        // flag. The only difference is that a match with the stored card also passes
        // storedMethod.id. The match itself compares the unstripped input.
        return if (isSameCard(cardInputData.inputCardNum, storedMethod)) {
            //绑卡支付参数
            PayExtParam.buildDefault(
                cardInputData.inputCardNum.replace(" ", ""), paymentYear, paymentTerm, cardInputData.cvv, "", "",
                cardInputData.isRemember, storedMethod?.id, webViewParam, installments
            )
        } else {
            PayExtParam.buildDefault(
                cardInputData.inputCardNum.replace(" ", ""), paymentYear, paymentTerm, cardInputData.cvv, "", "",
                cardInputData.isRemember, webViewParam = webViewParam, installments = installments
            )
        }
    }

    /**
     * 判断两张卡是否相同
     *
     * @param inputCardNumber
     * @param storedMethod
     */
    fun isSameCard(
        inputCardNumber: String,
        storedMethod: StoredMethod? = null
    ): Boolean {
        // Equality is an exact string match against displayCardNumber, so any spacing or masking
        // difference counts as a different card.
        if (storedMethod == null) return false
        return storedMethod.displayCardNumber == inputCardNumber
    }

    /**
     * 调起支付
     *
     * @param code
     * @param orderNoSn
     * @param orderNo
     * @param payExtParam
     * @param lifeScopeCallback
     */
    fun pay(
        code: Int,
        orderNoSn: String,
        orderNo: String,
        payExtParam: PayExtParam? = PayExtParam(),
        lifeScopeCallback: LifecycleBoundData<CashPayResult>
    ) {
        // The request is built here with payExtParam, which defaults to an empty PayExtParam but
        // may be null. The result reaches lifeScopeCallback through startScopeTask.
        startScopeTask(lifeScopeCallback) { TradeCenterApi.getApi().payV2(CashPayRequest(code, orderNoSn, orderNo, payExtParam)) }
    }

    fun payWithBalance(
        orderNo: String,
        lifeScopeCallback: LifecycleBoundData<PayResult>
    ) {
        // Goes through TradeCenterRepository rather than calling the API directly as the other
        // helpers do.
        startScopeTask(lifeScopeCallback) { TradeCenterRepository.payBalance(orderNo) }
    }

    /**
     * 退出收银台
     *
     * @param orderNo
     */
    fun quitCashier(orderNo: String) {
        // Fire-and-forget: it runs on GlobalScope with the IO dispatcher, is not tied to any
        // lifecycle, and runCatching discards any failure or response.
        GlobalScope.launch(Dispatchers.IO) { runCatching { TradeCenterApi.getApi().quitCashier(orderNo) } }
    }

    fun checkPayment(payNo: String, lifeScopeCallback: LifecycleBoundData<NewCheckPayInfo>) {
        // Polls the payment state by payNo. The NewCheckPayInfo delivered to the callback is what
        // getPayResultMessage and the state predicates read.
        startScopeTask(lifeScopeCallback) { TradeCenterApi.getApi().payCheckV2(payNo) }
    }

    /**
     * 风险提示确认
     *
     * @param payOrderSN
     * @param lifeScopeCallback
     */
    fun payRiskConfirm(payOrderSN: String, lifeScopeCallback: LifecycleBoundData<RiskPayRes>) {
        startScopeTask(lifeScopeCallback) { TradeCenterApi.getApi().payRiskConfirm(payOrderSN) }
    }

    /**
     * 预支付
     *
     * @param code
     * @param payOrderSn
     * @param orderNo
     * @param lifeScopeCallback
     */
    fun prePayWithCallback(code: Int, payOrderSn: String, orderNo: String, lifeScopeCallback: LifecycleBoundData<ResultRes<KlarnaSession>>) {
        // Uses the same CashPayRequest as pay() but without ext params, and the result is typed as
        // a KlarnaSession wrapper.
        startScopeTask(lifeScopeCallback) { TradeCenterApi.getApi().prePay(CashPayRequest(code, payOrderSn, orderNo)) }
    }

    /**
     * 检查并发送绑定邮件
     * @param email
     * @param callback
     */
    fun checkAndSendBindingMailWithCallback(email: String, callback: LifecycleBoundData<CheckAndSendEmailRes>) {
        startScopeTask(callback) {
            // A CustomerApi service is created from ServiceProvider on every call, not cached.
            ServiceProvider.createService(CustomerApi::class.java).checkAndSendBindingMail(email)
        }
    }

    /**
     * @param email
     * @param callback
     */
    fun sendBindingMailWithCallback(email: String, callback: LifecycleBoundData<SendEmailRes>) {
        startScopeTask(callback) {
            // Same flow as the check-and-send variant, but calls sendBindingMail and delivers a
            // SendEmailRes.
            ServiceProvider.createService(CustomerApi::class.java).sendBindingMail(email)
        }


    }


    fun parseAmount(str: String?): Double {
        // Null or blank input gives 0.0. A plain number is parsed directly. Otherwise the first
        // run of digits, with optional comma thousand groups and decimals, is used: "$1,234.50"
        // becomes "1,234.50" and then 1234.5. With no digits at all the result is 0.0. A leading
        // minus outside the match is lost, so "-5 USD" gives 5.0.
        return str?.takeIf { it.isNotBlank() }?.let {
            it.toDoubleOrNull() ?: Regex("[0-9]+(,[0-9]{3})*(\\.[0-9]+)?").find(it)?.value?.replace(",", "")?.toDouble()
        } ?: 0.0
    }


    fun isNotThreeDSecureFlow(newCheckPayInfo: NewCheckPayInfo): Boolean {
        // Returns false only when threeDSecure is true and threeDSFlow is 1. A null threeDSecure
        // counts as not 3DS.
        return  !(newCheckPayInfo.threeDSecure == true && newCheckPayInfo.threeDSFlow == 1)
    }

    fun isProcessingForCode24(payMethodCode:Int, state:Int) = payMethodCode == 24 && isProcessing(state)
    fun isProcessingForCode33(payMethodCode:Int, state:Int) = payMethodCode == 33 && isProcessing(state)
    /**
     * Each of these helpers pairs a fixed method code with STATE_PROCESSING; any other state
     * returns false even for those codes.
     */
    fun isProcessingForCodes89Or90Or34(payMethodCode:Int, state:Int) = ((payMethodCode == 89||payMethodCode == 90||payMethodCode == 34) && isProcessing(state))

    /**
     * Street, address1, district and city are each added with a trailing comma only when
     * non-empty. State and country are always appended. For example, street "1 Main", city "X",
     * state "CA" and country "US" give "1 Main,X,CA,US".
     */
    fun formatAddress(address: Address): String {
        val stringBuffer = StringBuilder()
        if (!TextUtils.isEmpty(address.street)) {
            stringBuffer.append(address.street).append(",")
        }
        if (!TextUtils.isEmpty(address.address1)) {
            stringBuffer.append(address.address1 + ",")
        }
        if (!TextUtils.isEmpty(address.district)) {
            stringBuffer.append(address.district + ",")
        }
        if (!TextUtils.isEmpty(address.city)) {
            stringBuffer.append(address.city).append(",")
        }
        stringBuffer.append(address.state + ",").append(address.country)
        return stringBuffer.toString()
    }
    fun openCashierResult(context: Context, result: PayFinishResult, payNo: String) {
        // Routes to "pay/cashier" with the result type and payNo as extras.
        // FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NEW_TASK are passed in two withFlags calls.
        RouteRegistry.resolvePath("pay/cashier")
                .withExtras(bundleOf("PAY_RESULT" to result.type, "PAY_NO" to payNo))
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigate(context)
    }

    fun queryCustomTabBrowsers(context: Context): ArrayList<ResolveInfo> {
        val pm: PackageManager = context.getPackageManager()
        // Query Chrome's VIEW intent handlers.
        val activityIntent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setPackage("com.android.chrome")
            .setData(Uri.fromParts("http", "", null))
        // Because the intent is pinned to the Chrome package, only Chrome's activities can appear
        // here. If Chrome is absent, the list and the result are empty.
        val broadResolveInfos: List<ResolveInfo> =
            pm.queryIntentActivities(activityIntent, 0)

        // Check specifically for which of these handle CustomTabs.
        val customResolveInfos: ArrayList<ResolveInfo> = ArrayList()
        for (browserInfo in broadResolveInfos) {
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(browserInfo.activityInfo.packageName)
            // A browser is kept only if its package also resolves the Custom Tabs service action,
            // so Chrome without that service is dropped.
            if (pm.resolveService(serviceIntent, 0) != null) {
                customResolveInfos.add(browserInfo)
            }
        }
        return customResolveInfos
    }

    fun hasCustomTabBrowser(context: Context): Boolean {
        return queryCustomTabBrowsers(context).isNotEmpty()
    }

    fun isFailed(state :PayState) =  state == PayState.STATE_FAILED


    /**
     * Sends payment success, homepage refresh and coupon count intents through the local helper,
     * then asks the cart to refresh, in that order.
     */
    fun sendPaymentBroadcasts() {
        LocalBroadcastHelper.getInstance().send(Intent("PAYMENT_SUCCESS"))
        LocalBroadcastHelper.getInstance().send(Intent("REFRESH_HOMEPAGE"))

        LocalBroadcastHelper.getInstance().send(Intent("GET_COUPON_COUNT"))
        CartUtils.broadcastRefreshCart()
    }

    /**
     * Checks run in order and the first match wins: a bank list, then a required email, then a
     * required tax ID, then code 62, then code 66 with PayPal token buttons. A method with both
     * issuers and emailRequired gets SelectBankAction. Code 66 without token buttons falls through
     * to DefaultAction.
     */
    fun selectChannelAction(paymentMethod: PaymentMethod): SelectChannelAction {
        val hasBankList = !paymentMethod.issuers.isNullOrEmpty()
        if (hasBankList) {
            return SelectChannelAction.SelectBankAction()
        }

        val isEmailRequired = paymentMethod.emailRequired == true
        if (isEmailRequired) {
            return SelectChannelAction.InputEmailAction()
        }

        val isTaxIdRequired = paymentMethod.taxRequired == true
        if (isTaxIdRequired) {
            return SelectChannelAction.InputTaxIdAction()
        }

        if(paymentMethod.code == 62){
           return SelectChannelAction.GoolgePayCheckAction()
        }

        if (paymentMethod.code == 66) {
            if (!paymentMethod.paypalTokenButtons.isNullOrEmpty()) {
                return SelectChannelAction.PaypalTokenAction()
            }
        }

        return SelectChannelAction.DefaultAction()
    }

}
