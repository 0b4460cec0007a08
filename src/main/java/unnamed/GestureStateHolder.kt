/*
 * Gesture listener that publishes a list-valued state flow and runs one collection job between
 * start and stop.
 */
package unnamed

import android.content.Context
import android.view.GestureDetector
import com.aldabex.mobile.fortersdk.E3
import com.aldabex.mobile.fortersdk.T3
import com.aldabex.mobile.fortersdk.U3
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GestureStateHolder(
    context: Context,
    private val configuration: AppForegroundTracker,
    private val reporter: GestureEventDetectorConfig,
    scope: TimeIntervalCollectStrategy,
    private val events: MutableSharedFlow<OptionUiMessage?>
) : GestureDetector.SimpleOnGestureListener(), Registrable, StateProvider {
    private val scope: CollectStrategy = scope

    private val aldabexCollector = lazy(E3(context, this))

    /**
     * Starts empty, so a collector of state sees an empty list until a new value is set.
     */
    private val stateFlow = MutableStateFlow<List<TimePickerEnStyle>>(emptyList())

    private var collectJob: Job? = null

    override val state: Flow<List<TimePickerEnStyle>>
        get() = stateFlow

    override fun start() {
        // Cancels any earlier job first, so repeated start calls leave one collection running.
        collectJob?.cancel()
        collectJob = flow(T3(this, null))
            .onEach(U3(this, null))
            .launchIn(SdkScopes.collectScope)
    }

    override fun stop() {
        collectJob?.cancel()
        collectJob = null
        // Also cancels the given scope's coroutine scope, swallowing any failure; a later start
        // still works because it launches in SdkScopes.collectScope.
        runCatching {
            (scope as TimeIntervalCollectStrategy).coroutineScope.cancel()
        }
    }
}
