package unnamed

import android.app.Application
import com.brimeto.android.model.rmconfig.RemoteConfigEntity
import com.fd.rmconfig.RemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The remote config sync stores each fetched config in the ObjectBox store (the real one on x86-64, the in-memory
 * stand-in on Arm), overwrites an entry of the same key, prunes unknown keys, and RemoteConfig reads the values back
 * through its query.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// ObjectBox's native library loads into one class loader of the JVM: the tests that open the store share the start's sandbox
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoteConfigSyncTest {

    @Test
    fun storesConfigsAndReadsThemBackByKey() {
        AppContext.setApplication(RuntimeEnvironment.getApplication())
        val sync = RemoteConfigSync()

        sync.saveConfig("note.publish.config", RemoteConfigEntity(conf_value = "old", conf_type = 0, code = 1001))
        sync.saveConfig("note.publish.config", RemoteConfigEntity(conf_value = "new", conf_type = 0, code = 1001))
        sync.saveConfig("android.speed.monitor", RemoteConfigEntity(conf_url = "https://m", conf_type = 1, code = 6204))
        sync.saveConfig("no.longer.used", RemoteConfigEntity(conf_value = "x", conf_type = 0, code = 1001))
        sync.saveConfig("discover.feeds.switch", RemoteConfigEntity(conf_value = "refused", conf_type = 0, code = 500))

        assertEquals("new", RemoteConfig.getConfigValue("note.publish.config"))
        assertEquals("https://m", RemoteConfig.getConfigValue("android.speed.monitor"))
        assertNull(RemoteConfig.getConfigValue("discover.feeds.switch"))
        sync.removeStaleConfigs(RemoteConfig.configKeys())
        assertNull(RemoteConfig.getConfigValue("no.longer.used"))
        assertEquals(2, sync.getConfigBox().count())
    }
}
