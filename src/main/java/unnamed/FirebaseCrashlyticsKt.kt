package unnamed

/**
 * 获取CrashlyticsHolder实例。
 *
 * @receiver Firebase
 * @return CrashlyticsHolder 实例
 */
public inline val Firebase.crashlytics: CrashlyticsHolder
    get() = CrashlyticsHolder.getInstance()

/**
 * 使用 [init] 配置 [CrashlyticsConfig]
 *
 * @param init 配置初始化lambda函数
 */
@Deprecated(
    message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.",
    replaceWith = ReplaceWith(""))
/**
 * init runs on a new CrashlyticsConfig wrapping this holder, and that config is not returned.
 */
public inline fun CrashlyticsHolder.configureCrashlytics(init: CrashlyticsConfig.() -> Unit) {
    CrashlyticsConfig(this).apply(init)
}
