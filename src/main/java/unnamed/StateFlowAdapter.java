/*
 * Exposes a MutableStateFlow as a plain Flow, passing each collector through a CollectorWrapper
 * before upstream collection.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateFlowAdapter implements Flow {
  
  public final Flow upstream;
  
  public StateFlowAdapter(MutableStateFlow upstream) {
    this.upstream = upstream;
  }
  
  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    Object result = this.upstream.collect(new CollectorWrapper(collector), continuation);
    // Passes the suspension marker through so the caller suspends; any other result means
    // collection finished, and Unit is returned.
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }
}
