/*
 * Set of primitive longs using separate chaining. A key's bucket comes from XOR-ing its high and
 * low halves, clearing the sign bit and taking the remainder by capacity; each bucket holds a
 * singly linked Node chain with the newest at the head. add doubles the capacity once size exceeds
 * threshold, while remove never shrinks it. The static factories return a subclass that
 * synchronizes every operation except setLoadFactor and getSize; the base class uses no locking.
 */
package unnamed;

import java.util.Arrays;

public class LongHashSet {

    public static final int DEFAULT_CAPACITY = 16;

    public volatile int size;

    public int capacity;

    public int threshold;

    public Node[] buckets;

    /**
     * Above 1, so chains average more than one node before growth; with 16 buckets the threshold
     * is (int)(16 * 1.3 + 0.5) = 21.
     */
    public volatile float loadFactor = 1.3f;

    public static LongHashSet create() {
        return new SynchronizedLongHashSet(DEFAULT_CAPACITY);
    }

    public static LongHashSet withCapacity(int capacity) {
        return new SynchronizedLongHashSet(capacity);
    }

    public LongHashSet() {
        this(DEFAULT_CAPACITY);
    }

    public LongHashSet(int capacity) {
        this.capacity = capacity;
        // The threshold is derived here and in rehash, so setLoadFactor takes effect only at the
        // next rehash.
        this.threshold = (int) (capacity * loadFactor + 0.5f);
        buckets = new Node[capacity];
    }

    public boolean add(long key) {
        // Capacity must be positive or the remainder throws. Example: key 5 gives 5 ^ 0 = 5 and
        // bucket 5 of 16; key -1 gives -1 ^ -1 = 0 and bucket 0.
        int index = (((int) key ^ (int) (key >>> 32)) & 0x7FFFFFFF) % capacity;

        Node node = buckets[index];

        Node head = node;

        // A duplicate returns false and leaves the set unchanged.
        for (; node != null; node = node.next)
            if (node.key == key) return false;

        buckets[index] = new Node(key, head);
        ++size;

        // With 16 buckets, the 22nd distinct key exceeds 21 and the table grows to 32 buckets with
        // threshold 42.
        if (size > threshold) rehash(capacity * 2);

        return true;
    }

    public void clear() {
        // Keeps the bucket array at its current capacity.
        size = 0;
        Arrays.fill(buckets, null);
    }

    public boolean contains(long key) {
        int index = (((int) key ^ (int) (key >>> 32)) & 0x7FFFFFFF) % capacity;
        Node node = buckets[index];

        for (; node != null; node = node.next)
            if (node.key == key) return true;

        return false;
    }

    public long[] toArray() {
        int index = 0;

        // Sized from size; keys come out in bucket order, then chain order, not insertion order.
        long array[] = new long[size];

        for (Node node : buckets) {
            for (; node != null; node = node.next, ++index) array[index] = node.key;
        }

        return array;
    }

    public boolean remove(long key) {
        int index = (((int) key ^ (int) (key >>> 32)) & 0x7FFFFFFF) % capacity;
        Node parent = null;
        Node node = buckets[index];

        // parent trails node so a match inside a chain can be unlinked.
        for (Node next; node != null; parent = node, node = next) {
            next = node.next;

            if (node.key == key) {
                if (parent == null) {
                    buckets[index] = next;
                } else {
                    parent.next = next;
                }

                --size;

                return true;
            }
        }

        return false;
    }

    public void ensureCapacity(int capacity) {
        // Only grows. Example: with the default factor, 100 gives (int)(100 * 1.3 * 1.3 + 0.5) =
        // 169 buckets.
        int newSize = (int) (capacity * loadFactor * 1.3f + 0.5f);

        if (newSize > this.capacity) rehash(newSize);
    }

    public void rehash(int newSize) {
        Node[] newBuckets = new Node[newSize];

        for (Node node : buckets) {
            for (Node next; node != null; node = next) {
                long key = node.key;
                // Indexes are recomputed with the new size; existing nodes are relinked, reversing
                // their order within each chain.
                int index = (((int) key ^ (int) (key >>> 32)) & 0x7FFFFFFF) % newSize;

                next = node.next;
                node.next = newBuckets[index];
                newBuckets[index] = node;
            }
        }

        buckets = newBuckets;
        capacity = newSize;
        threshold = (int) (capacity * loadFactor + 0.5f);
    }

    public void setLoadFactor(float loadFactor) {
        this.loadFactor = loadFactor;
    }

    public int getSize() {
        return size;
    }

    public static final class Node {
        public final long key;
        public Node next;

        public Node(long key, Node next) {
            this.key = key;
            this.next = next;
        }
    }

    /**
     * Locks on the set instance; the rehash that add triggers runs under the same, reentrant lock.
     */
    public static class SynchronizedLongHashSet extends LongHashSet {

        public SynchronizedLongHashSet(int capacity) {
            super(capacity);
        }

        @Override
        public synchronized boolean add(long key) {
            return super.add(key);
        }

        @Override
        public synchronized void clear() {
            super.clear();
        }

        @Override
        public synchronized boolean contains(long key) {
            return super.contains(key);
        }

        @Override
        public synchronized long[] toArray() {
            return super.toArray();
        }

        @Override
        public synchronized boolean remove(long key) {
            return super.remove(key);
        }

        @Override
        public synchronized void ensureCapacity(int capacity) {
            super.ensureCapacity(capacity);
        }

        @Override
        public synchronized void rehash(int newSize) {
            super.rehash(newSize);
        }
    }
}
