/*
 * Exposes a set of CachePolicy keys through one getter.
 */
package unnamed;

import java.util.Set;

public interface KeySetProvider extends ProviderBase {
    Set<CachePolicy> getKeys();
}
