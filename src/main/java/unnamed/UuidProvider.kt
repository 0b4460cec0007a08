package unnamed

import com.brimeto.uuid.FUUID
import java.util.UUID

/**
 * The ids that each event carries: the session (this process), the app's and the device's ids,
 * the installation (kept until the app's data is cleared) and the open (this time the app came to
 * the front), with the times the session and the open began.
 */
object UuidProvider {
    private const val INSTALLATION_UUID_KEY = "INSTALLATION_UUID"

    private val sessionUuid = UUID.randomUUID().toString()
    private val sessionUuidTs = System.currentTimeMillis()

    @Volatile
    private var openUuid = sessionUuid
    @Volatile
    private var openUuidTs = sessionUuidTs

    init {
        ForegroundMonitor.addListener(object : ForegroundMonitor.Listener {
            override fun onAppForeground() {
                openUuid = UUID.randomUUID().toString()
                openUuidTs = System.currentTimeMillis()
            }
        })
    }

    @JvmStatic
    fun getSessionUuid(): String = sessionUuid

    @JvmStatic
    fun getSessionUuidTs(): Long = sessionUuidTs

    @JvmStatic
    fun getOpenUuid(): String = openUuid

    @JvmStatic
    fun getOpenUuidTs(): Long = openUuidTs

    @JvmStatic
    fun getAppUuid(): String = FUUID.getDid()

    @JvmStatic
    fun getDeviceUuid(): String = FUUID.getMobilePhoneUuid()

    @JvmStatic
    @Synchronized
    fun getInstallationUuid(): String {
        var uuid = PreferenceStore.get(INSTALLATION_UUID_KEY, "")
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            PreferenceStore.put(INSTALLATION_UUID_KEY, uuid)
        }
        return uuid
    }
}
