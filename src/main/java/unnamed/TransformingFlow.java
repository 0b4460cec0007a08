/*
 * Collects the source flow through a JsonMappingCollector that wraps the downstream collector
 * together with the transform.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {
    public final Flow source;
    public final GestureStateHolder transform;

    public TransformingFlow(final SourceFlow source, final GestureStateHolder transform) {
        this.source = source;
        this.transform = transform;
    }
    @Override
    public final Object collect(final FlowCollector collector,  final Continuation continuation) {
        final Object result = this.source.collect(new JsonMappingCollector(collector, this.transform), continuation);
        // The suspension marker goes back unchanged so that the caller suspends; any other result
        // becomes Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
