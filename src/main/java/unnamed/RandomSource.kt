/*
 * Supplies impl from a thread-local, so each thread uses its own Random.
 */
package unnamed

import java.util.Random

class RandomSource : b3(){
    private val threadLocalRandom = RandomThreadLocal()

    override val impl: Random
        get() = threadLocalRandom.get()
}
