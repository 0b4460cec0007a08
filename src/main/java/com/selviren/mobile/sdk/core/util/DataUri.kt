package com.selviren.mobile.sdk.core.util

/** A parsed `data:` URI: its MIME type, whether the data is base64 and the data after the comma. */
internal data class DataUri(val mimeType: String, val isBase64: Boolean, val data: String) {
    companion object {
        /** Null when [raw] is null or not a `data:` URI. */
        fun parse(raw: String?): DataUri? {
            if (raw == null || !raw.startsWith("data:")) return null
            val comma = raw.indexOf(',').takeIf { it >= 0 } ?: return null
            val params = raw.substring(5, comma).split(';')
            val mimeType = params.first().ifEmpty { "text/plain" }
            return DataUri(mimeType, params.drop(1).contains("base64"), raw.substring(comma + 1))
        }
    }
}
