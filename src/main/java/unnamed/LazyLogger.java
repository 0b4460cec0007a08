/*
 * Creates the java.util.logging Logger for the owner class's name only on the first getLogger
 * call. It uses double-checked locking on a volatile field, so later calls skip the lock.
 */
package unnamed;

import java.util.logging.Logger;

@ApiAnnotation
@NonNullByDefault
public final class LazyLogger {

    public final Object lock = new Object();
    public final String name;
    public volatile Logger logger;

    public LazyLogger(Class<?> ownerOfLogger) {
        this.name = ownerOfLogger.getName();
    }

    public Logger getLogger() {
        Logger local = logger;
        if (local != null) {
            return local;
        }
        synchronized (lock) {
            local = logger;
            return (local != null) ? local : (logger = Logger.getLogger(name));
        }
    }
}
