/*
 * Counts how often each int key occurs, using a HashMap, and reports every key that shares the
 * highest count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class FrequencyCounter {
    public final Map<Integer, Integer> counts = new HashMap();

    public final Integer getCount(int key) {
        // Returns null for a key that has never been incremented.
        return this.counts.get(Integer.valueOf(key));
    }

    public final int[] getMostFrequent() {
        Collection arrayList = new ArrayList();
        // Any count of 0 or more beats -1, so the first entry always sets the maximum. For
        // example, counts {3:2, 5:4, 7:4} give the keys 5 and 7, in map iteration order, and an
        // empty map gives an empty array.
        int i = -1;
        for (Map.Entry<Integer, Integer> entry : this.counts.entrySet()) {
            if (entry.getValue().intValue() > i) {
                i = entry.getValue().intValue();
                // A new maximum discards the keys collected for the lower count.
                arrayList.clear();
                arrayList.add(entry.getKey());
            } else if (entry.getValue().intValue() == i) {
                arrayList.add(entry.getKey());
            }
        }
        return IntArrays.toIntArray(arrayList);
    }

    public final void increment(int key) {
        Map<Integer, Integer> map = this.counts;
        Integer num = map.get(Integer.valueOf(key));
        // An absent key starts from 0, so its first increment stores 1.
        if (num == null) {
            num = 0;
        }
        map.put(Integer.valueOf(key), Integer.valueOf(num.intValue() + 1));
    }
}
