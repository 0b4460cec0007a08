/*
 * Declares a single method that returns the StatType an implementer reports.
 */
package unnamed

import com.drabebex.android.base.netclient.stat.StatType

interface StatTypeProvider {
    fun type(): StatType

}
