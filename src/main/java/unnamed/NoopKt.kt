/*
 * Three inline functions with empty bodies; calling any of them does nothing.
 */
package unnamed

@SinceKotlin("1.1")
inline fun placeholderOne() {
}

@SinceKotlin("1.4")
inline fun placeholderTwo() {
}

@SinceKotlin("1.1")
inline fun placeholderThree() {
}
