/*
 * Null-tolerant String extensions: rendering a Mustache template, pulling WxH sizes out of names,
 * parsing a Long with a fallback, and UTF-8 URL decoding and encoding.
 */
package unnamed

import com.samskivert.mustache.Mustache
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * A null receiver yields null. Any exception while executing the template against the map also
 * yields null.
 */
fun String?.renderTemplate(map: Map<String, String>): String? {
    if (this == null) return null
    val compiler = Mustache.compiler()
    val compiledTemplate = compiler.compile(this)
    try {
        return compiledTemplate.execute(map)
    } catch (t: Exception) {
        return null
    }
}

fun String?.parseFirstSize(): Pair<Int, Int> {
    this ?: return Pair(0, 0)
    // The character class matches '-', '|' or '_'. For example, "img-640x480_320x240.jpg" gives
    // (640, 480). Numbers too large for Int become 0.
    val result = Regex("[-|_](\\d+)x(\\d+)").findAll(this).firstOrNull()
    return if (result != null) {
        val w = result.groupValues.getOrNull(1)?.toIntOrNull() ?: 0
        val h = result.groupValues.getOrNull(2)?.toIntOrNull() ?: 0
        Pair(w, h)
    } else {
        Pair(0, 0)
    }
}

fun String?.parseSuffixSize(): Pair<Int, Int> {
    this ?: return Pair(0, 0)
    // Only a "-WxH.ext" at the very end matches, so "img-640x480.jpg" gives (640, 480), while
    // "a_640x480.jpg" gives (0, 0).
    val result = Regex("-(\\d+)x(\\d+)\\.\\w+$").find(this)
    return if (result != null) {
        val width = result.groupValues.getOrNull(1)?.toIntOrNull() ?: 0
        val height = result.groupValues.getOrNull(2)?.toIntOrNull() ?: 0
        width to height
    } else {
        0 to 0
    }
}

fun String?.parseLastSize(): Pair<Int, Int> {
    this ?: return Pair(0, 0)
    val sizes = arrayListOf<Pair<Int, Int>>()
    Regex("[-|_](\\d+)x(\\d+)").findAll(this).forEach { m ->
        val w = m.groupValues.getOrNull(1)?.toIntOrNull() ?: 0
        val h = m.groupValues.getOrNull(2)?.toIntOrNull() ?: 0
        // Matches with a zero or overflowing side are skipped, so "img-640x480_320x240.jpg" gives
        // (320, 240).
        if (w > 0 && h > 0) {
            sizes.add(Pair(w, h))
        }
    }
    return sizes.lastOrNull() ?: Pair(0, 0)
}

/**
 * Both a null receiver and text that is not a valid Long return defValue.
 */
fun String?.parseLongOr(defValue: Long): Long {
    return runCatching {
        this?.toLong() ?: defValue
    }.getOrDefault(defValue)
}

/**
 * Uses form decoding, so '+' becomes a space. A malformed % escape makes decode throw, and that
 * returns null.
 */
fun String?.decodeUrl(): String? {
    if (this == null) return null
    return try {
        val encodedCharset = "UTF-8"
        URLDecoder.decode(this, encodedCharset)
    } catch (e: Exception) {
        null
    }
}

/**
 * Uses form encoding, so a space becomes '+'. A null receiver or an encoding error yields null.
 */
fun String?.encodeUrl(): String? {
    if (this == null) return null
    return try {
        val encodedCharset = "UTF-8"
        URLEncoder.encode(this, encodedCharset)
    } catch (e: Exception) {
        null
    }
}
