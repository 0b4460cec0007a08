/*
 * Flow that collects its upstream through a ForwardingFlowCollector wrapping the caller's
 * collector. When the upstream suspends, collect returns the suspension marker unchanged;
 * otherwise it returns Unit once collection completes.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class WrappedFlow implements Flow {

    public final Flow upstream;

    public WrappedFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Flow flow = this.upstream;
        Object collect = flow.collect(new ForwardingFlowCollector(collector), continuation);
        if (collect == CoroutineIntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
