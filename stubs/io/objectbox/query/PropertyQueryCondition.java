// A small in-memory replacement for ObjectBox (io.objectbox), used on Arm, where the registry serves no native library: a test of one property's field against a value (which Query.setParameter may replace).
package io.objectbox.query;

import io.objectbox.Property;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;
import java.util.function.BiPredicate;

public class PropertyQueryCondition<T> implements QueryCondition<T> {
    final Property<T> property;
    Object value;
    private final BiPredicate<Object, Object> test;

    public PropertyQueryCondition(Property<T> property, Object value, BiPredicate<Object, Object> test) {
        this.property = property;
        this.value = value;
        this.test = test;
    }

    boolean matches(T entity) {
        return test.test(valueOf(property, entity), value);
    }

    /** Reads the property's field of an object. */
    static Object valueOf(Property<?> property, Object entity) {
        for (Class<?> type = entity.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(property.name);
                field.setAccessible(true);
                return field.get(entity);
            } catch (NoSuchFieldException e) {
                // declared in a superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(entity.getClass() + " has no field " + property.name);
    }

    /** Orders two values of a property: numbers, dates and booleans by number, byte arrays by bytes, the rest as text. */
    public static int compare(Object a, Object b, boolean caseSensitive) {
        a = number(a);
        b = number(b);
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof byte[] && b instanceof byte[]) return Arrays.compare((byte[]) a, (byte[]) b);
        return caseSensitive ? a.toString().compareTo(b.toString()) : a.toString().compareToIgnoreCase(b.toString());
    }

    private static Object number(Object value) {
        if (value instanceof Date) return ((Date) value).getTime();
        if (value instanceof Boolean) return (Boolean) value ? 1L : 0L;
        return value;
    }
}
