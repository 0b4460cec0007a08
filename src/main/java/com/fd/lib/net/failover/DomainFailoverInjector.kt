/*
 * Holds a test-only fault-injection switch and mode in the key-value store and turns them into
 * per-request actions. maybeInject maps the stored mode to a fake HTTP response, an exception, a
 * cancel marker or no action. forceOffline, forceSingleHost, forceCanceled and candidates let
 * other code react to the same mode. Every setter and getter first checks that the gateway
 * environment is test or dev, so elsewhere writes are dropped and reads report disabled and NONE.
 * The stored mode only takes effect while the enable flag is true.
 */
package com.fd.lib.net.failover

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import unnamed.AppContext
import unnamed.GatewayEnvChecker
import unnamed.KeyValueStore
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * 测试环境域名转移注入（仅在允许的环境生效）
 * - 模式切换：setMode(Mode.TIMEOUT/HTTP_400/...)
 * - 总开关：setEnabled(true/false)
 */
object DomainFailoverInjector {
    /**
     * SINGLE_HOST produces no action in maybeInject; its only effect is trimming the list in
     * candidates.
     */
    enum class Mode {
        NONE,
        HTTP_400,
        HTTP_403,
        TIMEOUT,
        CANCEL,
        OFFLINE,

        // 候选 host 只保留 1 个
        SINGLE_HOST,
    }

    /**
     * Result of maybeInject; None means the request goes ahead normally.
     */
    sealed class InjectAction {
        object None : InjectAction()
        class InjectedResponse(val response: Response) : InjectAction()
        class Error(val error: Exception) : InjectAction()
        object Canceled : InjectAction()
    }

    private const val SP_ENABLE = "domain_failover_inject_enable"
    private const val SP_MODE = "domain_failover_inject_mode"

    fun isEnvAllowed(): Boolean = GatewayEnvChecker.isGwTest() || GatewayEnvChecker.isGwDev()

    /**
     * Reports false outside test or dev even if true was stored earlier; a failed read falls back
     * to false through spBoolean.
     */
    fun isEnabled(): Boolean {
        if (!isEnvAllowed()) return false
        return spBoolean(SP_ENABLE, false)
    }

    fun setEnabled(enabled: Boolean) {
        if (!isEnvAllowed()) return
        KeyValueStore.SampleRateConfig.putBoolean(SP_ENABLE, enabled, AppContext.getContext())
    }

    /**
     * A stored name that no constant matches makes valueOf throw, so the result falls back to NONE
     * instead of crashing.
     */
    fun mode(): Mode {
        if (!isEnabled()) return Mode.NONE
        val raw = KeyValueStore.SampleRateConfig.getString(SP_MODE, Mode.NONE.name, AppContext.getContext())
        return try {
            Mode.valueOf(raw)
        } catch (_: Exception) {
            Mode.NONE
        }
    }

    fun setMode(mode: Mode) {
        if (!isEnvAllowed()) return
        KeyValueStore.SampleRateConfig.putString(SP_MODE, mode.name, AppContext.getContext())
    }

    /**
     * 检查是否应该注入错误
     */
    fun maybeInject(request: Request): InjectAction {
        if (!isEnabled()) return InjectAction.None
        return when (mode()) {
            Mode.CANCEL -> InjectAction.Canceled
            Mode.HTTP_400 -> InjectAction.InjectedResponse(fakeResponse(request, 400))
            Mode.HTTP_403 -> InjectAction.InjectedResponse(fakeResponse(request, 403))
            Mode.TIMEOUT -> InjectAction.Error(SocketTimeoutException("domain failover inject timeout"))
            Mode.OFFLINE -> InjectAction.Error(IOException("domain failover inject offline"))
            Mode.SINGLE_HOST,
            Mode.NONE -> InjectAction.None
        }
    }

    fun forceOffline(): Boolean = isEnabled() && mode() == Mode.OFFLINE

    fun forceSingleHost(): Boolean = isEnabled() && mode() == Mode.SINGLE_HOST

    fun forceCanceled(): Boolean = isEnabled() && mode() == Mode.CANCEL

    /**
     * 轮转开关：注入开启时也允许轮转
     */
    fun apiRollEnabled(backupDomainEnable: Boolean): Boolean {
        // Rolling is allowed when backup domains are enabled or injection is on, so injected
        // failures can exercise rotation without backup configuration.
        return backupDomainEnable || isEnabled()
    }

    /**
     * Example: with SINGLE_HOST active, ["a", "b", "c"] becomes ["a"] and an empty list stays
     * empty; in any other mode the list is returned unchanged.
     */
    fun candidates(list: List<String>): List<String> {
        if (!forceSingleHost()) return list
        return list.take(1)
    }

    /**
     * The response carries the original request, an empty text/plain body and the message
     * "injected", so callers handle it like a real reply with that status.
     */
    private fun fakeResponse(request: Request, code: Int): Response {
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(code)
            .message("injected")
            .body("".toResponseBody("text/plain".toMediaTypeOrNull()))
            .build()
    }

    /**
     * Any exception from the store yields the default.
     */
    private fun spBoolean(key: String, default: Boolean): Boolean {
        return try {
            KeyValueStore.SampleRateConfig.getBoolean(AppContext.getContext(), key, default)
        } catch (_: Exception) {
            default
        }
    }
}
