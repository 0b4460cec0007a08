/*
 * Keeps UUIDs in PreferenceStore and broadcasts ACTION_UUID_SET locally on each save. The
 * TEST_UUID_ENABLE flag steers saveUuid to TEST_UUID or NEW_USER_UUID. getCachedUuid reads the
 * test value when the flag is set, then MOBILE_PHONE_UUID, then NEW_USER_UUID.
 */
package unnamed

import android.content.Intent
import android.text.TextUtils
import java.util.UUID

abstract class UuidStore : UuidSettings {

    override fun saveUuid(newUUID: String) {
        // Clearing this key first makes later reads skip it and reach the value saved here.
        PreferenceStore.remove("MOBILE_PHONE_UUID")
        if (isUuidSet()) {
            PreferenceStore.put("TEST_UUID", newUUID)
            val intent = Intent("ACTION_UUID_SET")
            LocalBroadcaster.getInstance().sendBroadcast(intent)
        } else {
            this.updateUuid(newUUID)
        }
    }

    override fun updateUuid(newUUID: String) {
        PreferenceStore.put("NEW_USER_UUID", newUUID)
        val intent = Intent("ACTION_UUID_SET")
        LocalBroadcaster.getInstance().sendBroadcast(intent)
    }

    override fun getCachedUuid(): String {
        var uuid = PreferenceStore.get("TEST_UUID", "")
        // With the flag on but TEST_UUID empty, the lookup moves on to MOBILE_PHONE_UUID.
        if (this.isUuidSet() && !TextUtils.isEmpty(uuid)) {
            return uuid

        } else if (!TextUtils.isEmpty(PreferenceStore.get("MOBILE_PHONE_UUID", "").also {
            uuid = it
        })) {
            return uuid

        } else {
            uuid = PreferenceStore.get("NEW_USER_UUID", "")
            // Empty if none of the three keys holds a value.
            return uuid
        }
    }

    fun generateUuid(): String {
        return UUID.randomUUID().toString()
    }

    override fun setEnabled(enable: Boolean) {
        PreferenceStore.put("TEST_UUID_ENABLE", enable)
    }

    override fun isEnabled(): Boolean {
        return PreferenceStore.get("NEW_USER_UUID", "").isNotEmpty()
    }

    override fun isUuidSet(): Boolean {
        return PreferenceStore.get("TEST_UUID_ENABLE", false)
    }
}
