/*
 * Shows a survey chat bottom sheet on top of this routed activity. onCreate copies the launch
 * intent's extras and URI query parameters into the sheet's arguments, adds a ChatInfo from
 * buildChatInfo, registers the view model's receiver, and then shows SurveyChatBottomSheet.
 * getPageApar also calls buildChatInfo, so page parameters and the sheet resolve the same chat id
 * from the same intent.
 */
package com.fd.mod.customservice.survey

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.fastjson.JSONObject
import com.brimeto.android.FordealBaseActivity
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import unnamed.AppProvider
import unnamed.Route

@Route("customservice/surveychat")
class SurveyChatRouterActivity : FordealBaseActivity() {

    private val viewModel by viewModels<SurveyChatViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing sheet, so skipping here avoids
        // adding a second one.
        if (savedInstanceState != null) return
        showSurveySheet()
    }

    override fun setStatusBar() {}

    override fun getPageName(): String = "customservice/surveychat"

    override fun getPageStaticUrl(): String =
        "${AppProvider.environment.getScheme()}://customservice/surveychat"

    override fun getPageApar(): String? {
        val params = JSONObject()
        // Missing values become empty strings, so the JSON always carries both keys.
        params["sceneKey"] = intentData?.getQueryParameter("sceneKey") ?: ""
        params["chatId"] = buildChatInfo(intent).id ?: ""
        return params.toJSONString()
    }

    private fun buildChatInfo(intent: Intent): ChatInfo {
        // The intent extra wins over the query parameter, and 0 means absent. For example, with no
        // extra and chatType=abc in the URI, the result is 0.
        val chatTypeVal = intent.getIntExtra("chatType", 0)
        val chatType = if (chatTypeVal != 0) chatTypeVal
                       else intentData?.getQueryParameter("chatType")?.toIntOrNull() ?: 0
        // An empty extra does not fall back to the query parameter; it is dropped by takeUnless
        // and the fixed default id is used.
        val chatId = (intent.getStringExtra("chatId") ?: intentData?.getQueryParameter("chatId"))
            ?.takeUnless { it.isEmpty() }
            ?: "Hacoo_IM_Checkout_Service"
        // Type 0 becomes one-to-one. Any other value that is not C2C builds a GroupInfo, so
        // chatType=2 gives a GroupInfo of type 2.
        val resolvedType = if (chatType == 0) V2TIMConversation.V2TIM_C2C else chatType
        return (if (resolvedType == V2TIMConversation.V2TIM_C2C) ChatInfo() else GroupInfo())
            .apply {
                type = resolvedType
                id = chatId
                val name = intent.getStringExtra("chatName") ?: intentData?.getQueryParameter("chatName")
                // The name is set only when non-empty; otherwise ChatInfo keeps its own default.
                if (!name.isNullOrEmpty()) {
                    chatName = name
                }
            }
    }

    private fun showSurveySheet() {
        val args = Bundle().apply {
            // Extras go in first, then query parameters overwrite same-named keys as strings.
            // chatInfo and chatId are written last, so they override both.
            intent.extras?.let { putAll(it) }
            intentData?.queryParameterNames?.forEach { key ->
                intentData?.getQueryParameter(key)?.let { putString(key, it) }
            }
            val chatInfo = buildChatInfo(intent)
            putSerializable("chatInfo", chatInfo)
            putString("chatId", chatInfo.id)
        }
        // registerReceiver ignores repeat calls, so calling it on every show is harmless.
        viewModel.registerReceiver()
        SurveyChatBottomSheet.newInstance(args).apply {
            isCancelable = true
        }.show(supportFragmentManager, "survey")
    }
}
