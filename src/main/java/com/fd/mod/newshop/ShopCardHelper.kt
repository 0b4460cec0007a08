/*
 * Binds two shop cards and handles their clicks. bindShopContacts fills the contact card: the name
 * links to the shop domain, and each contact becomes a row laid out by a Flow helper. bindShopCard
 * fills the level and business-license card. Contact clicks go to onContactClick, which opens
 * WhatsApp, phone, email or chat links. Chat links are rewritten by buildItemChatUrl or
 * buildShopChatUrl, which move the "text" query value into an imChatStartMessage parameter. The
 * license button's login dialog returns its result through a fragment result listener keyed by the
 * dialog tag, which starts sign-in toward the license URL.
 */
package com.fd.mod.newshop

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alibaba.fastjson.JSONObject
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.common.CommonResources
import com.fd.lib.eventcenter.EventCenter
import com.fd.lib.extension.sendEmail
import com.fd.mod.itemdetail.ItemDetailResources
import com.fd.models.sign.SignCheckType
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.dialog.CommonAlertDialogParams
import com.brimeto.android.model.ContactInfo
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.ShopInfo
import com.brimeto.android.ui.home.OriginItemWebActivity
import com.brimeto.router.model.RouteRequest
import unnamed.BridgeRegistry
import unnamed.CommonAlertDialogFragment
import unnamed.ColorResolver
import unnamed.CustomerServiceProvider
import unnamed.ImageLoader2
import unnamed.ItemDetailTextUtils
import unnamed.Logger4
import unnamed.RouteRegistry
import unnamed.ShopLayoutDetailDescBinding
import unnamed.ShopContactInfoItemBinding
import unnamed.ShopLayoutDescBinding
import unnamed.SignService
import unnamed.WebViewBottomDialog
import unnamed.ViewUtils3
import unnamed.dpToPx
import unnamed.hide
import unnamed.setTextWeight
import unnamed.show

/**
 * Can be called again on the same binding: rows from the previous call are removed and rebuilt,
 * and trace events are sent on every call.
 */
fun ShopLayoutDescBinding.bindShopContacts(
    pageName: String, shopInfo: ShopInfo?, itemInfo: ItemDetailInfo? = null,
    isFromOriginItem: Boolean = false
) {
    this.shopInfo = shopInfo
    val itemId = itemInfo?.id
    val context = root.context as? FordealBaseActivity
    // The card is hidden only when domain, contact list and description are all null or empty. A
    // shop with just a description still shows the card, but its Flow is hidden in the else branch
    // below.
    if (shopInfo?.extInfo?.domain.isNullOrEmpty() &&
        shopInfo?.contactInfoList.isNullOrEmpty() && shopInfo?.description.isNullOrEmpty()
    ) {
        root.hide()
        return
    }
    root.show()
    // isFromOriginItem picks how the domain opens: a web activity with a report URL, or the
    // router.
    name.setOnClickListener { view ->
        onShopInfoClick(context, isFromOriginItem, shopInfo, itemId, view)
    }
    if (shopInfo?.contactInfoList != null && shopInfo?.contactInfoList!!.isNotEmpty()) {
        val newChildren = mutableListOf<Int>()
        // Contact types are collected for the shop_card_info_show report, with "domain" first when
        // a domain exists. For example, domain plus whatsapp and phone gives "[domain, whatsapp,
        // phone]".
        val contactTypeList = mutableListOf<String>()
        if (!shopInfo.extInfo?.domain.isNullOrEmpty()) {
            contactTypeList.add("domain")
        }
        // 移除旧的item
        flow.referencedIds?.forEach {
            val oldView = layout.getViewById(it)
            layout.removeView(oldView)
        }
        // 为每个联系方式添加视图
        shopInfo.contactInfoList?.forEach {
            val itemBinding = ShopContactInfoItemBinding.inflate(LayoutInflater.from(context))
            ImageLoader2.loadImageSimple(context, it.icon, itemBinding.icon)
            itemBinding.text.text = it.text
            // Each row needs a generated id because the Flow finds its children by id through
            // referencedIds.
            itemBinding.root.id = View.generateViewId()
            newChildren.add(itemBinding.root.id)
            layout.addView(itemBinding.root)
            if (it.type != null) {
                contactTypeList.add(it.type!!)
            }
            // Chat rows also send a per-page "contact seller showed" event, with itemId set to 0
            // when there is no item. A pageName other than itemDetail or shopDetail sends nothing
            // here.
            if (it.type == "instant_msg") {
                var json = JSONObject()
                json.put("shopId", shopInfo.id)
                json.put("itemId", itemId ?: 0)
                when (pageName) {
                    "itemDetail" -> context?.addTraceEvent(
                        "details_contactseller_showed",
                        json.toJSONString()
                    )

                    "shopDetail" -> context?.addTraceEvent(
                        "shop_contactseller_showed",
                        json.toJSONString()
                    )
                }
            }
            itemBinding.root.setOnClickListener { view ->
                onContactClick(it, context, shopInfo, itemInfo, view)
            }
        }
        // 事件上报
        var json = JSONObject()
        json.put("shopId", shopInfo.id)
        json.put("type", contactTypeList.toString())
        context?.addTraceEvent("shop_card_info_show", json.toJSONString())
        // Replaces the Flow's references with only this bind's rows, matching the removal step at
        // the next bind.
        flow.referencedIds = newChildren.toIntArray()
        flow.show()
    } else {
        flow.hide()
    }
}

