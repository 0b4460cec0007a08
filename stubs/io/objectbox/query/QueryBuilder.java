// A small in-memory replacement for ObjectBox (io.objectbox), used on Arm, where the registry serves no native library: conditions are ANDed; or() joins the next condition to the one before it.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.IntPredicate;

import static io.objectbox.query.PropertyQueryCondition.compare;

/**
 * Collects conditions into groups, and Query requires all groups to hold, each through any one of
 * its conditions. Calling or() makes the next condition join the previous group; an or() before
 * any condition just starts a new group. Calls to order and orderDesc chain comparators in call
 * order. Ascending order puts null fields first, and orderDesc reverses the whole comparator, so
 * there nulls come last.
 */
public class QueryBuilder<T> {
    public enum StringOrder { CASE_INSENSITIVE, CASE_SENSITIVE }

    private final Box<T> box;
    /** Each group holds where one of its conditions holds. */
    private final List<List<PropertyQueryCondition<T>>> groups = new ArrayList<>();
    private Comparator<T> order;
    private boolean orNext;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    private QueryBuilder<T> add(PropertyQueryCondition<T> condition) {
        if (orNext && !groups.isEmpty()) {
            groups.get(groups.size() - 1).add(condition);
        } else {
            groups.add(new ArrayList<>(List.of(condition)));
        }
        orNext = false;
        return this;
    }

    private QueryBuilder<T> is(Property<T> property, Object value, boolean caseSensitive, IntPredicate test) {
        return add(new PropertyQueryCondition<>(property, value,
                (field, v) -> field != null && test.test(compare(field, v, caseSensitive))));
    }

    public QueryBuilder<T> or() {
        orNext = true;
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        return is(property, value, order == StringOrder.CASE_SENSITIVE, c -> c == 0);
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return is(property, value, true, c -> c == 0);
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return is(property, value, true, c -> c == 0);
    }

    public QueryBuilder<T> notEqual(Property<T> property, String value, StringOrder order) {
        return add(new PropertyQueryCondition<>(property, value,
                (field, v) -> field == null || compare(field, v, order == StringOrder.CASE_SENSITIVE) != 0));
    }

    public QueryBuilder<T> startsWith(Property<T> property, String value, StringOrder order) {
        return add(new PropertyQueryCondition<>(property, value, (field, v) -> field != null
                && field.toString().regionMatches(order == StringOrder.CASE_INSENSITIVE, 0, v.toString(), 0, v.toString().length())));
    }

    public QueryBuilder<T> less(Property<T> property, long value) {
        return is(property, value, true, c -> c < 0);
    }

    public QueryBuilder<T> greater(Property<T> property, long value) {
        return is(property, value, true, c -> c > 0);
    }

    public QueryBuilder<T> greaterOrEqual(Property<T> property, long value) {
        return is(property, value, true, c -> c >= 0);
    }

    public QueryBuilder<T> isNull(Property<T> property) {
        return add(new PropertyQueryCondition<>(property, null, (field, v) -> field == null));
    }

    public QueryBuilder<T> order(Property<T> property) {
        Comparator<T> next = Comparator.comparing(entity -> PropertyQueryCondition.valueOf(property, entity),
                Comparator.nullsFirst((Object a, Object b) -> compare(a, b, true)));
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        Comparator<T> next = Comparator.comparing(entity -> PropertyQueryCondition.valueOf(property, entity),
                Comparator.nullsFirst((Object a, Object b) -> compare(a, b, true)).reversed());
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, groups, order);
    }
}
