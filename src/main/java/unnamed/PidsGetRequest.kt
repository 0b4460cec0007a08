/*
 * Builds a pid lookup request. For pids [3, 7] and version 1 the key ends ".mget@1" and the
 * parameter is pids "3,7"; a single pid uses ".get" and "pid".
 */
package unnamed

import com.brimeto.android.net.dsl.params.DwpDomain

internal class PidsGetRequest(
    pids: IntArray,
    version: Int = 1
) : BaseRequest(
    dwpKey = DwpDomain.CHEETAH.dwpKey +
            (if (pids.size > 1) ".mget" else ".get").let {
                "$it@$version"
            },
    params = mapOf(
        (if (pids.size > 1) "pids" else "pid") to pids.joinToString(",") { "$it" }

    )
)
