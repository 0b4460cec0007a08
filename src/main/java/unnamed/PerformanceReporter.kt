package unnamed

import com.brimeto.android.di.service.store.LocalReportParam
import com.drabebex.android.base.netclient.util.GsonHolder
import kotlin.random.Random

/**
 * The app's performance and error reports (each a [StatTypeProvider], whose type gives its key and
 * its sampling rate in percent). A report is kept when forced or when it falls within its rate; kept reports go to the server in
 * batches of [BATCH_SIZE] through [ReportUploadTask], a forced one at once, and whatever is pending
 * when the app goes to the background ([stop]). Reports that cannot be uploaded are kept in the
 * local box ([saveReports]) and go with the first upload after the next [start].
 */
object PerformanceReporter : ApiEventReporter {

    private const val BATCH_SIZE = 20

    @JvmField
    val instance: PerformanceReporter = this

    /** Where the launch timings are reported. */
    @JvmField
    val primaryPopInfo: ApiEventReporter = this

    private val pending = ArrayList<LocalReportProvider>()

    /** Sends the reports that earlier runs could not upload. */
    @JvmStatic
    fun start() {
        TaskExecutors.getInstance().diskIO.execute {
            val stored = BoxStoreProvider.getBoxStore().boxFor(LocalReportParam::class.java).all
            if (stored.isNotEmpty()) upload(stored)
        }
    }

    /** Uploads what is pending. */
    @JvmStatic
    fun stop() {
        upload(synchronized(pending) { drain() })
    }

    @JvmStatic
    fun report(data: StatTypeProvider, force: Boolean) = reportApiEvent(data, force)

    override fun reportApiEvent(data: StatTypeProvider, force: Boolean) {
        val type = data.type()
        if (!force && Random.nextFloat() * 100 >= type.defaultRate) return
        val report = LocalReportParam(data = GsonHolder.getGson().toJsonTree(data), what = type.key)
        val batch = synchronized(pending) {
            pending.add(report)
            if (force || pending.size >= BATCH_SIZE) drain() else emptyList()
        }
        upload(batch)
    }

    /** Keeps reports that could not be uploaded for a later run. */
    @JvmStatic
    fun saveReports(reports: List<LocalReportProvider>) {
        BoxStoreProvider.getBoxStore().boxFor(LocalReportParam::class.java).put(reports.map { it.getLocalReportParam() })
    }

    private fun drain(): List<LocalReportProvider> = ArrayList(pending).also { pending.clear() }

    private fun upload(reports: List<LocalReportProvider>) {
        if (reports.isNotEmpty()) TaskExecutors.getInstance().networkIO.execute(ReportUploadTask(reports))
    }
}
