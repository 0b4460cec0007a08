/*
 * Manages the locally stored account tokens, login flag and device UUID, and asks the server to
 * refresh them. Tokens and the login flag live in KeyValueStore and PreferenceStore, while the
 * UUID goes through DeviceIdProvider and can also be written through FileHelper. saveToken and
 * logout announce changes with local broadcasts. updateUUID caches a UUID and, from its second
 * call on, triggers a background refresh with it.
 */
package com.brimeto.uuid.sign

import android.content.Intent
import com.brimeto.uuid.UUIDManager
import com.brimeto.uuid.module.TokenEntity
import com.brimeto.uuid.repository.TokenRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.AppContext
import unnamed.DeviceIdProvider
import unnamed.FileHelper
import unnamed.KeyValueStore
import unnamed.LocalBroadcaster
import unnamed.PreferenceStore
import java.util.concurrent.atomic.AtomicInteger

/**
 * 账号相关
 *
 */
object SignUtils {

    /**
     * Counts updateUUID calls; the value read before the increment decides whether a call only
     * caches.
     */
    private val refreshCounter = AtomicInteger(0)

    @Volatile
    private var cachedUUID: String? = null

    /**
     * The follow-up updateUUID(null) counts as a call and, after the first call, resends the
     * cached UUID.
     */
    fun fetchTokenRemote() {
        GlobalScope.launch(Dispatchers.IO) {
            TokenRepository().refreshToken()
            updateUUID(null)
        }
    }

    @Synchronized
    fun updateUUID(newUUID: String?) {
        // 使用synchronized保证线程安全
        val count = refreshCounter.getAndIncrement()

        // A null or empty argument keeps the previously cached value.
        if (!newUUID.isNullOrEmpty()) {
            cachedUUID = newUUID
        }

        // 第一次调用只缓存 UUID，不请求服务端
        if (count < 1) return

        // 检查缓存的UUID
        cachedUUID?.let { cached ->
            if (cached.isNotEmpty()) {
                // Example: a first updateUUID("a") sees count 0 and only caches "a"; a later
                // updateUUID(null) sees count 1 and sends "a".
                refreshUUIDRemote(cached)
            }
        }
    }

    /**
     * 读取本地保存的业务 token
     */
    fun getToken(): String? {
        return KeyValueStore.getString("token", "", AppContext.getApplication())
    }

    /**
     * 是否已经登录了
     */
    fun isLoggedIn(): Boolean {
        return PreferenceStore["loginTag", false] as Boolean
    }

    /**
     * 保存token相关的信息
     *
     * @param token token 信息
     * @param setToSdcard 是否同时写入 sdcard
     */
    fun saveToken(token: TokenEntity?, setToSdcard: Boolean = true) {
        // The auth and CA tokens are always overwritten, with empty strings when missing, and the
        // synchronous broadcast is sent before the check below can return.
        val authToken = token?.authToken ?: ""
        KeyValueStore.putString("auth_token", authToken, AppContext.getApplication())
        val caToken = token?.caToken ?: ""
        KeyValueStore.putString("ca_token", caToken, AppContext.getApplication())
        LocalBroadcaster.getInstance().sendBroadcastSync(Intent("key_authentication_level_change"))

        // If the token, its main token or its UUID is missing, the UUID, token and login flag stay
        // unchanged and no status broadcast is sent.
        if (token == null || token.token.isNullOrEmpty() || token.uuid.isNullOrEmpty()) return

        val currentLocalToken = DeviceIdProvider.createSource().getCachedUuid()
        // The UUID, token and login flag are each written only when they differ from the stored
        // value.
        if (currentLocalToken != token.uuid) {
            DeviceIdProvider.createSource().saveUuid(token.uuid!!)
        }

        val localToken = KeyValueStore.getString("token", "", AppContext.getApplication())
        val localLoginTag = PreferenceStore["loginTag", false] as Boolean

        if (localToken != token.token) {
            KeyValueStore.putString("token", token.token, AppContext.getApplication())
        }

        if (localLoginTag != token.loginTag) {
            PreferenceStore.put("loginTag", token.loginTag)
        }
        if (setToSdcard) {
            FileHelper.setCurrentUUID(DeviceIdProvider.createSource().getCachedUuid())
        }
        LocalBroadcaster.getInstance().sendBroadcast(Intent("action_sign_status_change"))
    }

    fun logout(token: TokenEntity?) {
        // Nothing is cleared when the token or its UUID is missing.
        if (token == null || token.uuid.isNullOrEmpty()) {
            return
        }
        KeyValueStore.putString("auth_token", "", AppContext.getApplication())
        KeyValueStore.putString("ca_token", "", AppContext.getApplication())
        if (DeviceIdProvider.createSource().getCachedUuid() != token.uuid) {
            DeviceIdProvider.createSource().saveUuid(token.uuid!!)
        }
        // Unlike saveToken, logout stores a null token as an empty string, always clears the login
        // flag and always writes the UUID file.
        KeyValueStore.putString("token", token.token ?: "", AppContext.getApplication())
        PreferenceStore.put("loginTag", false)
        FileHelper.setCurrentUUID(DeviceIdProvider.createSource().getCachedUuid())
        val intent = Intent("action_sign_status_change")
        LocalBroadcaster.getInstance().sendBroadcast(intent)
    }

    fun refreshUUIDRemote(newUUID: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val response = TokenRepository().refreshToken(newUUID)
            // Only a non-null response is logged, pairing the UUID sent with the one returned.
            response?.let {
                UUIDManager.logUuidEvent("on_receive_backend_uuid", newUUID, it.uuid)
            }
        }
    }
}
