package unnamed

import com.drabebex.android.base.netclient.extrend.encodeBase64
import com.drabebex.android.base.netclient.extrend.md5

/**
 * The text encodings the app puts on values before it stores or sends them: cache keys and file names are the
 * value's hex MD5, card fields and passwords travel Base64-encoded.
 */
object CacheKeys {

    @JvmStatic
    fun hash(value: String?): String = value.orEmpty().md5().orEmpty()

    @JvmStatic
    fun encode(value: String?): String = value.orEmpty().encodeBase64().orEmpty()

    @JvmStatic
    fun encodeCardField(value: String?): String = encode(value)

    @JvmStatic
    fun encrypt(value: String?): String = encode(value)
}
