package unnamed

import kotlin.random.Random

/** Random ids for the fraud SDK's request paths. */
object IdGenerator {
    private const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

    fun randomString(length: Int): String = buildString { repeat(length) { append(CHARS[Random.nextInt(CHARS.length)]) } }
}
