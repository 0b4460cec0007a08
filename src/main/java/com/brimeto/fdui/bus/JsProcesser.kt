/*
 * Runs per-section JavaScript patches over request responses in a page context. process lazily
 * creates one JsBridge, then for each section whose component attrs hold a non-blank script under
 * "data_patch_adr" it passes every non-null request that has a response through applyJsPatch. The
 * script becomes the body of a JS function with one parameter named data; the response is
 * serialized to JSON, passed in, and the JSON of the returned object replaces the response.
 */
package com.brimeto.fdui.bus

import com.alibaba.fastjson.JSON
import com.brimeto.fdui.FduiConfig
import com.brimeto.fdui.bean.FDContext
import com.brimeto.fdui.bean.RequestBean
import de.prosiebensat1digital.oasisjsbridge.JsBridge
import de.prosiebensat1digital.oasisjsbridge.JsBridgeConfig
import de.prosiebensat1digital.oasisjsbridge.JsException
import de.prosiebensat1digital.oasisjsbridge.JsValue
import de.prosiebensat1digital.oasisjsbridge.JsonObjectWrapper
import de.prosiebensat1digital.oasisjsbridge.mapToNativeBlockingFunction1

class JsProcesser: ContextProcessor {
    var jsBridge: JsBridge?= null

    /**
     * The bridge is created on the first call and reused afterwards; process always returns true,
     * even when a patch fails.
     */
    override fun process(context: FDContext): Boolean {
        if (jsBridge == null)
            jsBridge = JsBridge(JsBridgeConfig.standardConfig())

        context.sectionList?.apply {
            for(Item in this) {
                val js = Item.sectionBean?.mFComponent
                    ?.attrs
                    ?.get("data_patch_adr") as? String
                if(js.isNullOrBlank())
                    continue
                Item.requests()
                    ?.filterNotNull()
                    ?.filter{ it.response != null }
                    ?.toMutableList()
                    ?.apply {
                        for(request in this){
                            applyJsPatch(request, js)
                        }
                    }
            }
        }
        return true
    }

    /**
     * A null response ends the patch early through the elvis return. If the script yields a null
     * or empty JSON string, the response stays unchanged. On a JS error the response is cleared;
     * debug builds rethrow, while other builds report the error and go on with the next request.
     */
    private fun applyJsPatch(request: RequestBean, js: String) {
        try {
            convertData(js, request.response ?: return)?.also {
                if (it.jsonString?.isNotEmpty() == true)
                    request.response = JSON.parseObject(it.jsonString)
            }
        } catch (e: JsException) {
            request.response = null
            if (FduiConfig.isDebug) throw e
            FduiConfig.processor.reportError(e)
        }
    }

    /**
     * Needs process to have created jsBridge first, or the !! throws. A new JS function is built
     * on every call, so the same script is compiled again for each request; with js "return data;"
     * the input JSON comes back unchanged.
     */
    fun convertData(
        js: String,
        data: com.alibaba.fastjson.JSON
    ): JsonObjectWrapper? {
        val function =
            JsValue.newFunction(jsBridge!!, "data", js)
                .mapToNativeBlockingFunction1<JsonObjectWrapper, JsonObjectWrapper>()
        return function(JsonObjectWrapper(data.toJSONString()))
    }
}
