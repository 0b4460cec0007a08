/*
 * Groups the chat network endpoints. DoraChatService covers chat-server and CSCRM gateway calls
 * for SDK setup, entering and leaving a conversation, hot buttons, status changes, login checks,
 * rank tips, order-list checks and account edits. UploadApi posts media to a separate upload path.
 * DoraChatService is built through ServiceProvider's client with the environment and its domain
 * config, while UploadApi is tagged with a service key instead.
 */
package com.fd.mod.customservice.chat.tencent.network

import com.alibaba.fastjson.JSONObject
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.api.ImgUploadResult

import unnamed.BaseResponse
import retrofit2.http.FormUrlEncoded
import unnamed.FormField
import unnamed.HttpCall
import unnamed.MediaUploadRequest
import unnamed.ParameterAnnotation
import unnamed.ParameterMarker2
import unnamed.RequestHeaders
import unnamed.Resource
import unnamed.RetrofitService
import unnamed.Summary

interface ChatService {

    interface DoraChatService {

        companion object {
            const val VERSION = "1"
            /**
             * Paths join a base, an operation name and a version. For example, CHAT_SERVER_PATH
             * with tcloudsdkInit/3 gives gw/dwp.chatserver.tcloudsdkInit/3. Only some methods use
             * VERSION; the others pin their own number.
             */
            const val CHAT_SERVER_PATH = "gw/dwp.chatserver"
            const val CSCRM_PATH = "gw/dwp.cscrm"

            fun resolve(): DoraChatService {
                val sp = ServiceProvider
                return sp.client.init(sp.envType, sp.getDomainConfig(DoraChatService::class.java), DoraChatService::class.java)
            }
        }

        /**
         * isDebug is sent as a String, not a Boolean, so callers choose its text form.
         */
        @FormUrlEncoded
        @Summary("$CHAT_SERVER_PATH.tcloudsdkInit/3")
        fun tcloudsdkInit(
            @FormField("sceneKey") sceneKey: String,
            @FormField("clientKey") clientKey: String,
            @FormField("isDebug") isDebug: String,
            @FormField("loginExtra") loginExtra: JSONObject,
            @FormField("sdkAppId")sdkAppId: String,
        ): Resource<CloudInitResponseData>

        /**
         * chatId and chatType are nullable here but required in conversationLeave and
         * dorachatHotButton.
         */
        @FormUrlEncoded
        @Summary("$CHAT_SERVER_PATH.conversationPageinit/3")
        fun conversationPageInit(
            @FormField("sceneKey") sceneKey: String,
            @FormField("accountKey") accountKey: String,
            @FormField("chatId") chatId: String?,
            @FormField("chatType") chatType: String?,
            @FormField("loginParams") loginParams :JSONObject,
            @FormField("sdkAppId")sdkAppId: String,
        ): Resource<ConversationData>

        @FormUrlEncoded
        @Summary("$CHAT_SERVER_PATH.conversationLeave/3")
        fun conversationLeave(
            @FormField("accountKey") accountKey: String,
            @FormField("chatId") chatId: String,
            @FormField("chatType") chatType: String,
            @FormField("sdkAppId")sdkAppId: String,
        ): Resource<Any>

        @FormUrlEncoded
        @Summary("$CSCRM_PATH.dorachatHotButton/3")
        fun dorachatHotButton(
            @FormField("sceneKey") sceneKey: String,
            @FormField("chatId")chatId: String,
            @FormField("chatType") chatType: String,
        ): Resource<HotButtonList>

        @FormUrlEncoded
        @Summary("$CHAT_SERVER_PATH.statusChange/$VERSION")
        fun dorachatStatusChange(
            @FormField("status") status: String,
        ): Resource<Any>

        @Summary("$CHAT_SERVER_PATH.tcloudneedlogin/$VERSION")
        fun tcloudneedlogin() : Resource<Boolean>

        @Summary("$CSCRM_PATH.dorachatConsultRankTip/2")
        fun dorachatConsultRankTip() : Resource<ConsultRankTipResponse>

        @Summary("$CSCRM_PATH.needOpenOrderList/$VERSION")
        @FormUrlEncoded
        fun dorachatNeedOpenOrderList(@FormField("sceneKey") sceneKey: String) : Resource<Boolean>

        /**
         * gender is sent as an Int, while accountName and avatar are Strings.
         */
        @FormUrlEncoded
        @Summary("$CHAT_SERVER_PATH.customerAccountModify/$VERSION")
        fun customerAccountModify(@FormField("accountName") accountName:String,@FormField("avatar") avatar:String,@FormField("gender") gender: Int) : Resource<Any>
    }

    /**
     * Unlike DoraChatService, this has no resolve(). It is keyed as MEDIA_SERVICE, adds two fixed
     * headers to the upload, and returns an HttpCall wrapping BaseResponse rather than a Resource.
     */
    @RetrofitService(key = "MEDIA_SERVICE")
    interface UploadApi {
        /** 图片上传接口 */
        @RequestHeaders("escape_sign:true", "use_system_ua:true")
        @Summary("media/upload/v2")
        fun uploadPic(@ParameterAnnotation @ParameterMarker2 uploadFile: MediaUploadRequest):HttpCall<BaseResponse<ImgUploadResult>>
    }

}
