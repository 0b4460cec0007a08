/*
 * Other values return without calling downstream, while SUCCESS suspends until the downstream emit
 * returns.
 */
package unnamed

import com.aldabex.mobile.fortersdk.O4
import kotlinx.coroutines.flow.FlowCollector

// 只把 SUCCESS 转发给下游
class SuccessFilteringCollector(
    val downstream: FlowCollector<O4>
) : FlowCollector<O4> {

    override suspend fun emit(value: O4) {
        if (value == O4.SUCCESS) {
            downstream.emit(value)
        }
    }
}
