package unnamed

/** The Kotlin version that a declaration appeared in: kotlin.SinceKotlin under the name that its copies use. */
typealias SinceVersion = SinceKotlin
