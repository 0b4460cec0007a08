/*
 * Supplies the shared immutable empty set from Collections on each get call.
 */
package unnamed;

import java.util.Collections;

public final class EmptySetProvider implements ObjectProvider {
    @Override
    public final Object get() {
        return Collections.EMPTY_SET;
    }
}
