package unnamed

import com.aldabex.mobile.fortersdk.O4
import kotlinx.coroutines.flow.FlowCollector

internal class NullFilteringCollector(
    private val downstream: FlowCollector<O4>,
    private val source: FilterSource,
) : FlowCollector<O4> {
    // Passes values on only while the source holds a current value.
    override suspend fun emit(value: O4) {
        // Checked on every emit. Values that arrive while current is null are dropped, not held
        // for later.
        if (source.current != null) {
            downstream.emit(value)
        }
    }
}
