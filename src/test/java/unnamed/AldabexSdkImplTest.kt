package unnamed

import android.app.Application
import com.aldabex.mobile.fortersdk.SdkLifecycleState
import com.aldabex.mobile.fortersdk.models.TrackType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The fraud SDK starts from its entry point as AldabexUtils.init calls it (site id, device id), becomes active and
 * buffers a tracked event without a network. The endpoints are settings; nothing is sent: the buffer is flushed only
 * after bufferTimeSeconds, and the test empties it first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AldabexSdkImplTest {

    @Test
    fun startsAndBuffersATrackedEvent() {
        System.setProperty("aldabex.events.url", "https://events.aldabex.com")
        System.setProperty("aldabex.errors.url", "https://errors.aldabex.com")
        AppContext.setApplication(RuntimeEnvironment.getApplication())
        val sdk = AldabexSdkImpl.getInstance()

        sdk.initializeWithIds(RuntimeEnvironment.getApplication(), "test-site", "device-1")
        waitFor { StateHolder.instance.getState() == SdkLifecycleState.ACTIVE }

        assertTrue(sdk.trackEvent(TrackType.APP_ACTIVE))
        val buffer = (AldabexClient.components as ComponentsImpl).sender.buffer
        waitFor { buffer.events.isNotEmpty() }
        assertEquals(TrackType.APP_ACTIVE, (buffer.events.first() as TrackEvent2).trackType)
        buffer.events.clear()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; SDK state ${StateHolder.instance.getState()}" }
            Thread.sleep(20)
        }
    }
}
