package unnamed

import android.content.Context
import com.drabebex.android.base.netclient.extrend.md5
import com.brimeto.fdguard.FdGuard
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class RequestSignInterceptor(
    ctx: Context,
    private val uuidFunc : () -> String,
    private val saltFunc : () -> String,

    private val netReporter: ApiEventReporter? = null
) : Interceptor {
    private val appContext: Context = ctx.applicationContext
    private val gwVersion = "1"
    private val platform = "android"
    private val gson: Gson = Gson()
    private val jsonParser: JsonParser = JsonParser()

    private fun computeFgHeader(url: String, params: String): String {
        return try {
            val bytes = params.toByteArray(Charsets.UTF_8)
            val deviceId = DeviceInfoProvider.getDeviceId(appContext).toString()
            val deviceKey = DeviceInfoProvider.getDeviceKey(appContext)
            FdGuard.getFG(
                appContext,
                url,
                bytes,
                deviceId,
                deviceKey
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun computeSign(params: String, apiName: String, apiVersion: String, ct: String): String {
        val s = uuidFunc()
        val salt = saltFunc()
        return (gwVersion + s + apiName + apiVersion + params + ct + salt).md5()?:""
    }

    private fun proceedWithSignedForm(
        params: String,
        apiName: String,
        apiVersion: String,
        original: Request,
        chain: Interceptor.Chain
    ): Response {
        val ct = System.currentTimeMillis().toString()
        val sign = computeSign(params, apiName, apiVersion, ct)
        val formBody = FormBody.Builder().add("data", params).build()
        val builder = original.newBuilder()
            .post(formBody)
            .addHeader("ct", ct)
            .addHeader("gw_ver", gwVersion)
            .addHeader("plat", platform)
            .addHeader("sign", sign)
            .addHeader("f-g", computeFgHeader(original.url.encodedPath, params))
        return chain.proceed(builder.build())
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val method = request.method

        // Escape signing if header present
        val escapeSign = request.header("escape_sign")
        if (!escapeSign.isNullOrEmpty()) {
            val newRequest = request.newBuilder().removeHeader("escape_sign").build()
            if ("true" == escapeSign) {
                return chain.proceed(newRequest)
            }
            request = newRequest
        }

        // GET requests
        if (method == "GET") {
            val paramsMap = HashMap<String, JsonElement>()
            val url = request.url
            val builder = url.newBuilder()
            val segments = url.pathSegments
            val apiName = if (segments.size >= 2) segments[1] else ""
            val apiVersion = if (segments.size >= 3) segments[2] else ""
            val paramCount = url.querySize
            for (i in 0 until paramCount) {
                val key = url.queryParameterName(i)
                val value = url.queryParameterValue(i)
                if (!value.isNullOrEmpty()) {
                    try {
                        paramsMap[key] = jsonParser.parse(value)
                    } catch (e: Exception) {
                        paramsMap[key] = JsonPrimitive(value)
                    }
                }
                builder.removeAllQueryParameters(key)
            }
            val paramsJson = gson.toJson(paramsMap)
            val ct = System.currentTimeMillis().toString()
            val sign = computeSign(paramsJson, apiName, apiVersion, ct)
            val newUrl = builder.addQueryParameter("data", paramsJson).build()
            val newReq = request.newBuilder()
                .addHeader("ct", ct)
                .addHeader("gw_ver", gwVersion)
                .addHeader("plat", platform)
                .addHeader("sign", sign ?: "")
                .addHeader("f-g", computeFgHeader(request.url.encodedPath, paramsJson))
                .url(newUrl)
                .build()
            return chain.proceed(newReq)
        }

        // POST requests
        if (method == "POST") {
            val body = request.body
            val paramsMap = HashMap<String, JsonElement>()
            val segments = request.url.pathSegments
            val apiName = if (segments.size >= 2) segments[1] else ""
            val apiVersion = if (segments.size >= 3) segments[2] else ""

            if (body is FormBody) {
                val count = body.size
                for (i in 0 until count) {
                    val value = body.value(i)
                    if (!value.isNullOrEmpty()) {
                        try {
                            paramsMap[body.name(i)] = jsonParser.parse(value)
                        } catch (e: Exception) {
                            paramsMap[body.name(i)] = JsonPrimitive(value)
                        }
                    }
                }
                val paramsJson = gson.toJson(paramsMap)
                return proceedWithSignedForm(paramsJson, apiName, apiVersion, request, chain)
            }

            if (body is MultipartBody) {
                netReporter?.reportApiEvent(
                        NoSignError(0, "MultipartBody:" + request.url)
                )
                return chain.proceed(request)
            }

            if (body != null && body.contentLength() != 0L) {
                val buffer = Buffer()
                body.writeTo(buffer)
                val json = buffer.readUtf8()
                try {
                    jsonParser.parse(json)
                } catch (e: JsonParseException) {
                    netReporter?.reportApiEvent(
                            NoSignError(2, "Url:" + request.url + ",Exception:" + e + ",json:" + json)
                    )
                }

                return proceedWithSignedForm(json, apiName, apiVersion, request, chain)
            }

            val paramsJson = gson.toJson(paramsMap)
            return proceedWithSignedForm(paramsJson, apiName, apiVersion, request, chain)
        }

        // Other HTTP methods: report and proceed
        netReporter?.reportApiEvent(
                NoSignError(
                        3,
                        "Not Support Method,Url:" + request.url + ",Method:" + method
                )
        )
        return chain.proceed(request)
    }
}
