/*
 * Corrects the app's region at startup by asking a server region endpoint, first by mobile country
 * code and, if that yields no region, by GPS coordinates delivered later through a conflated
 * channel. firstCalibrate launches one coroutine on an IO scope with a supervisor job, and it
 * waits on the channel only after the MCC attempt fails or throws. sendSecondCalibrateMsg feeds
 * that channel. handleRegionInfo writes local storage keys and decides whether a region switch
 * prompt should be flagged through RegionSwitchState.
 */
package com.fd.mod.usersettings.region

import android.content.Intent
import android.text.TextUtils
import com.drabebex.android.base.netclient.repository.ApiResult
import com.fd.lib.utils.LocaleUtils
import com.fd.mod.usersettings.UserSettingsApiService
import com.fd.mod.usersettings.UserSettingsModule
import com.fd.mod.usersettings.isUserSelectCountry
import com.brimeto.android.component.BroadcastHub
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.LocationRegionInfo
import com.brimeto.android.ui.account.region.RegionSwitchState
import com.brimeto.android.util.DeviceUtils
import com.brimeto.android.util.LocalStorage
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object RegionCalibrator {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * CONFLATED means send never suspends and a newer Msg replaces an unread one, so coordinates
     * sent before firstCalibrate reaches receive are kept, but only the last pair survives.
     */
    private val messageChannel = Channel<Msg>(Channel.CONFLATED)

    private data class Msg(val latitude: Double?, val longitude: Double?)

    @JvmStatic
    fun sendSecondCalibrateMsg(latitude: Double? = null, longitude: Double? = null) {
        scope.launch {
            messageChannel.send(Msg(latitude, longitude))
        }
    }

    /**
     * 启动时先用MCC查询region做首次校正，失败后等待GPS坐标再查询region做一次校正
     */
    fun firstCalibrate() {
        // 不支持选择国别时不校正
        if (!isUserSelectCountry()) {
            return
        }
        scope.launch {
            try {
                // 取不到IMSI时不请求接口
                if (TextUtils.isEmpty(DeviceUtils.getImsi(UserSettingsModule.commonRepo().country))) {
                    // Throwing here jumps to the catch and then on to the GPS attempt, so a
                    // missing IMSI skips only the MCC request.
                    throw NullPointerException("imsi is null or empty")
                }
                // 尝试取mcc
                val res = fetchRegion(null, null, "MCC")
                if (res.isSuccess() && res.data?.region != null) {
                    RegionSwitchState.getInstance().needSwitch.set(handleRegionInfo(res.data))
                    // A successful MCC result ends the coroutine, so any later GPS message stays
                    // in the channel unread.
                    return@launch
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // 尝试gps
                val msg = messageChannel.receive()
                val res = fetchRegion(msg.latitude, msg.longitude, null)
                if (res.isSuccess() && res.data?.region != null) {
                    RegionSwitchState.getInstance().needSwitch.set(handleRegionInfo(res.data))
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Builds a JSON body holding only the non-null arguments; locateMethods is wrapped in a
     * one-element array, so "MCC" becomes ["MCC"].
     */
    private fun fetchRegion(latitude: Double? = null, longitude: Double? = null, locateMethods: String? = null): ApiResult<LocationRegionInfo> {
        val body = JsonObject()
        latitude?.let { body.addProperty("latitude", it) }
        longitude?.let { body.addProperty("longitude", it) }
        locateMethods?.let {
            val arr = JsonArray()
            arr.add(it)
            body.add("locateMethods", arr)
        }
        return ServiceProvider.getService(UserSettingsApiService::class.java).regionGet2(body)
    }

    /**
     * Returns true only when the region differs from the system region, a region was already
     * stored, the prompt was ignored at most once, and the last prompt was at least 72 hours ago;
     * null data or an empty region gives false.
     */
    private fun handleRegionInfo(data: LocationRegionInfo?): Boolean {
        data?.run {
            if (TextUtils.isEmpty(region)) {
                return false
            }
            if (notChange) {
                // notChange decides whether the region is stored or cleared under
                // REGION_NOT_CHANGE.
                LocalStorage.put("REGION_NOT_CHANGE", region)
            } else {
                LocalStorage.put("REGION_NOT_CHANGE", "")
            }
            // 系统国别与定位国别相同
            val systemLang = LocaleUtils.getSystemRegion()
            // The comparison ignores case, so system "us" matches located "US".
            if (!TextUtils.isEmpty(systemLang) && systemLang.equals(region, true)) {
                val sessionRegion = LocalStorage.get("REGION_SETTING", "") as String
                if (TextUtils.isEmpty(sessionRegion)) {
                    // 未设置过国别, 直接设置成相同
                    LocalStorage.put("REGION_SETTING", region)
                    val info = com.fd.mod.usersettings.task.RegionHelper.findRegionInfo(region)
                    info?.run {
                        LocalStorage.put("CURRENCY_UNIT", cur)
                    }
                }
                // 发送广播，通知国别未变化
                BroadcastHub.getInstance().sendBroadcast(Intent("CHECK_REGION_NOT_CHANGE"))
                return false
            }
            // 系统国别与定位国别不同
            val sessionRegion = LocalStorage.get("REGION_SETTING", "") as String
            if (TextUtils.isEmpty(sessionRegion)) {
                // 未设置过国别, 直接设置
                com.fd.mod.usersettings.task.RegionHelper.applyRegion(region)
                return false
            } else {
                // 是否忽略过>1次
                val ignoreCount = LocalStorage.get("IGNORE_REGION_SWITCH_COUNT", 0) as Int
                // Counts of 0 or 1 still allow a prompt; 2 or more suppress it.
                if (ignoreCount > 1) {
                    return false
                }
                // 近72小时内是否弹过
                val expire = 72 * 60 * 60 * 1000L
                val current = System.currentTimeMillis()
                val lastShow = LocalStorage.get("SHOW_REGION_SWITCH_TIMESTAMP", 0L) as Long
                // A prompt shown 71 hours ago gives 255,600,000 ms, below 259,200,000, so false;
                // with no stored timestamp lastShow is 0 and the check passes.
                if (current - lastShow < expire) {
                    return false
                }
                // The pending flag and region info are set before returning true, which the caller
                // then stores in needSwitch.
                RegionSwitchState.getInstance().switchPending.set(true)
                RegionSwitchState.getInstance().regionInfo.update(this)
                return true
            }
        } ?: return false
    }


}