/**
 * Does nothing when the view's context is not a FordealBaseActivity. Otherwise it opens the domain
 * and logs a click of type "domain".
 */
private fun onShopInfoClick(
    activity: FordealBaseActivity?,
    isFromOriginItem: Boolean, shopInfo: ShopInfo?, itemId: String?, view: View
) {
    if (activity != null) {
        if (isFromOriginItem) {
            OriginItemWebActivity.startWithRedirect(
                activity,
                shopInfo?.extInfo?.domain ?: "",
                reportUrl = shopInfo?.share_info?.reportUrl,
                scene = "shop_domain"
            )
        } else {
            RouteRegistry.resolvePath(shopInfo?.extInfo?.domain).open(activity)
        }
        EventCenter.getInstance().logEventWithExtend(
            aid = "shop_card_info_click",
            extend = GsonHolder.gson().toJson(
                mapOf("shopId" to shopInfo?.id, "itemId" to itemId, "type" to "domain")
            )
        )
    }
}

/**
 * The click event is reported before the URL check, so it is sent even when no navigation follows.
 */
private fun onContactClick(
    contact: ContactInfo, activity: FordealBaseActivity?,
    shopInfo: ShopInfo?, itemInfo: ItemDetailInfo?, view: View
) {
    //  统计事件上报
    val json = JSONObject()
    json.put("shopId", shopInfo?.id)
    json.put("type", contact.type)
    activity?.addTraceEvent("shop_card_info_click", json.toJSONString())
    //  contact.contactUrl 为空的情况下 不作任何跳转
    if (contact.contactUrl == null || contact.contactUrl!!.isEmpty()) {
        return
    }
    when {
        contact.type == "whatsapp" -> {
            activity?.apply {
                RouteRegistry.resolvePath(contact.contactUrl).open(this)
                return
            }
        }

        contact.type == "phone" -> {
            activity?.apply {
                RouteRegistry.resolvePath("tel:${contact.contactUrl}").open(this)
                return
            }
        }

        contact.type == "email" -> {
            activity?.apply {
                sendEmail(contact.contactUrl)
                return
            }
        }

        // Sends a second event that reuses the shopId/type JSON. When item info is present it
        // takes priority over shop info, so item pages start the chat with an item message.
        contact.type == "instant_msg" -> {
            activity?.addTraceEvent("shop_contactseller_clicked", json.toJSONString())
            activity?.let {
                val url = when {
                    itemInfo != null -> buildItemChatUrl(contact.contactUrl, itemInfo)
                    shopInfo != null -> buildShopChatUrl(contact.contactUrl, shopInfo)
                    else -> ""
                }
                RouteRegistry.resolvePath(url).open(it)
            }
        }
    }
}

