/*
 * Rewrites CDN requests to the current candidate of the pool matched by the request's host, and
 * advances that pool's cursor when the failover engine reports a threshold. Candidates come from
 * DomainFailoverInjector.candidates over the pool's hosts, and rewrite uses the clamped cursor to
 * pick one. The injector and real-call paths then mirror the API interceptor. Unlike that
 * interceptor, the switch happens here by moving the shared cursor, so later requests for the pool
 * go to the next candidate. Requests with no matching pool keep their host and are not counted.
 */
package com.fd.lib.net.failover

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * CDN 主机切换拦截器。
 *
 * 说明：
 * - 根据已注册的 CDN host 改写请求域名
 * - 与 API 切换保持一致的失败计数/阈值逻辑
 */
class CdnHostFailoverInterceptor(
  context: Context
) : Interceptor {

  private val appCtx = context.applicationContext

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val currentHost = request.url.host
    // The pool is looked up by the original host, before any rewrite.
    val pool = DomainFailoverCdnRegistry.poolFor(currentHost)
    val type = pool?.type
    val candidates = DomainFailoverInjector.candidates(pool?.hosts ?: emptyList())
    val replaced = rewrite(request, pool, candidates)
    // All success and failure accounting is charged to the rewritten host, not the one the caller
    // asked for.
    val proceedHost = replaced.url.host
    when (val action = DomainFailoverInjector.maybeInject(replaced)) {
      is DomainFailoverInjector.InjectAction.InjectedResponse -> {
        handleResponse(type, pool, proceedHost, candidates, action.response, false)
        return action.response
      }

      is DomainFailoverInjector.InjectAction.Error -> {
        handleException(type, pool, proceedHost, candidates, false)
        throw action.error
      }

      DomainFailoverInjector.InjectAction.Canceled -> {
        handleException(type, pool, proceedHost, candidates, true)
        error("domain failover inject cancel")
      }

      DomainFailoverInjector.InjectAction.None -> Unit
    }

    return try {
      chain.proceed(replaced).also { response ->
        handleResponse(
          type = type,
          pool = pool,
          proceedHost = proceedHost,
          candidates = candidates,
          response = response,
          canceled = chain.call().isCanceled()
        )
      }
    } catch (e: Exception) {
      handleException(type, pool, proceedHost, candidates, chain.call().isCanceled())
      throw e
    }
  }

  // 当本次异常时处理
  private fun handleException(
    type: String?,
    pool: CdnPool?,
    proceedHost: String,
    candidates: List<String>,
    canceled: Boolean
  ) {
    // Without a pool or type there is no counter to update, so failures are ignored.
    if (pool == null || type == null) return
    applyFailure(
      type = type,
      pool = pool,
      proceedHost = proceedHost,
      candidates = candidates,
      snapshot = DomainFailoverPolicy.snapshot(
        canceled = canceled || DomainFailoverInjector.forceCanceled(),
        responseCode = null,
        hasResponse = false
      )
    )
  }

  // 处理响应结果
  private fun handleResponse(
    type: String?,
    pool: CdnPool?,
    proceedHost: String,
    candidates: List<String>,
    response: Response,
    canceled: Boolean
  ) {
    if (pool == null || type == null) return
    if (response.isSuccessful && !canceled && !DomainFailoverInjector.forceCanceled()) {
      val isMaster = pool.isMasterHost(proceedHost)
      // Each candidate host has its own counter inside the pool, so failures on one CDN host don't
      // add to another.
      DomainFailoverEngine.onSuccess(type, proceedHost, isMaster, pool.counterFor(proceedHost))
      return
    }
    applyFailure(
      type = type,
      pool = pool,
      proceedHost = proceedHost,
      candidates = candidates,
      snapshot = DomainFailoverPolicy.snapshot(
        canceled = canceled || DomainFailoverInjector.forceCanceled(),
        responseCode = response.code,
        hasResponse = true
      )
    )
  }

  // 统一应用失败状态机并在命中阈值后切换 CDN
  private fun applyFailure(
    type: String,
    pool: CdnPool,
    proceedHost: String,
    candidates: List<String>,
    snapshot: FailureSnapshot
  ) {
    val env = DomainFailoverEngine.env(
      context = appCtx,
      rollEnabled = true,
      candidates = candidates,
      networkOverrideDisabled = DomainFailoverInjector.forceOffline()
    )
    val counter = pool.counterFor(proceedHost)
    val decision = DomainFailoverEngine.onFailure(
      type = type,
      host = proceedHost,
      snapshot = snapshot,
      env = env,
      counter = counter
    )
    if (!decision.shouldRoll) return
    // A single candidate leaves nowhere to roll.
    if (candidates.size <= 1) return
    val size = candidates.size
    // A cursor outside the list is read as 0, the same clamp used by rewrite and currentCandidate.
    val idx = pool.cursor.get().let { if (it < 0 || it >= size) 0 else it }
    // Only roll when the cursor still points at the host that failed.
    if ((DomainFailoverDefines.parseHost(candidates[idx]) ?: proceedHost) != proceedHost) return
    // With three candidates and idx 2, next wraps to 0.
    val next = (idx + 1) % size
    val plainHost = DomainFailoverDefines.parseHost(candidates[next]) ?: proceedHost
    if (proceedHost == plainHost) return
    // From here on, rewrite sends every request for this pool to candidates[next].
    pool.cursor.set(next)
    DomainFailoverProbe.recordRoll(
      type,
      proceedHost,
      plainHost,
      "fail_threshold",
      next == 0,
      next,
      (size - next - 1).coerceAtLeast(0),
      decision.failCount,
      next == 0
    )
  }

  // 将请求中的域名替换为候选地址（仅替换 host 与端口）
  private fun rewrite(request: Request, pool: CdnPool?, candidates: List<String>): Request {
    if (pool == null || candidates.isEmpty()) {
      return request
    }
    val size = candidates.size
    val idx = pool.cursor.get().let { if (it < 0 || it >= size) 0 else it }
    val host = candidates[idx]
    val builder = request.url.newBuilder()
    // If parseHost returns null, the original host is kept.
    DomainFailoverDefines.parseHost(host)?.let { builder.host(it) }
    val port = DomainFailoverDefines.parsePort(host, request.url.port)
    // The port changes only for candidates that contain ":"; for example "cdn2:8080" sets 8080,
    // and a bare host keeps the request's port.
    if (host.contains(":")) {
      builder.port(port)
    }
    // Only the URL is replaced; the method, headers, body and tags are kept.
    return request.newBuilder().url(builder.build()).build()
  }
}
