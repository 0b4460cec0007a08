// A small in-memory replacement for ObjectBox (io.objectbox), used on Arm, where the registry serves no native library: a property of an entity, by its Java field name; its conditions read that field of each object.
package io.objectbox;

import io.objectbox.query.PropertyQueryCondition;

import java.util.Arrays;
import java.util.Date;
import java.util.function.IntPredicate;

import static io.objectbox.query.PropertyQueryCondition.compare;

/**
 * Builds in-memory query conditions for one entity field. Each factory method pairs a value with a
 * predicate, which PropertyQueryCondition applies to the field it reads by reflection through
 * name. Only id and name are stored; the entity, ordinal, type, flags, dbName and converter
 * arguments are ignored, unlike ObjectBox, whose Property keeps them as public fields. Comparisons
 * are case-sensitive. A null field fails the equal, greater, less, oneOf and text tests but passes
 * notEqual and notOneOf. For example, notOneOf(new int[]{1, 2}) on a field holding 3 gives
 * anyMatch false, which equals wanted (false), so the object matches.
 */
public class Property<ENTITY> {
    public final int id;
    public final String name;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this.id = id;
        this.name = name;
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isVirtual) {
        this(entity, ordinal, id, type, name);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
            String dbName) {
        this(entity, ordinal, id, type, name);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
            String dbName, Class<?> converterClass, Class<?> customType) {
        this(entity, ordinal, id, type, name);
    }

    /** A condition that holds where the field is set and its order against value passes the test. */
    private PropertyQueryCondition<ENTITY> is(Object value, IntPredicate order) {
        return new PropertyQueryCondition<>(this, value, (field, v) -> field != null && order.test(compare(field, v, true)));
    }

    private PropertyQueryCondition<ENTITY> isNot(Object value) {
        return new PropertyQueryCondition<>(this, value, (field, v) -> field == null || compare(field, v, true) != 0);
    }

    private PropertyQueryCondition<ENTITY> in(Object[] values, boolean wanted) {
        return new PropertyQueryCondition<>(this, values, (field, v) ->
                Arrays.stream((Object[]) v).anyMatch(one -> field != null && compare(field, one, true) == 0) == wanted);
    }

    private PropertyQueryCondition<ENTITY> text(String value, java.util.function.BiPredicate<String, String> test) {
        return new PropertyQueryCondition<>(this, value, (field, v) -> field != null && test.test(field.toString(), (String) v));
    }

    public PropertyQueryCondition<ENTITY> startsWith(String value) { return text(value, String::startsWith); }
    public PropertyQueryCondition<ENTITY> contains(String value) { return text(value, String::contains); }
    public PropertyQueryCondition<ENTITY> endsWith(String value) { return text(value, String::endsWith); }

    public PropertyQueryCondition<ENTITY> equal(int value) { return is(value, c -> c == 0); }
    public PropertyQueryCondition<ENTITY> equal(long value) { return is(value, c -> c == 0); }
    public PropertyQueryCondition<ENTITY> equal(String value) { return is(value, c -> c == 0); }
    public PropertyQueryCondition<ENTITY> equal(Date value) { return is(value, c -> c == 0); }
    public PropertyQueryCondition<ENTITY> equal(short value) { return is(value, c -> c == 0); }
    public PropertyQueryCondition<ENTITY> equal(boolean value) { return is(value, c -> c == 0); }
    public PropertyQueryCondition<ENTITY> equal(byte[] value) { return is(value, c -> c == 0); }

    public PropertyQueryCondition<ENTITY> greater(double value) { return is(value, c -> c > 0); }
    public PropertyQueryCondition<ENTITY> greater(int value) { return is(value, c -> c > 0); }
    public PropertyQueryCondition<ENTITY> greater(long value) { return is(value, c -> c > 0); }
    public PropertyQueryCondition<ENTITY> greater(String value) { return is(value, c -> c > 0); }
    public PropertyQueryCondition<ENTITY> greater(Date value) { return is(value, c -> c > 0); }
    public PropertyQueryCondition<ENTITY> greater(short value) { return is(value, c -> c > 0); }
    public PropertyQueryCondition<ENTITY> greater(byte[] value) { return is(value, c -> c > 0); }

    public PropertyQueryCondition<ENTITY> less(double value) { return is(value, c -> c < 0); }
    public PropertyQueryCondition<ENTITY> less(int value) { return is(value, c -> c < 0); }
    public PropertyQueryCondition<ENTITY> less(long value) { return is(value, c -> c < 0); }
    public PropertyQueryCondition<ENTITY> less(String value) { return is(value, c -> c < 0); }
    public PropertyQueryCondition<ENTITY> less(Date value) { return is(value, c -> c < 0); }
    public PropertyQueryCondition<ENTITY> less(short value) { return is(value, c -> c < 0); }
    public PropertyQueryCondition<ENTITY> less(byte[] value) { return is(value, c -> c < 0); }

    public PropertyQueryCondition<ENTITY> notEqual(int value) { return isNot(value); }
    public PropertyQueryCondition<ENTITY> notEqual(long value) { return isNot(value); }
    public PropertyQueryCondition<ENTITY> notEqual(String value) { return isNot(value); }
    public PropertyQueryCondition<ENTITY> notEqual(Date value) { return isNot(value); }
    public PropertyQueryCondition<ENTITY> notEqual(short value) { return isNot(value); }
    public PropertyQueryCondition<ENTITY> notEqual(boolean value) { return isNot(value); }

    public PropertyQueryCondition<ENTITY> oneOf(int[] values) { return in(Arrays.stream(values).boxed().toArray(), true); }
    public PropertyQueryCondition<ENTITY> oneOf(long[] values) { return in(Arrays.stream(values).boxed().toArray(), true); }
    public PropertyQueryCondition<ENTITY> oneOf(String[] values) { return in(values, true); }
    public PropertyQueryCondition<ENTITY> notOneOf(int[] values) { return in(Arrays.stream(values).boxed().toArray(), false); }
    public PropertyQueryCondition<ENTITY> notOneOf(long[] values) { return in(Arrays.stream(values).boxed().toArray(), false); }
}
