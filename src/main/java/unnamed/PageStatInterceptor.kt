/*
 * Times each OkHttp call and reports it to PerformanceReporter, tagged with the page that was
 * current in EventCenter when the call started. A successful response is reported with its
 * duration in milliseconds and its body length. An HTTP error is reported with its status code. A
 * thrown exception is reported with code -1003 unless the call was cancelled. The response is
 * returned unchanged, and each caught exception is rethrown.
 */
package unnamed

import com.fd.lib.eventcenter.EventCenter
import com.fd.lib.eventcenter.model.PageRecord
import okhttp3.Interceptor
import okhttp3.Response

class PageStatInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val urlString = request.url.toString()
    // Read before proceeding, so the recorded page is the one active when the request began, even
    // if the user navigates away during it.
    val pageRecord = EventCenter.getInstance().currentRecord

    // nanoTime is monotonic, so wall-clock changes do not skew the duration; currentTimeMillis is
    // used only for the event timestamp.
    val apiBeginNano = System.nanoTime()

    val response: Response = try {
      chain.proceed(request)
    } catch (e: Exception) {
      // 请求被主动取消时不上报
      if (!chain.call().isCanceled()) {
        // 上报接口失败
        PerformanceReporter.reportApiEvent(
          ImgStatData(
            reportType = NetStatKeys.sampleStat100,
            url = urlString,
            eventTs = System.currentTimeMillis().toString(),
            duration = 0,
            flow = 0,
            errorCode = -1003,
            errorMessage = e.message ?: "",
            pageName = pageRecord?.pageName,
            pageUrl = pageRecord?.pageUrl,
          ),
        )
      }

      throw e
    }

    // 上报接口成功
    if (response.isSuccessful) {
      // If building or sending the success report throws, the request is reported again as a -1003
      // failure before the exception is rethrown.
      try {
        reportSuccess(urlString, apiBeginNano, response, pageRecord)
      } catch (e: Exception) {
        // 请求被主动取消时不上报
        if (!chain.call().isCanceled()) {
          // 上报接口失败
          PerformanceReporter.reportApiEvent(
            ImgStatData(
              reportType = NetStatKeys.sampleStat100,
              url = urlString,
              eventTs = System.currentTimeMillis().toString(),
              duration = 0,
              flow = 0,
              errorCode = -1003,
              errorMessage = e.message ?: "",
              pageName = pageRecord?.pageName,
              pageUrl = pageRecord?.pageUrl,
            ),
          )
        }

        throw e
      }
    } else {
      try {
        PerformanceReporter.reportApiEvent(
          ImgStatData(
            reportType = NetStatKeys.sampleStat100,
            url = urlString,
            eventTs = System.currentTimeMillis().toString(),
            duration = 0,
            flow = 0,
            errorCode = response.code,
            errorMessage = "",
            pageName = pageRecord?.pageName,
            pageUrl = pageRecord?.pageUrl,
          ),
        )
      } catch (e: Exception) {
        // 请求被主动取消时不上报
        if (!chain.call().isCanceled()) {
          // 上报接口失败
          PerformanceReporter.reportApiEvent(
            ImgStatData(
              reportType = NetStatKeys.sampleStat100,
              url = urlString,
              eventTs = System.currentTimeMillis().toString(),
              duration = 0,
              flow = 0,
              errorCode = -1003,
              errorMessage = e.message ?: "",
              pageName = pageRecord?.pageName,
              pageUrl = pageRecord?.pageUrl,
            ),
          )
        }

        throw e
      }
    }

    return response
  }

  private fun reportSuccess(
    urlString: String,
    apiBeginNano: Long,
    response: Response,
    pageRecord: PageRecord?,
  ) {
    val pageName = pageRecord?.pageName
    val pageUrl = pageRecord?.pageUrl
    val reportTimeToChannel = System.currentTimeMillis().toString()
    // Converts nanoseconds to milliseconds by integer division; for example, 250,400,000 ns
    // becomes 250 ms.
    val requestTimeCost = (System.nanoTime() - apiBeginNano) / 1000000L
    // contentLength is -1 when the length is unknown, as with chunked transfer, and a missing body
    // also yields -1.
    val responseFlow = response.body?.contentLength() ?: -1L

    // As for the failure reports, the reporter's default (sampled, sent in batches) applies.
    PerformanceReporter.reportApiEvent(
      ImgStatData(
        reportType = NetStatKeys.sampleStat10,
        url = urlString,
        eventTs = reportTimeToChannel,
        duration = requestTimeCost,
        flow = responseFlow,
        pageName = pageName,
        pageUrl = pageUrl,
      ),
    )
  }

}
