/*
 * An OkHttp interceptor that counts API request failures per host and port and, when the failover
 * engine decides a threshold is reached, tells the request's listener to move to the next
 * candidate host. Requests whose tag yields no type name pass straight through. Before the real
 * call, DomainFailoverInjector may supply a response, an error or a cancel, and these go through
 * the same bookkeeping as real outcomes. Successes go to DomainFailoverEngine.onSuccess. Failures
 * become a FailureSnapshot that applyFailure hands to DomainFailoverEngine.onFailure, and roll
 * runs only when the decision says shouldRoll. counterMap is shared by every request through this
 * interceptor instance.
 */
package com.fd.lib.net.failover

import android.content.Context
import com.brimeto.android.di.service.client.ServiceConfig
import unnamed.ApiHostProvider
import unnamed.HostFailureListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * API 主机切换拦截器。
 *
 * 核心流程：
 * 1) 读取请求类型（通过 [HostFailureListener] 注入）
 * 2) 判断失败快照（异常/非 2xx）
 * 3) 失败累计达到阈值时触发切换
 * 4) 成功时通知引擎
 */
class ApiHostFailoverInterceptor(
  context: Context
) : Interceptor {

  private val appCtx = context.applicationContext
  /**
   * One counter per "host:port" key, created on first use and never removed, so counts survive
   * across requests.
   */
  private val counterMap = ConcurrentHashMap<String, AtomicInteger>()

  override fun intercept(chain: Interceptor.Chain): Response {
    // 读取请求标签（类型 + hostFailedListener）
    val request = chain.request()
    // The tag is stored under the HostFailureListener class key but cast to ApiHostProvider; a
    // missing tag or a tag of another type gives null.
    val tag = request.tag(HostFailureListener::class.java) as? ApiHostProvider
    // When no type name resolves, the request proceeds unchanged and nothing is counted.
    val type = DomainFailoverDefines.typeNameOf(tag?.retrofitType)
      ?: return chain.proceed(request)
    val host = request.url.host
    val port = request.url.port
    val scheme = request.url.scheme
    // HttpUrl always reports a port, so an https URL without an explicit port gives a key such as
    // "host:443".
    val hostKey = "$host:$port"
    // The ConcurrentMap form of getOrPut stores the counter atomically, so concurrent calls for
    // the same key share one AtomicInteger.
    val counter = counterMap.getOrPut(hostKey) { AtomicInteger(0) }
    val candidates = DomainConfigFailoverWrapper.candidatesOf(tag)
    when (val action = DomainFailoverInjector.maybeInject(request)) {
      is DomainFailoverInjector.InjectAction.InjectedResponse -> {
        handleResponse(type, host, scheme, port, tag, candidates, counter, action.response, false)
        return action.response
      }

      is DomainFailoverInjector.InjectAction.Error -> {
        handleException(type, host, scheme, port, tag, candidates, counter, false)
        throw action.error
      }

      DomainFailoverInjector.InjectAction.Canceled -> {
        handleException(type, host, scheme, port, tag, candidates, counter, true)
        // error() throws IllegalStateException after the cancel has been recorded as a failure.
        error("domain failover inject cancel")
      }

      DomainFailoverInjector.InjectAction.None -> Unit
    }

    return try {
      chain.proceed(request).also { response ->
        handleResponse(
          type = type,
          host = host,
          scheme = scheme,
          port = port,
          handler = tag,
          candidates = candidates,
          counter = counter,
          response = response,
          canceled = chain.call().isCanceled()
        )
      }
    } catch (e: Exception) {
      // Only Exception subclasses are counted; the original exception is rethrown unchanged.
      handleException(type, host, scheme, port, tag, candidates, counter, chain.call().isCanceled())
      throw e
    }
  }

  // 处理异常失败
  private fun handleException(
    type: String,
    host: String,
    scheme: String,
    port: Int,
    handler: HostFailureListener?,
    candidates: List<String>,
    counter: AtomicInteger,
    canceled: Boolean
  ) {
    applyFailure(
      type = type,
      host = host,
      scheme = scheme,
      port = port,
      handler = handler,
      candidates = candidates,
      counter = counter,
      snapshot = DomainFailoverPolicy.snapshot(
        canceled = canceled || DomainFailoverInjector.forceCanceled(),
        responseCode = null,
        hasResponse = false
      )
    )
  }

  // 处理 HTTP 响应结果，构建失败快照后统一走状态机
  private fun handleResponse(
    type: String,
    host: String,
    scheme: String,
    port: Int,
    handler: HostFailureListener?,
    candidates: List<String>,
    counter: AtomicInteger,
    response: Response,
    canceled: Boolean
  ) {
    // Success needs a code in 200..299, no cancel, and no forced cancel from the injector; any
    // other code, such as 304 or 500, becomes a failure snapshot.
    if (response.isSuccessful && !canceled && !DomainFailoverInjector.forceCanceled()) {
      // Master means the host of the first candidate; the port is not compared.
      val isMaster = isMasterHost(candidates, host)
      DomainFailoverEngine.onSuccess(type, host, isMaster, counter)
      return
    }
    applyFailure(
      type = type,
      host = host,
      scheme = scheme,
      port = port,
      handler = handler,
      candidates = candidates,
      counter = counter,
      snapshot = DomainFailoverPolicy.snapshot(
        canceled = canceled || DomainFailoverInjector.forceCanceled(),
        responseCode = response.code,
        hasResponse = true
      )
    )
  }

  // 统一应用失败状态机；命中阈值后再执行切换动作。
  private fun applyFailure(
    type: String,
    host: String,
    scheme: String,
    port: Int,
    handler: HostFailureListener?,
    candidates: List<String>,
    counter: AtomicInteger,
    snapshot: FailureSnapshot
  ) {
    // The environment is rebuilt on every failure, so changes to
    // ServiceConfig.isBackupDomainEnabled or to the forced offline flag apply at once.
    val env = DomainFailoverEngine.env(
      context = appCtx,
      rollEnabled = DomainFailoverInjector.apiRollEnabled(ServiceConfig.isBackupDomainEnabled),
      candidates = candidates,
      networkOverrideDisabled = DomainFailoverInjector.forceOffline()
    )
    val decision = DomainFailoverEngine.onFailure(
      type = type,
      host = host,
      snapshot = snapshot,
      env = env,
      counter = counter
    )
    // Counting and thresholds live in the engine; here only a positive shouldRoll triggers a
    // switch.
    if (!decision.shouldRoll) return
    roll(type, host, scheme, port, handler, candidates, decision.failCount, "fail_threshold")
  }

  companion object {
    // 当前 host 在候选列表中的下标；未找到时返回 -1
    fun indexOfHost(
      candidates: List<String>,
      host: String,
      port: Int,
      scheme: String
    ): Int {
      // Any scheme other than "https" falls back to port 80 for candidates that don't state a
      // port.
      val defaultPort = if (scheme == "https") 443 else 80
      // Both host and port must match, so the same host on a different port returns -1.
      return candidates.indexOfFirst {
        DomainFailoverDefines.parseHost(it) == host &&
          DomainFailoverDefines.parsePort(it, defaultPort) == port
      }
    }

    fun isMasterHost(candidates: List<String>, host: String?): Boolean {
      val master = DomainFailoverDefines.parseHost(candidates.firstOrNull())
      // A null host is never master.
      return host != null && host == master
    }

    // 构建下一个候选地址并通知调用方切换。
    fun roll(
      type: String?,
      host: String,
      scheme: String,
      port: Int,
      handler: HostFailureListener?,
      candidates: List<String>,
      failCount: Int,
      reason: String
    ) {
      // Nothing happens without a listener, a type, and at least two candidates.
      if (handler == null || type == null || candidates.size <= 1) return
      // An unknown host is treated as index 0, so the roll goes to candidate 1. With three
      // candidates and the host at index 2, next wraps to 0.
      val index = indexOfHost(candidates, host, port, scheme).let { if (it < 0) 0 else it }
      val next = (index + 1) % candidates.size
      val targetHost = DomainFailoverDefines.parseHost(candidates[next]) ?: host
      // 目标与当前一致则不切换
      if (host == targetHost) return
      DomainFailoverLastOutcome.markRolled(type, host)
      // The listener gets the failed scheme, host and port; choosing and applying the new host is
      // left to it.
      DomainRollDispatch.advanceCursor {
        handler.onHostFailed(scheme, host, port)
      }
      // next == 0 marks a wrap back to the first candidate; the remaining count for size 3 and
      // next 1 is 1.
      DomainFailoverProbe.recordRoll(
        type,
        host,
        targetHost,
        reason,
        next == 0,
        next,
        (candidates.size - next - 1).coerceAtLeast(0),
        failCount,
        next == 0
      )
    }
  }
}
