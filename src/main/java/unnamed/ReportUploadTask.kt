package unnamed

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.stat.ReportApi
import com.brimeto.android.di.service.store.LocalReportParam
import java.util.concurrent.atomic.AtomicInteger

/**
 * Uploads the given reports; failed uploads are retried up to two times
 * before the reports are handed to [PerformanceReporter].
 */
class ReportUploadTask(data: List<LocalReportProvider>) : Runnable {
    private val reports = data
    /**
     * The same instance is resubmitted on retry, so this count persists across runs.
     */
    private val retryCount = AtomicInteger(0)
    override fun run() {
        try {
            if (reports.isNotEmpty()) {
                // to upload api
                val result = ServiceProvider.client.createApi(
                    ServiceProvider.envType,
                    ServiceProvider.getDomainConfig(ReportApi::class.java),
                    ReportApi::class.java
                ).reportError(reports.map {
                    it.getLocalReportParam()
                })
                // when failed retry
                if (!result.isStatusSuccess()) {
                    // This result code means no retry: the reports are saved at once.
                    if (result.code == ResultCodes3.maxCount) { // give up upload
                        PerformanceReporter.saveReports(reports)
                    } else { // retry 2 times
                        // Once the count reaches 2, the reports are saved instead of resubmitted.
                        if (retryCount.get() < 2) {
                            TaskExecutors.getInstance().networkIO.execute(this)
                        } else {
                            PerformanceReporter.saveReports(reports)

                        }
                    }
                } else {
                    // the uploaded reports that came from the local box (they have a row id) leave it
                    BoxStoreProvider.getBoxStore().boxFor(LocalReportParam::class.java).remove(
                        reports.map {
                            it.getLocalReportParam()
                        }.filter { bean ->
                            bean._id > 0
                        }
                    )
                }
                // Incremented after every run with reports, whether it succeeded or failed.
                retryCount.incrementAndGet()
            }

        } catch (e: Exception) {
            // A thrown exception is printed and the reports are saved.
            e.printStackTrace()
            runCatching { PerformanceReporter.saveReports(reports) }
        }
    }

}
