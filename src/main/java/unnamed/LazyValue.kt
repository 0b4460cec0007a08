package unnamed

/** A value computed on first access and kept: Kotlin's Lazy. */
typealias LazyValue<T> = kotlin.Lazy<T>
