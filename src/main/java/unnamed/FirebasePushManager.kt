/*
 * Keeps the Firebase push token in PreferenceStore and registers it with the backend through
 * GwMessageCenter on a TaskExecutor thread. onTokenReceived stores and reports a new token, and
 * resendStoredToken reports the stored one again. Each report sends platform 3 and the current
 * notification status, 1 if enabled and 0 if not. Registration failures, whether thrown or
 * returned, are only logged.
 */
package unnamed

import com.google.firebase.annotations.PublicApi

import android.text.TextUtils
import com.fd.mod.push.GwMessageCenter
import com.brimeto.android.di.service.client.ServiceProvider
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

object FirebasePushManager {

    const val PUSH_ID_KEY = "FIREBASE_PUSH_ID"

    const val PUSH_PLATFORM = 3 // Fire base

    /**
     * 获取已存储的push id
     */
    @PublicApi
    @JvmStatic
    fun getStoredPushId(): String {
        // Fetches the current token only to log it. The returned value is whatever was stored
        // earlier, or an empty string, not this fetch's result.
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener(this::logTokenResult)
        return PreferenceStore.get(PUSH_ID_KEY, "")
    }

    private fun logTokenResult(task: Task<String>) {
        if (!task.isSuccessful) {
            return
        }
        val token = task.result
        Logger4.info("firebase token:$token")

    }

    /**
     * 获取打开推送消息
     */
    @PublicApi
    @JvmStatic
    fun getPushStatus(): Int {
        val hasOpen = LayoutUtils.isNotificationEnabled(AppContext.getApplication())
        return if (hasOpen) 1 else 0
    }

    /**
     * Runs synchronously on the executor thread; catching Throwable keeps any failure inside this
     * task.
     */
    private fun registerPushId(tid: String, platform: Int, pushStatus: Int) {
        try {
            ServiceProvider.createService(GwMessageCenter::class.java)
                .regPushId(tid, platform, pushStatus).let {
                    if (it.isStatusSuccess) {
                        // 上传成功
                    } else {
                        Logger4.debug("reg_push", it.messageOrEmpty)
                    }
                }
        } catch (throwable: Throwable) {
            Logger4.debug("reg_push", throwable.message)
        }
    }

    /**
     * 接收并保存TokenId
     */
    @PublicApi
    @JvmStatic
    fun onTokenReceived(token: String?) {
        if (TextUtils.isEmpty(token)) {
            return
        }

        Logger4.info("token fire base:$token")

        PreferenceStore.put(PUSH_ID_KEY, token!!)
        // 注册到后台
        reportToken(token, PUSH_PLATFORM)
    }

    /**
     * 重新上传本地已存储的token
     */
    @PublicApi
    @JvmStatic
    fun resendStoredToken() {
        val storedId = PreferenceStore.get(PUSH_ID_KEY, "")
        if (TextUtils.isEmpty(storedId)) {
            return
        }
        val tid = storedId
        reportToken(tid, PUSH_PLATFORM)
    }

    private fun reportToken(tid: String, pushPlatform: Int) {
        reportTokenAsync(
            tid,
            pushPlatform,
            getPushStatus()
        )
    }

    private fun reportTokenAsync(tid: String?, platform: Int, pushStatus: Int) {
        // Null or empty ids are skipped. The push status was already read on the calling thread
        // before the task is queued.
        if (null != tid && !TextUtils.isEmpty(tid)) {
            TaskExecutor.getInstance().execute(Runnable { registerPushId(tid, platform, pushStatus) })
        }
    }
}
