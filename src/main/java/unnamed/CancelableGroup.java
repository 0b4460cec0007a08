/*
 * Groups cancelables so that one cancel marks the group cancelled, cancels each child in insertion
 * order and then empties the list. A later add clears the flag again. Every method locks on the
 * group itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CancelableGroup
        implements Cancelable {

    public final List<Cancelable> children = new ArrayList();

    public boolean cancelled;

    public synchronized void add(Cancelable cancelable) {
        children.add(cancelable);
        cancelled = false;
    }

    public synchronized int size() {
        return children.size();
    }

    @Override
    public synchronized void cancel() {
        cancelled = true;
        for (Cancelable cancelable: children) {
            cancelable.cancel();
        }
        children.clear();
    }

    @Override
    public synchronized boolean isCanceled() {
        return cancelled;
    }

}
