package unnamed

import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * Schedules an [ActionTimerTask] for repeated fixed-rate execution using `this` [Timer] instance.
 */
@MethodAnnotation4
public fun Timer.scheduleTimerTask(
    delay: Long,
    period: Long,
    action: (TimerTask) -> Unit
): TimerTask = ActionTimerTask(action).also { scheduleAtFixedRate(it, delay, period) }

/**
 * Schedules an [ActionTimerTask] for repeated fixed-rate execution, starting at the given [time],
 * using `this` [Timer] instance.
 */
@MethodAnnotation4
public fun Timer.scheduleTimerTaskAt(
    time: Date,
    period: Long,
    action: (TimerTask) -> Unit
): TimerTask = ActionTimerTask(action).also { scheduleAtFixedRate(it, time, period) }

/**
 * Creates and schedules an [ActionTimerTask] for repeated fixed-delay execution on this [Timer] instance.
 */
@MethodAnnotation4
public fun Timer.timerTask(
    delay: Long,
    period: Long,
    action: (TimerTask) -> Unit
): TimerTask = ActionTimerTask(action).also { schedule(it, delay, period) }

/**
 * Creates and schedules an [ActionTimerTask] for repeated fixed-delay execution, starting at the given [time],
 * on this [Timer] instance.
 */
@MethodAnnotation4
public fun Timer.timerTaskAt(
    time: Date,
    period: Long,
    action: (TimerTask) -> Unit
): TimerTask = ActionTimerTask(action).also { schedule(it, time, period) }

/**
 * Creates a new [Timer] and schedules an [ActionTimerTask] on it for repeated fixed-rate execution.
 *
 * The [daemon] boolean flag indicates whether the resulting timer thread runs as a daemon.
 *
 * The [name] string specifies an optional name for the timer thread; when it is `null` the default name is used.
 *
 * The [initialDelay] specifies the time in milliseconds to wait before making the first execution of the timer task.
 *
 * The [period] specifies amount of time in milliseconds between successive task executions.
 *
 * @param [action] the actions to be performed.
 */
@MethodAnnotation4
public fun timer(
    name: String? = null,
    daemon: Boolean = false,
    initialDelay: Long = 0, period: Long,
    action: (TimerTask) -> Unit
): Timer = newTimer(name, daemon).also { it.scheduleAtFixedRate(ActionTimerTask(action), initialDelay, period) }

/**
 * Creates a new [Timer] and schedules an [ActionTimerTask] on it for repeated fixed-rate execution.
 *
 * The [daemon] boolean flag indicates whether the resulting timer thread runs as a daemon.
 *
 * The [name] string specifies an optional name for the timer thread; when it is `null` the default name is used.
 *
 * The [action] will be triggered for the first time at [startAt].
 *
 * The [period] specifies amount of time in milliseconds between successive task executions.
 *
 * @param [action] the actions to be performed.
 */
@MethodAnnotation4
public fun timer(
    name: String? = null,
    daemon: Boolean = false,
    startAt: Date,
    period: Long,
    action: (TimerTask) -> Unit
): Timer = newTimer(name, daemon).also { it.scheduleAtFixedRate(ActionTimerTask(action), startAt, period) }

/**
 * Creates a new [Timer] based on the parameters. If [name] is `null`, creates a timer with no custom name.
 */
@VersionedAnnotation
public fun newTimer(name: String?, daemon: Boolean): Timer =
    name?.let { Timer(it, daemon) } ?: Timer(daemon)

/**
 * Creates and schedules an [ActionTimerTask] for a single execution after [delay] milliseconds
 * on this [Timer] instance.
 */
@MethodAnnotation4
public fun Timer.timerTaskOnce(
    delay: Long,
    action: (TimerTask) -> Unit
): TimerTask = ActionTimerTask(action).also { schedule(it, delay) }

/**
 * Creates and schedules an [ActionTimerTask] for a single execution at the given [time]
 * on this [Timer] instance.
 */
@MethodAnnotation4
public fun Timer.timerTaskOnceAt(
    time: Date,
    action: (TimerTask) -> Unit
): TimerTask = ActionTimerTask(action).also { schedule(it, time) }

/**
 * Creates a new [Timer] and schedules an [ActionTimerTask] on it for repeated fixed-delay execution.
 *
 * The [daemon] boolean flag indicates whether the resulting timer thread runs as a daemon.
 *
 * The [name] string specifies an optional name for the timer thread; when it is `null` the default name is used.
 *
 * The [initialDelay] specifies the time in milliseconds to wait before making the first execution of the timer task.
 *
 * The [period] specifies amount of time in milliseconds between successive task executions.
 *
 * @param [action] the actions to be performed.
 */
@MethodAnnotation4
public fun timerFixedDelay(
    name: String? = null,
    daemon: Boolean = false,
    initialDelay: Long = 0, period: Long,
    action: (TimerTask) -> Unit
): Timer = newTimer(name, daemon).also { it.schedule(ActionTimerTask(action), initialDelay, period) }

/**
 * Creates a new [Timer] and schedules an [ActionTimerTask] on it for repeated fixed-delay execution.
 *
 * The [daemon] boolean flag indicates whether the resulting timer thread runs as a daemon.
 *
 * The [name] string specifies an optional name for the timer thread; when it is `null` the default name is used.
 *
 * The [action] will be triggered for the first time at [startAt].
 *
 * The [period] specifies amount of time in milliseconds between successive task executions.
 *
 * @param [action] the actions to be performed.
 */
@MethodAnnotation4
public fun timerFixedDelayAt(
    name: String? = null,
    daemon: Boolean = false,
    startAt: Date,
    period: Long,
    action: (TimerTask) -> Unit
): Timer = newTimer(name, daemon).also { it.schedule(ActionTimerTask(action), startAt, period) }

/**
 * Creates a [TimerTask] from the given action block.
 *
 * The function receives the [TimerTask] instance, so an action can control its [TimerTask] instance
 * by calling the methods available via the said instance.
 */
@MethodAnnotation4
public fun newTimerTask(action: TimerTask.() -> Unit): TimerTask =
  ActionTimerTask(
    action
  )
