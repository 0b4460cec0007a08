/*
 * Reconciles device ids kept in file storage with those held by DeviceIdProvider, and tells did
 * listeners when the did is replaced. retrieveUuidFromSdcard runs syncUuid on the IO dispatcher.
 * syncUuid either adopts the stored new id as the did or saves the current did to storage. It then
 * calls checkSdcardUuid, which may pass a well-formed stored UUID to SignUtils.
 */
package com.brimeto.uuid

import android.text.TextUtils
import com.fd.lib.eventcenter.EventCenter
import com.brimeto.uuid.sign.SignUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.FileHelper
import unnamed.Logger4
import unnamed.PreferenceStore
import java.util.regex.Pattern

internal object UUIDManager {

    private const val TAG = "UUIDManager"

    private val didChangeListeners = mutableListOf<(preDid: String, newDid:String) -> Unit>()
    private val uuidChangeListeners = mutableListOf<(preUUID: String, newUUID:String) -> Unit>()

    /**
     * Uuid合法字符正则: [0-9][a-z][A-Z][=][/][+][_]
     */
    private val INVALID_UUID_PATTERN = Pattern.compile("[^0-9a-zA-Z=/+_]+")

    /**
     * 校验是否为合法uuid
     *
     * @param uuid 从 sdcard 获取的 uuid
     */
    private fun isValidSdcardUuid(uuid: String?): Boolean {
        return when {
            uuid.isNullOrEmpty() -> {
                false
            }
            INVALID_UUID_PATTERN.matcher(uuid).find() -> {
                false
            }
            else -> true
        }
    }

    /**
     * 检查 sdcard 里的 uuid
     *
     * @return 是否更新了 uuid
     */
    private fun checkSdcardUuid(recoverDid: Boolean): Boolean {
        // Returns false early when the phone UUID equals the value saved under MOBILE_PHONE_UUID.
        var sdcardUUID = FileHelper.getCurrentUUID()
        val mobileUUID = FUUID.getMobilePhoneUuid()
        val lastMobilePhoneUUID = PreferenceStore.get("MOBILE_PHONE_UUID", "")

        if (mobileUUID == lastMobilePhoneUUID) {
            //如果手机uuid没有变化，不判断sdcard uuid
            return false
        }

        if (TextUtils.isEmpty(sdcardUUID)) {
            // When the did was just recovered, the current did becomes the candidate instead of
            // the empty stored value.
            if(!recoverDid){
                //如果SdCard uuid为空，并且did没有恢复的情况下，存储手机UUID作为SdCard的UUID
                FileHelper.setCurrentUUID(mobileUUID)
                return false
            }
            sdcardUUID = FUUID.getDid()
        }

        // Every candidate that differs from the phone UUID is logged with its validity. Only a
        // valid one reaches SignUtils.updateUUID.
        if (mobileUUID != sdcardUUID) {
            val uuidValid = isValidSdcardUuid(sdcardUUID)
            logUuidEvent("on_sdcard_uuid_retrive", sdcardUUID, mobileUUID, uuidValid)
            if (uuidValid) {
                SignUtils.updateUUID(sdcardUUID)
                return true
            }
        }

        return false
    }

    fun logUuidEvent(aid: String, newUUID: String?, currentUUID: String?, uuidValid: Boolean? = null) {
        val evt = JsonObject().apply {
            addProperty("newUUID", newUUID)
            addProperty("currentUUID", currentUUID)
            addProperty("did", FUUID.getDid())
            // The uuidValid property is added only when a value is passed.
            uuidValid?.let {
                addProperty("uuidValid", uuidValid)
            }
        }
        EventCenter.getInstance().logEvent(null, aid, evt.toString())
    }

    private fun notifyDidChange(preDid: String, currentDid: String) {
        // The try surrounds the whole loop, so a listener that throws stops the listeners after
        // it.
        try {
            didChangeListeners.forEach {
                it(preDid, currentDid)
            }
        } catch (e: Exception) {
            Logger4.e(TAG, "onDidChange", e)
        }
    }

    private fun notifyUuidChange(preUUID: String, currendUUID: String) {
        try {
            uuidChangeListeners.forEach {
                it(preUUID, currendUUID)
            }
        } catch (e: Exception) {
            Logger4.e(TAG, "onUUIDChange", e)
        }
    }

    private fun syncUuid() {
        val sdcardUuid = FileHelper.getNewUUID()
        val currentDid = FUUID.getDid()
        var changed = false
        when {
            // If the file holds "A" and the did is "B", the did becomes "A" and listeners get
            // ("B", "A"). If the file is empty, "B" is written there and nothing is reported.
            !sdcardUuid.isNullOrEmpty() -> {
                if (sdcardUuid != currentDid) {
                    FUUID.setExternalDid(sdcardUuid)
                    changed = true
                }
            }
            else -> {
                FileHelper.setNewUUID(currentDid)
            }
        }
        // Runs whether or not the did changed, and its result is not used.
        checkSdcardUuid(changed)
        if (changed) {
            // changed is set only in the non-empty branch, so sdcardUuid is non-null here.
            notifyDidChange(currentDid, sdcardUuid!!)
        }
    }

    fun addDidChangeListener(call: (preDid: String, newDid: String) -> Unit) {
        didChangeListeners.add(call)
    }

    fun addUuidChangeListener(call: (preUUID: String, newUUID: String) -> Unit) {
        uuidChangeListeners.add(call)
    }

    fun retrieveUuidFromSdcard() {
        GlobalScope.launch(Dispatchers.IO) {
            // Exceptions from the sync are logged rather than leaving the coroutine.
            try {
                syncUuid()
            } catch (e: Exception) {
                Logger4.e(TAG, "retrieveUUIDFromSdcard", e)
            }
        }
    }
}
