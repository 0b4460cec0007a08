/*
 * One app-wide event flow, and replay = 1 gives late subscribers the latest event.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

object SharedEventsHolder {
  @JvmStatic
  val events = MutableSharedFlow<Any>(replay = 1)
}
