/*
 * Network-client helpers: bridging a Deferred ApiResponse into an ObservableValue, a suspend
 * adapter for callback-based Call2 requests, and string helpers for Base64 and MD5 hex.
 * awaitRequest enqueues the call, maps each outcome (transport failure, HTTP error, null body,
 * matching or mismatching result code, or a thrown exception) to one ApiResponse, and resumes the
 * coroutine with it. Cancelling the coroutine cancels the call.
 */
package com.drabebex.android.base.netclient.extrend

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.Deferred
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.ApiResponse
import unnamed.ApiResponse3
import unnamed.ObservableValue
import unnamed.Call2
import unnamed.Callback2
import retrofit2.Response as HttpResponse
import unnamed.ResourceClient

/**
 * Publishes a loading state first, then awaits, converts the payload through mapData, and
 * publishes and returns the converted result.
 */
suspend fun <T, R> Deferred<out ApiResponse<out T>>.attachLiveData(liveData:ObservableValue<ApiResponse<out R>>, resourceConverter:(data:T)->R) : ApiResponse<out R>{
    liveData.setValue(ApiResponse.loading(null, ""))
    return await().mapData(resourceConverter).apply{
        liveData.setValue(this)
    }
}

suspend fun <T> Deferred<out ApiResponse<out T>>.attachLiveData(liveData:ObservableValue<ApiResponse<out T>>) : ApiResponse<out T> {
    liveData.setValue(ApiResponse.loading(null, ""))
    return await().apply {
        liveData.setValue(this)
    }
}

fun String.encodeBase64() : String?{
    // Blank input such as "  " is returned unchanged; null means encoding threw.
    if(isBlank()) return this
    return try {
        String (Base64.encode(this.toByteArray(Charsets.UTF_8), Base64.NO_WRAP))
    } catch (e :Exception) {
        null
    }
}

fun Boolean?.unboxOrFalse() : Boolean = this ?: false

/**
 * Copies the entries into a new HashMap, so later structural changes to the copy leave the source
 * map alone.
 */
fun <K, V> Map<K, V>.toHashMap(): HashMap<K, V> = HashMap<K, V>().apply { this.putAll(this@toHashMap);}

internal suspend fun <T,BASERESP:ApiResponse3<out T>> awaitRequest(call: Call2<BASERESP>,
                                                          contract:ResourceClient<*>,
                                                          tag:String
) : ApiResponse<out T> = suspendCancellableCoroutine<ApiResponse<out T>> { continuation ->
    continuation.invokeOnCancellation {
        call.cancel()
    }
    // Stays empty if reading the URL throws; that failure goes to callFailureListener and the call
    // is still enqueued.
    var urlString = ""

    try {
        urlString = call.request().url.toString()
    } catch(err:Exception) {
        contract.callFailureListener?.onFailure(call,err)
    }

    try {
        call.enqueue(object : Callback2<BASERESP> {
            override fun onFailure(call: Call2<BASERESP>, t: Throwable) {
                // Transport failures use frequencyCapSource.exception() both to format the message
                // and as the response code.
                val modifyCode = contract.frequencyCapSource.exception()
                continuation.resume(ApiResponse.error(contract.errorMapper.formatError(modifyCode,t,t.message),urlString,modifyCode,null, null, t, tag))
            }

            override fun onResponse(call: Call2<BASERESP>, response: HttpResponse<BASERESP>) {
                val result = response.body()
                val httpCode = response.code()
                continuation.resume(try {
                    if (response.isSuccessful) {
                        result?.let {
                            // Only a body whose resultCode equals frequencyCapSource.count is a
                            // success; any other code becomes an error carrying the body's message
                            // and payload.
                            if(it.resultCode == contract.frequencyCapSource.count) {
                                ApiResponse.fromCodeResult(it.resultCode,contract.frequencyCapSource,
                                    urlString, response.headers(), it.payload,tag)
                            }else{
                                ApiResponse.error(it.message,urlString,it.resultCode,response.headers(),
                                    it.payload,null,tag)
                            }
                        } ?: kotlin.run {
                            // A 2xx response without a body is reported with counterKey as its
                            // code.
                            ApiResponse.error("data is null",urlString,contract.frequencyCapSource.counterKey,
                                response.headers(),null,null,tag)
                        }
                    } else {
                        ApiResponse.error(response.message(), urlString, httpCode, response.headers(),null,null,tag)
                    }
                } catch (error:Exception) {
                    // Anything thrown while building the result still resumes the coroutine, with
                    // the exception code.
                    val modifyCode = contract.frequencyCapSource.exception()
                    ApiResponse.error(
                        contract.errorMapper.formatError(
                            modifyCode,
                            error,
                            error.message
                        ), urlString, modifyCode, null, null, error,tag
                    )
                })
            }
        })
    } catch (e: Exception) {
        // If enqueue itself throws, the coroutine resumes with an error instead of waiting
        // forever.
        continuation.resume(
            ApiResponse.error(
                contract.errorMapper.formatError(
                    contract.frequencyCapSource.exception(),
                    e,
                    e.message
                ),urlString,contract.frequencyCapSource.exception(),null,null,e,tag)
        )
    }
}

fun String.md5(): String?{
    if(isEmpty()) return this
    return try{
        val instance = MessageDigest.getInstance("MD5")

        val digest = instance.digest(this.toByteArray(Charsets.UTF_8))// 16-byte MD5 digest
        val sb = StringBuilder()
        digest.forEach {// Each byte becomes two hex digits
            // Masking with 0xff turns a byte of -1 into 255, which gives "ff"; a byte of 10 gives
            // "a", which is padded to "0a".
            var string = Integer.toHexString(0xff and it.toInt())
            if(string.length == 1) sb.append("0").append(string)
            else sb.append(string)
        }
        sb.toString()// 32-character hex string
    } catch(error:NoSuchAlgorithmException){
        null
    } catch(error:UnsupportedEncodingException){
        null
    }
}