fun buildItemChatUrl(jumpUrl: String?, itemInfo: ItemDetailInfo?): String? {
    var url = jumpUrl
    return if (!url.isNullOrEmpty() && url.indexOf("text=") > 0 && itemInfo != null) {
        try {
            var text = Uri.parse(url).getQueryParameter("text") ?: ""
            if (text.isEmpty()) {
                return url;
            }
            text = Uri.parse(text).buildUpon().appendQueryParameter("forceClose", "1").toString()
            // The message combines item id, image, display title, an empty field, discount price
            // text and the updated text.
            val message = BridgeRegistry.getInstance(CustomerServiceProvider::class.java).buildItemListMessage(
                itemInfo.id, itemInfo.display_image,
                ItemDetailTextUtils.getDisplayTitle(itemInfo), "",
                itemInfo.discountRangePriceText, text
            )
            url = replaceQueryValue(url, "text", "")
            Uri.parse(url).buildUpon()
                .appendQueryParameter("imChatStartMessage", message).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            url
        }
    } else {
        url
    }
}

/**
 * Follows the same steps as buildItemChatUrl, but the message is built from the updated text plus
 * the shop logo and name.
 */
fun buildShopChatUrl(jumpUrl: String?, shopInfo: ShopInfo?): String? {
    var url = jumpUrl
    return if (!url.isNullOrEmpty() && url.indexOf("text=") > 0 && shopInfo != null) {
        try {
            var text = Uri.parse(url).getQueryParameter("text") ?: ""
            if (text.isEmpty()) {
                return url
            }
            text = Uri.parse(text).buildUpon().appendQueryParameter("forceClose", "1").toString()
            val message = BridgeRegistry.getInstance(CustomerServiceProvider::class.java)
                .buildShopInfoMessage(text, shopInfo.logo_path, shopInfo.name)
            url = replaceQueryValue(url, "text", "")
            Uri.parse(url).buildUpon()
                .appendQueryParameter("imChatStartMessage", message).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            url
        }
    } else {
        url
    }
}

/**
 * Replaces every key=value run up to the next "&". For example ("a?text=hi&x=1", "text", "")
 * returns "a?text=&x=1". An empty url or key returns the input unchanged.
 */
fun replaceQueryValue(url: String, key: String, value: String): String {
    if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) return url
    val regex = Regex("($key=[^&]*)")
    return url.replace(regex, "$key=$value")
}

/**
 * The card is visible only when shopLevel is above 0, and a null level counts as 0.
 */
