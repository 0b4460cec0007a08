/*
 * Adapts a lambda into a TimerTask, passing the running task itself.
 */
package unnamed

import java.util.TimerTask

public class ActionTimerTask(private val field: (TimerTask) -> Unit) : TimerTask() {
  override fun run() {
    field(this)
  }
}
