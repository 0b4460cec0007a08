/*
 * Exposes device identifiers to callers. It reads the did from a DeviceIdProvider session and the
 * phone UUID from its source, and writes an external did back to that source. Listener
 * registration and file-storage recovery are handed to UUIDManager.
 */
package com.brimeto.uuid

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DeviceIdProvider
import unnamed.FileHelper

object FUUID {

    /**
     * 获取当前did
     */
    fun getDid(): String {
        return DeviceIdProvider.createSession().getSessionId()
    }

    /**
     * 获取当前手机 UUID
     */
    fun getMobilePhoneUuid(): String {
        return DeviceIdProvider.createSource().getUuid()
    }

    fun refreshSdcardUUID(uuid: String) {
        // The write runs on GlobalScope and the IO dispatcher, so this returns before the file is
        // updated.
        GlobalScope.launch {
            withContext(Dispatchers.IO){
                FileHelper.setCurrentUUID(uuid)
            }
        }
    }

    fun addDidChangeListener(call: (String, String) -> Unit) {
        UUIDManager.addDidChangeListener(call)
    }

    fun addUuidChangeListener(call: (String, String) -> Unit) {
        UUIDManager.addUuidChangeListener(call)
    }

    fun setExternalDid(externalDid: String) {
        // UUIDManager.syncUuid calls this when the id in file storage differs from the current
        // did.
        DeviceIdProvider.createSource().updateUuid(externalDid)
    }

    fun retrieveUuidFromSdcard() {
        UUIDManager.retrieveUuidFromSdcard()
    }
}
