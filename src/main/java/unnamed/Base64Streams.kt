package unnamed

import java.io.InputStream
import java.io.OutputStream
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * Returns a wrapper stream that decodes the bytes read from this [InputStream]
 * using the specified [base64] instance.
 */
@SinceKotlin("1.8")
@ExperimentalEncodingApi
public fun InputStream.decodingStream(base64: Base64): InputStream = Base64InputStream(this, base64)

/**
 * Returns a wrapper stream that encodes the bytes written to it using the specified [base64]
 * instance and writes them to this [OutputStream].
 */
@SinceKotlin("1.8")
@ExperimentalEncodingApi
public fun OutputStream.encodingStream(base64: Base64): OutputStream = kotlin.io.encoding.a(this, base64)
