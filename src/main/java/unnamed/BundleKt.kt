/*
 * Top-level wrappers that pass a Bundle or a Map, along with a lambda that receives an encode or
 * decode strategy, to BundleEncoding or BundleDecoding and return that object's result.
 */
package unnamed

import android.os.Bundle

fun <T> decodeBundle(bundle: Bundle, function: (DecodeStrategy) -> T): T =
    BundleDecoding.decode(bundle, function)

fun updateBundle(bundle: Bundle, function: (EncodeStrategy) -> Unit): Bundle =
    BundleEncoding.update(bundle, function)

fun mapToBundle(map: Map<String, Any?>, function: (EncodeStrategy) -> Unit): Bundle =
    BundleEncoding.fromMap(map, function)

/**
 * The nullable bundle and function, the mask and the marker all go unchanged to
 * updateWithDefaults, which handles them.
 */
fun updateBundleWithDefaults(
    bundle: Bundle?,
    function: ((EncodeStrategy) -> Unit)?,
    mask: Int,
    marker: Any?
): Bundle = BundleEncoding.updateWithDefaults(bundle, function, mask, marker)

fun mapToBundleWithDefaults(
    map: Map<String, Any?>?,
    function: ((EncodeStrategy) -> Unit)?,
    mask: Int,
    marker: Any?
): Bundle = BundleEncoding.fromMapWithDefaults(map, function, mask, marker)

fun <T> encodeBundle(bundle: Bundle, function: (EncodeStrategy) -> T): T =
    BundleDecoding.encode(bundle, function)
