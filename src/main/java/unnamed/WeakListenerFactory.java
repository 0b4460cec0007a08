/*
 * Creates a WeakListener from a binding, a local field id and a reference queue of bindings; its
 * use is restricted to the library group.
 */
package unnamed;

import androidx.annotation.RestrictTo;
import androidx.databinding.ViewDataBinding;

import java.lang.ref.ReferenceQueue;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface WeakListenerFactory {
    WeakListener create(ViewDataBinding binding, int localFieldId, ReferenceQueue<ViewDataBinding> referenceQueue);
}
