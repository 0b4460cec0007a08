// A small in-memory replacement for ObjectBox (io.objectbox), used on Arm, where the registry serves no native library: runs its conditions over the objects of its box, in id order unless ordered.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.reactive.SubscriptionBuilder;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class Query<T> implements java.io.Closeable {
    private final Box<T> box;
    private final List<List<PropertyQueryCondition<T>>> groups;
    private final Comparator<T> order;

    Query(Box<T> box, List<List<PropertyQueryCondition<T>>> groups, Comparator<T> order) {
        this.box = box;
        this.groups = groups;
        this.order = order;
    }

    public List<T> find() {
        return find(0, 0);
    }

    /** Skips offset results and returns at most limit of the rest (0: all). */
    public List<T> find(long offset, long limit) {
        java.util.stream.Stream<T> found = box.getAll().stream()
                .filter(entity -> groups.stream().allMatch(group -> group.stream().anyMatch(c -> c.matches(entity))));
        if (order != null) found = found.sorted(order);
        found = found.skip(offset);
        return (limit > 0 ? found.limit(limit) : found).collect(Collectors.toList());
    }

    public T findFirst() {
        List<T> found = find(0, 1);
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return find().size();
    }

    public long remove() {
        List<T> found = find();
        box.remove(found);
        return found.size();
    }

    /** Replaces the value that the conditions on this property compare with. */
    public Query<T> setParameter(Property<?> property, String value) {
        groups.forEach(group -> group.stream().filter(c -> c.property == property).forEach(c -> c.value = value));
        return this;
    }

    public SubscriptionBuilder<List<T>> subscribe() {
        return box.subscribe(this::find);
    }

    public void close() {
    }
}
