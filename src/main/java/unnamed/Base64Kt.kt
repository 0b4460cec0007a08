package unnamed

// Strings are converted directly; other char sequences go through the Base64 instance.
@kotlin.io.encoding.ExperimentalEncodingApi
@SinceKotlin("1.8")
@Suppress("EXTENSION_SHADOWED_BY_MEMBER", "unused")
public fun kotlin.io.encoding.Base64.decodeToByteArray(
    source: CharSequence, startIndex: Int, endIndex: Int
): ByteArray {
    return decode(if (source is String) {
        // Checks the range before slicing, so a bad range fails here rather than in substring.
        checkSourceBounds(source.length, startIndex, endIndex)
        // Each char becomes one byte, and chars above U+00FF are replaced by the charset's
        // substitute byte; decode then reads these bytes as Base64.
        source.substring(startIndex, endIndex).toByteArray(Charsets.ISO_8859_1)
    } else
        charsToBytesImpl(source, startIndex, endIndex))
}

@kotlin.io.encoding.ExperimentalEncodingApi
@SinceKotlin("1.8")
@Suppress("EXTENSION_SHADOWED_BY_MEMBER", "unused")
public fun kotlin.io.encoding.Base64.decodeInto(
    source: ByteArray, destination: ByteArray, destinationOffset: Int, startIndex: Int, endIndex: Int
): Int {
    return decodeIntoByteArray(source, destination, destinationOffset, startIndex, endIndex)
}

@kotlin.io.encoding.ExperimentalEncodingApi
@SinceKotlin("1.8")
@Suppress("EXTENSION_SHADOWED_BY_MEMBER", "unused")
public fun kotlin.io.encoding.Base64.decodeToByteArray(
    source: ByteArray, startIndex: Int, endIndex: Int
): ByteArray =
    decode(source, startIndex, endIndex)

@kotlin.io.encoding.ExperimentalEncodingApi
@SinceKotlin("1.8")
@Suppress("EXTENSION_SHADOWED_BY_MEMBER", "unused")
public fun kotlin.io.encoding.Base64.decodeToString(
    source: ByteArray, startIndex: Int, endIndex: Int
): String =
    String(decode(source, startIndex, endIndex), Charsets.ISO_8859_1)
