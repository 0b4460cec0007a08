package unnamed

/** androidx's Pair under the name that the pair conversions use. */
typealias PairHolder<F, S> = androidx.core.util.Pair<F, S>
