/*
 * Contract for getting, caching, saving and updating a UUID string, with an enabled switch and an
 * action name constant.
 */
package unnamed

interface UuidSettings {

    fun getUuid(): String

    fun saveUuid(newUUID: String)

    fun getCachedUuid(): String

    fun setEnabled(enable: Boolean)

    fun isEnabled(): Boolean

    fun updateUuid(newUUID: String)

    fun isUuidSet(): Boolean

    companion object {
        const val UUID_SET_ACTION = "ACTION_UUID_SET"
    }
}
