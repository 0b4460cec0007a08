package unnamed

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

/** The image client's URL fix (MyAppGlideModule adds it to Glide's OkHttp client): doubled image suffixes are cut. */
class ImgUrlFixInterceptorTest {

    /** The URL that reaches the network after the fix; the last interceptor answers instead of the network. */
    private fun sentUrl(url: String): String {
        var sent = ""
        val client = OkHttpClient.Builder()
            .addInterceptor(ImgUrlFixInterceptor())
            .addInterceptor { chain ->
                sent = chain.request().url.toString()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("".toResponseBody()).build()
            }
            .build()
        client.newCall(Request.Builder().url(url).build()).execute().close()
        return sent
    }

    @Test
    fun cutsRepeatedImageSuffixesOnTheImageHostOnly() {
        assertEquals("https://img.static.example/i/a.jpg_2.webp", sentUrl("https://img.static.example/i/a.jpg_1.jpg_2.webp"))
        assertEquals("https://img.static.example/i/b.gif", sentUrl("https://img.static.example/i/b.gif_100x100.jpg"))
        assertEquals("https://img.static.example/i/c.jpg", sentUrl("https://img.static.example/i/c.jpg"))
        assertEquals("https://other.example/a.jpg_1.jpg_2.webp", sentUrl("https://other.example/a.jpg_1.jpg_2.webp"))
    }
}
