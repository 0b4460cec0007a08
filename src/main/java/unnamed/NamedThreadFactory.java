/*
 * Creates threads that each take the given Runnable and the same name, used as is with no counter
 * appended.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String namePrefix;

    public NamedThreadFactory(String namePrefix) {
        if (namePrefix == null) {
            throw new NullPointerException();
        }

        this.namePrefix = namePrefix;
    }

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, namePrefix);
    }
}
