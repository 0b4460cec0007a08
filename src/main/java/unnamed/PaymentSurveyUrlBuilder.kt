/*
 * Builds a shopapp deep link that opens a survey chat for a payment probe request. The order
 * number, an optional pay number and a fixed group id become a JSON object. That JSON is
 * URL-encoded as UTF-8 into the imChatStartParams query value, and the request's scene picks the
 * sceneKey.
 */
package unnamed

import com.alibaba.fastjson.JSONObject
import com.fd.mod.trade.survey.PaymentSurveyProbeReq
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kotlin.text.Charsets

object PaymentSurveyUrlBuilder {
    const val paymentFailSceneKey = "Hacoo_IM_PaymentFail_TCloud"
    const val paymentLeaveSceneKey = "Hacoo_IM_PaymentLeave_TCloud"
    const val forceGroupId = 4190

    @Throws(UnsupportedEncodingException::class)
    fun buildSurveyUrl(req: PaymentSurveyProbeReq): String {
        val imChatStartParams = JSONObject().apply {
            put("orderNo", req.orderNo)
            // payNo is left out of the JSON entirely when it is null or empty, rather than sent
            // blank.
            req.payNo?.takeIf { it.isNotEmpty() }?.let { put("payNo", it) }
            put("forceGroupId", forceGroupId)
        }
        val imChatStartParamsEncoded = URLEncoder.encode(
            imChatStartParams.toJSONString(),
            Charsets.UTF_8.name()
        )
        // chatId is sent with an empty value, and only imChatStartParams is encoded here.
        return "shopapp://customservice/surveychat" +
            "?chatId=&chatType=1&sceneKey=${sceneKey(req.scene)}" +
            "&imChatStartParams=$imChatStartParamsEncoded"
    }

    /**
     * Scene 2 maps to the leave key; every other value, 0 and negatives included, falls back to
     * the fail key.
     */
    fun sceneKey(scene: Int): String =
        when (scene) {
            2 -> paymentLeaveSceneKey
            else -> paymentFailSceneKey
        }
}
