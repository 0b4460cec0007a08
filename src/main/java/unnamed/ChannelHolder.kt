/*
 * Hands out one shared ValueChannel of Int for the whole process.
 */
package unnamed

object ChannelHolder {
  private val INTEGER_CHANNEL = ValueChannel<Int>()

  fun getChannel(): ValueChannel<Int> {
    return INTEGER_CHANNEL
  }
}
