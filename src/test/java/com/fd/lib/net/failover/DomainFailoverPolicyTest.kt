/*
 * Covers two pure functions. snapshot turns a finished request's canceled flag, response code and
 * whether it got a response into a FailureSnapshot. gateFor weighs that snapshot against a
 * DomainFailoverEnv and picks a gate. The open environment lets a relevant failure through, and
 * each case copies it with one flag changed, so one reason at a time is seen.
 */
package com.fd.lib.net.failover

import org.junit.Assert.assertEquals
import org.junit.Test

class DomainFailoverPolicyTest {
    private val open = DomainFailoverEnv(
        networkDisabled = false, rollEnabled = true, hasDomainList = true, hasAlternativeDomain = true
    )

    @Test
    fun snapshotsTellCanceledFromUnansweredFromHttpFailures() {
        // With no response, both codes hold the sentinel -99999 and the error is filed under
        // okhttp.
        assertEquals(
            FailureSnapshot(canceled = false, httpStatus = -99999, errCode = -99999, errDomain = "okhttp"),
            DomainFailoverPolicy.snapshot(canceled = false, responseCode = null, hasResponse = false)
        )
        // Canceled wins over the response: the 503 status is kept, but the error code becomes -999
        // under okhttp.
        assertEquals(
            FailureSnapshot(canceled = true, httpStatus = 503, errCode = -999, errDomain = "okhttp"),
            DomainFailoverPolicy.snapshot(canceled = true, responseCode = 503, hasResponse = true)
        )
        // An answered failure copies its status into the error code and is filed under http.
        assertEquals(
            FailureSnapshot(canceled = false, httpStatus = 503, errCode = 503, errDomain = "http"),
            DomainFailoverPolicy.snapshot(canceled = false, responseCode = 503, hasResponse = true)
        )
    }

    @Test
    fun onlyRelevantFailuresWithSomewhereToRollPassTheGate() {
        val http503 = DomainFailoverPolicy.snapshot(canceled = false, responseCode = 503, hasResponse = true)
        val http400 = DomainFailoverPolicy.snapshot(canceled = false, responseCode = 400, hasResponse = true)
        val canceled = DomainFailoverPolicy.snapshot(canceled = true, responseCode = null, hasResponse = false)

        // None means a 503 may roll over to another domain.
        assertEquals(DomainFailGate.None, DomainFailoverPolicy.gateFor(http503, open))
        // Irrelevant errors are told apart first, even with the network down.
        assertEquals(DomainFailGate.IrrelevantError, DomainFailoverPolicy.gateFor(http400, open.copy(networkDisabled = true)))
        // A canceled request is irrelevant as well, even in the open environment.
        assertEquals(DomainFailGate.IrrelevantError, DomainFailoverPolicy.gateFor(canceled, open))
        // Once a failure is relevant, a disabled network, rolling turned off and no alternative
        // domain each close the gate with their own reason.
        assertEquals(DomainFailGate.NetworkDisable, DomainFailoverPolicy.gateFor(http503, open.copy(networkDisabled = true)))
        assertEquals(DomainFailGate.RollDisabled, DomainFailoverPolicy.gateFor(http503, open.copy(rollEnabled = false)))
        assertEquals(DomainFailGate.Degenerate, DomainFailoverPolicy.gateFor(http503, open.copy(hasAlternativeDomain = false)))
    }
}
