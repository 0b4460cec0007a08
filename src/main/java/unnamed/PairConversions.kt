package unnamed

import android.annotation.SuppressLint
import android.util.Pair

@get:SuppressLint("UnknownNullness")
@Suppress("NOTHING_TO_INLINE")
inline val <F, S> PairHolder<F, S>.first: F
  get() = this.first

@get:SuppressLint("UnknownNullness")
@get:JvmName("getFirstOfPair")
@Suppress("NOTHING_TO_INLINE")
inline val <F, S> Pair<F, S>.first: F
  get() = this.first

@get:SuppressLint("UnknownNullness")
@Suppress("NOTHING_TO_INLINE")
inline val <F, S> PairHolder<F, S>.second: S
  get() = this.second

@get:SuppressLint("UnknownNullness")
@get:JvmName("getSecondOfPair")
@Suppress("NOTHING_TO_INLINE")
inline val <F, S> Pair<F, S>.second: S
  get() = this.second

/** Converts a Kotlin [kotlin.Pair] to an Android [Pair]. */
inline fun <F, S> kotlin.Pair<F?, S?>.toAndroidPair(): Pair<F?, S?> {
  // Nulls in either slot are carried over unchanged, as in the other converters.
  return Pair(first, second)
}

/** Converts a Kotlin [kotlin.Pair] to a [PairHolder]. */
inline fun <F, S> kotlin.Pair<F?, S?>.toHolder(): PairHolder<F?, S?> {
  return PairHolder(first, second)
}

/** Converts a [PairHolder] to a Kotlin [kotlin.Pair]. */
inline fun <F, S> PairHolder<F?, S?>.holderToKotlinPair(): kotlin.Pair<F?, S?> {
  return kotlin.Pair(first, second)
}

/** Converts an Android [Pair] to a Kotlin [kotlin.Pair]. */
@JvmName(name = "androidPairToKotlinPair")
inline fun <F, S> Pair<F?, S?>.toKotlinPair(): kotlin.Pair<F?, S?> {
  return kotlin.Pair(first, second)
}
