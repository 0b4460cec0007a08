/*
 * Two shared raw-typed transformers: IDENTITY returns its argument unchanged, and EMPTY ignores it
 * and returns the shared immutable Collections.EMPTY_LIST.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class ListTransforms {
    public static final ListTransformer IDENTITY = new ListTransformer() {
        @Override
        public List apply(List list) {
            return list;
        }
    };
    public static final ListTransformer EMPTY = new ListTransformer() {
        @Override
        public List apply(List list) {
            return Collections.EMPTY_LIST;
        }
    };
}
