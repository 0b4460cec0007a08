/*
 * A WindowAreaComponent with nothing to offer. It reports no window areas and ends every session
 * request at once with an IllegalStateException.
 */
package unnamed

import android.app.Activity
import android.os.Binder
import androidx.window.area.e
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@ExperimentalWindowAreaApi
internal class WindowAreaComponentStub() : WindowAreaComponent {
    /**
     * Each access returns a flow that emits one empty list and then completes.
     */
    override val windowAreaInfos: Flow<List<e>>
        get() = flowOf(listOf())

    override fun startRearDisplayPresentationSession(
        token: Binder,
        activity: Activity,
        executor: Executor,
        windowAreaPresentationSessionCallback: WindowAreaPresentationSessionCallback
    ) {
        val exception =
            IllegalStateException("There are no WindowAreas")
        // The callback runs immediately on the calling thread. The executor, token and activity
        // are not used.
        windowAreaPresentationSessionCallback.onSessionEnded(exception)
    }

    override fun startRearDisplaySession(
        token: Binder,
        activity: Activity,
        executor: Executor,
        windowAreaSessionCallback: WindowAreaSessionCallback
    ) {
        val exception =
            IllegalStateException("There are no WindowAreas")
        // Same as the presentation session: the callback runs immediately with the exception and
        // the executor is not used.
        windowAreaSessionCallback.onSessionEnded(exception)
    }
}
