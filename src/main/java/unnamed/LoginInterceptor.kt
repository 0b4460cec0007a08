package unnamed

import com.google.firebase.annotations.PublicApi

import androidx.appcompat.app.AppCompatActivity
import com.fd.models.sign.SignCheckType
import com.fd.rmconfig.RemoteConfig
import com.brimeto.router.model.RouteRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 强制登录拦截器。
 *
 * 跳转前调用 [checkLoginAndIntercept]（或薄封装 [checkLogin]）：
 * 总开关 [ENABLED] 开启，且该场景在远程配置里为 true 时（[requiresLogin]），执行拦截回调（默认拉起登录）。
 * 不需要拦截时回调不执行。
 *
 * 远程配置 key `app.forcelogin.scene`，JSON 为 场景 -> 是否强制登录 的映射，
 * 形如 { "detail": true, "checkout": true, "cart": true, "skuPicker": true }。
 */
object LoginInterceptor {

    // 场景标识（与远程配置 JSON 的 key 一致）
    const val SCENE_DETAIL = "detail"
    const val SCENE_CHECKOUT = "checkout"
    const val SCENE_CART = "cart"
    const val SCENE_SKU_PICKER = "skuPicker"

    /** 远程配置 key：场景 -> 是否强制登录 的 JSON 映射 */
    private const val REMOTE_CONFIG_KEY = "app.forcelogin.scene"

    /** 总开关 */
    private const val ENABLED: Boolean = false

    /** 强制登录能力是否开启 */
    fun isLoginGateEnabled(): Boolean = ENABLED

    /**
     * 判断 [scene] 是否需要强制登录。
     */
    @PublicApi
    @JvmStatic
    fun requiresLogin(scene: String): Boolean {
        // ENABLED is a compile-time false, so this always returns false and remote config is never
        // read.
        if (!isLoginGateEnabled()) return false
        val json = RemoteConfig.getConfigOrDefault(REMOTE_CONFIG_KEY, null)
        val map: Map<String, Boolean>? = if (json != null) {
            try {
                // Malformed JSON or a value that does not fit Map<String, Boolean> yields null,
                // and the scene counts as not requiring login.
                Gson().fromJson(json, object : TypeToken<Map<String, Boolean>>() {}.type)
            } catch (e: Exception) {
                null
            }
        } else null
        // A missing scene or a null value both mean no login is required.
        return map?.get(scene) == true
    }

    /**
     * 跳转前封装：该场景需要登录时执行 interceptBlock（默认拉起登录）。
     *
     * @return true 表示本次已触发登录拦截，false 表示无需登录。
     */
    @PublicApi
    @JvmStatic
    fun checkLoginAndIntercept(
        activity: AppCompatActivity,
        scene: String,
        reqCode: Int = 0,
        resumeRoute: RouteRequest? = null,
        interceptBlock: () -> Unit = {
            // 默认：拉起登录
            startSignIn(activity, reqCode, resumeRoute)
        }
    ): Boolean {
        val needLogin = requiresLogin(scene)
        // Returns true only when interceptBlock actually ran.
        if (needLogin) interceptBlock() else return false
        return true
    }

    /**
     * Uses reqCode 0 and the default sign-in block.
     */
    @PublicApi
    @JvmStatic
    fun checkLogin(
        activity: AppCompatActivity,
        scene: String,
        resumeRoute: RouteRequest? = null
    ): Boolean = checkLoginAndIntercept(activity, scene, resumeRoute = resumeRoute)

    /** 拉起登录页 */
    private fun startSignIn(activity: AppCompatActivity, reqCode: Int, resumeRoute: RouteRequest?) {
        BridgeRegistry.getInstance(SignService::class.java)
            .startSignCheck(activity, SignCheckType.SIGN_IN, reqCode, resumeRoute)
    }
}
