/*
 * Records the ids of a list's last and first entries, and both are null when the list is empty.
 * For example, ids 7, 5, 3 give lastId 3 and firstId 7.
 */
package unnamed;

import java.util.List;

public class IdRange {
    public final Long lastId;
    public final Long firstId;

    public IdRange(List<? extends Entity2> list) {
        this.lastId = list.size() > 0 ? Long.valueOf(list.get(list.size()-1).getId()) : null;
        this.firstId = list.size() > 0 ? Long.valueOf(list.get(0).getId()) : null;
    }

    public IdRange(Long last, Long first) {
        this.lastId = last;
        this.firstId = first;
    }
}