fun ShopLayoutDetailDescBinding.bindShopCard(
    activity: FordealBaseActivity,
    shopInfo: ShopInfo.ShopExtInfo?, shopId: String?,
    showBusinessLicense: Boolean? = false
) {
    if ((shopInfo?.shopLevel ?: 0) <= 0) {
        layout.hide()
    } else {
        layout.show()
    }
    // shopLevel stays null unless it is positive, so stars are drawn only then. Level 3 gives the
    // text "3A" and three 16dp star images.
    val shopLevel = shopInfo?.shopLevel?.takeIf { it > 0 }
    ViewUtils3.bindText(identificationView, shopInfo?.shopIdentification)
    ViewUtils3.bindText(levelView, "${shopLevel}A")
    levelView.setTextWeight(500, true)
    // Clearing the stars first keeps repeated binds from adding more stars.
    starContainer.removeAllViews()
    shopLevel?.apply {
        repeat(shopLevel) {
            ImageView(activity).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams(16.dpToPx(), 16.dpToPx()))
                setImageDrawable(ColorResolver.getDrawable(ItemDetailResources.drawable.item_ic_rank_star))
                starContainer.addView(this)
            }
        }
    }
    // Tapping the card opens the explanation only when its URL is non-empty. The info icon uses
    // the same test to decide whether it shows.
    layout.setOnClickListener {
        showShopLevelExplanation(shopInfo, activity, it)
    }
    val explanation = shopInfo?.shopLevelExplanation
    explanationIcon.visibility = if (explanation.isNullOrEmpty()) View.GONE else View.VISIBLE
    // Null or false skips all license handling, including registration of the result listener.
    if (showBusinessLicense == true) {
        if (!shopInfo?.businessLicenseUrl.isNullOrEmpty()) {
            val jsonParams = JSONObject()
            jsonParams.put("shopId", shopId)
            val params = jsonParams.toJSONString()
            activity.addTraceEvent("goods_shop_business_license_btn_showed", params)
            licenseButton.show()
            licenseButton.setOnClickListener {
                // The button is disabled on tap and re-enabled after 1000 ms, so double taps
                // cannot open two dialogs or routes.
                licenseButton.isClickable = false
                activity.addTraceEvent("shop_card_business_license_click", params)
                val signService = BridgeRegistry.getInstance(SignService::class.java)
                // A logged-out user gets a confirm dialog under the tag that the listener below
                // watches. A logged-in user goes straight to the license URL.
                if (!signService.isLoggedIn()) {
                    CommonAlertDialogFragment.show(
                        activity.supportFragmentManager,
                        "TAG_LOGIN_BUSINESS_LICENSE_DIALOG",
                        CommonAlertDialogParams(
                            ColorResolver.getString(CommonResources.string.shop_login_business_license_tips),
                            ColorResolver.getString(CommonResources.string.Cancel),
                            ColorResolver.getString(CommonResources.string.OK)
                        )
                    )
                } else {
                    RouteRegistry.resolveUri(Uri.parse(shopInfo?.businessLicenseUrl))
                        .navigate(activity)
                }
                licenseButton.postDelayed({
                    licenseButton.isClickable = true
                }, 1000)
            }
        } else {
            licenseButton.hide()
        }
        // Registered with the activity as lifecycle owner. Registering again for the same key
        // replaces the earlier listener, so rebinding does not stack handlers.
        activity.supportFragmentManager.setFragmentResultListener(
            "TAG_LOGIN_BUSINESS_LICENSE_DIALOG",
            activity
        ) { requestKey, bundle ->
            onBusinessLicenseDialogResult(activity, shopInfo, requestKey, bundle)
        }
    }
}

/**
 * Reads the "result_key" button action from the dialog result. Cancel is only logged. OK starts
 * sign-in with a route request to the license URL, and that request is null if building it threw.
 */
private fun onBusinessLicenseDialogResult(
    activity: FordealBaseActivity,
    shopInfo: ShopInfo.ShopExtInfo?,
    requestKey: String,
    bundle: Bundle
) {
    val action = bundle.getString("result_key")
    if (!TextUtils.isEmpty(action)) {
        if (action == "on_click_left_btn") {
            Logger4.log("user click cancel")
        } else if (action == "on_click_right_btn") {
            var routeRequest: RouteRequest? = null
            try {
                routeRequest = RouteRequest().apply {
                    uri = Uri.parse(shopInfo?.businessLicenseUrl)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            BridgeRegistry.getInstance(SignService::class.java)
                .startSignCheck(activity, SignCheckType.SIGN_IN, 0, routeRequest)
        }
    }
}

/**
 * Returns early when no explanation URL exists. Otherwise it shows a bottom web dialog with a
 * hidden title and a styled OK button, using the "WebViewBottomDialog" tag.
 */
private fun showShopLevelExplanation(
    shopInfo: ShopInfo.ShopExtInfo?,
    activity: FordealBaseActivity, view: View
) {
    if (shopInfo?.shopLevelExplanation.isNullOrEmpty()) {
        return
    }
    val dialog = WebViewBottomDialog.newInstance().apply {
        url = shopInfo?.shopLevelExplanation
        buttonText = activity.getString(ItemDetailResources.string.OK)
        buttonBackground = activity.getDrawable(ItemDetailResources.drawable.shape_grep_corner_25)
        buttonTextColor = Color.parseColor("#FF222222")
        hideTitle = true
    }
    dialog.showSafely(
        activity.supportFragmentManager,
        "WebViewBottomDialog"
    )
}
