/*
 * Contract for anything able to supply a LocalReportParam on request.
 */
package unnamed

import com.brimeto.android.di.service.store.LocalReportParam

interface LocalReportProvider {
    fun getLocalReportParam(): LocalReportParam
}
