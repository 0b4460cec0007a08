/*
 * Creates a fresh java.util.Random the first time each thread asks.
 */
package unnamed

import java.util.Random

class RandomThreadLocal : ThreadLocal<Random>(){
    override fun initialValue(): Random {
        return Random()
    }
}
