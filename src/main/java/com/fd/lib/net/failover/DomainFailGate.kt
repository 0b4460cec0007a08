/*
 * Returned by DomainFailoverEngine.onFailure; any value but None leaves the counter unchanged.
 */
package com.fd.lib.net.failover

/** 失败未被计数的原因；None 表示本次失败计入计数。 */
enum class DomainFailGate {
    None,
    NetworkDisable,
    RollDisabled,
    Degenerate,
    Cooling,
    DwpEarlyReturn,
    IrrelevantError,
}
