/*
 * Groups an app's id, device model, SDK version, OS version, log environment and Android app
 * details into one immutable value.
 */
package unnamed

import com.google.firebase.sessions.LogEnvironment

/**
 * 该类封装有关应用程序及其部署环境的信息。
 */
data class ApplicationInfo2(
    val appId: String,
    val deviceModel: String,
    val sessionSdkVersion: String,
    val osVersion: String,
    val logEnvironment: LogEnvironment,
    val androidAppInfo: AndroidApplicationInfo
) {
    /**
     * Hand-built text that labels the value ApplicationInfo, not ApplicationInfo2.
     */
    override fun toString(): String =
        "ApplicationInfo(appId=" + appId + ", deviceModel=" + deviceModel + ", sessionSdkVersion=" + sessionSdkVersion +
            ", osVersion=" + osVersion + ", logEnvironment=" + logEnvironment + ", androidAppInfo=" + androidAppInfo + ")"
}
