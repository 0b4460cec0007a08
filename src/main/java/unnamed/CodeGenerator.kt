/*
 * Builds a string of length characters, each picked from ALPHABET by the receiver Random; negative
 * lengths throw.
 */
package unnamed

import kotlin.random.Random

const val ALPHABET = "23456789abcdefghjkmnpqrstvwxyz"

fun Random.randomString(length: Int): String {
    require(length >= 0) { "invalid length: $length" }
    return (0 until length).map { ALPHABET.random(this) }.joinToString("")
}
