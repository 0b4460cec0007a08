/*
 * Wraps an OkHttpClient so every call and web socket it creates uses a rebuilt request. Each
 * request gets a fresh RawStatData filled by initFunc, with page_url and page_name copied from any
 * PageStatData tag. That data is attached as a tag, and builderFunc can then adjust the builder.
 */
package unnamed

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class OkHttpClientWrapper(
        val delegate: OkHttpClient,
        val initFunc: (RawStatData) -> Unit,
        val builderFunc: ((Request.Builder) -> Unit)? = null,
) : Cloneable, Call.Factory, WebSocket.Factory {

    public override fun clone(): Any {
        // Object.clone makes a shallow copy, so the clone shares delegate, initFunc and
        // builderFunc.
        return super.clone()
    }

    private fun buildRequest(request: Request): Request {
        val builder = request.newBuilder()
        val statData = RawStatData()
        initFunc(statData)
        request.tag(PageStatData::class.java)?.also {
            statData.page_url = it.page_url
            statData.page_name = it.page_name
        }
        // The data is tagged by class, so it can be read back with tag(RawStatData::class.java) on
        // the built request.
        builder.tag(RawStatData::class.java, statData)
        builderFunc?.invoke(builder)
        return builder.build()
    }

    override fun newCall(request: Request): Call {
        return delegate.newCall(buildRequest(request))
    }

    override fun newWebSocket(request: Request, listener: WebSocketListener): WebSocket {
        return delegate.newWebSocket(buildRequest(request), listener)
    }
}
