/*
 * Supplies a map of headers. EMPTY always returns an immutable empty map, and DEFAULT is built by
 * the DefaultHeaders builder.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public interface HeadersProvider {

    @Deprecated
    HeadersProvider EMPTY = new HeadersProvider() {
        @Override
        public Map<String, String> getHeaders() {
            return Collections.emptyMap();
        }
    };

    HeadersProvider DEFAULT = new DefaultHeaders.Builder().build();

    Map<String, String> getHeaders();
}
