package unnamed;


import androidx.collection.ArrayMap;
import androidx.annotation.RequiresApi;
import android.os.Build;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import androidx.annotation.NonNull;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.Objects;

/**
 * <pre>
 *     desc  : Object相关工具类
 * </pre>
 */
public final class ObjectUtils
{
    /**
     * Always throws, so the class is used only through its static methods.
     */
    public ObjectUtils()
    {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String valueOf(Object obj) {
        return String.valueOf(obj);
    }

    /**
     * Null-safe. Two nulls are equal, and a equals null is false when a is non-null.
     */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hashCodeOf(Object object) {
        return (object != null) ? object.hashCode() : 0;
    }

    /**
     * A null array gives 0. The order of the arguments changes the result.
     */
    public static int hashOf(Object... objects) {
        return Arrays.hashCode(objects);
    }

    /**
     * Returns b when a is null, even if b is null too.
     */
    public static <T> T firstNonNull(T a, T b) {
        return a != null ? a : b;
    }

    /**
     * Throws NullPointerException for a null array or any null element. An empty array passes.
     */
    public static void requireNonNullElements(Object... objects) {
        Objects.requireNonNull(objects);
        for (Object object : objects) {
            Objects.requireNonNull(object);
        }
    }

    /**
     * When obj is null, the method returns null if NullChecks.fail comes back normally.
     */
    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            NullChecks.fail(message);
            return null;
        } else {
            return obj;
        }
    }

    public static <T> T requireNonNull(T obj) {
        Objects.requireNonNull(obj);
        return obj;
    }

    /**
     * Identical references, including two nulls, give 0 without calling comp. A single null is
     * passed on to comp.
     */
    public static <T> int compare(T v1, T v2, @NonNull Comparator<? super T> comp) {
        if (v1 == v2) {
            return 0;
        }
        return comp.compare(v1, v2);
    }

    public static String valueOrDefault(Object obj, String valueDef) {
        // When obj is null, valueDef is returned as is, even if it is null.
        return obj != null ? obj.toString() : valueDef;
    }

    public static boolean isEmpty(Collection coll) {
        return coll == null || coll.isEmpty();
    }

    public static boolean isEmpty(CharSequence cs) {
        // Only length counts, so a string of spaces is not empty.
        return cs == null || cs.toString().length() == 0;
    }

    /**
     * Null counts as empty. Any type not checked below returns false, whatever its contents.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }

        // Object为数组
        if (obj.getClass().isArray() && Array.getLength(obj) == 0) {
            return true;
        }

        // Object为CharSequence
        if (obj instanceof CharSequence && obj.toString().length() == 0) {
            return true;
        }

        // Object为Collection
        if (obj instanceof Collection && ((Collection) obj).isEmpty()) {
            return true;
        }

        // Object为Map
        if (obj instanceof Map && ((Map) obj).isEmpty()) {
            return true;
        }

        // Object为ArrayMap
        if (obj instanceof ArrayMap && ((ArrayMap) obj).isEmpty()) {
            return true;
        }

        // Object为SparseArray
        if (obj instanceof SparseArray && ((SparseArray) obj).size() == 0) {
            return true;
        }

        // Object为SparseBooleanArray
        if (obj instanceof SparseBooleanArray && ((SparseBooleanArray) obj).size() == 0) {
            return true;
        }

        // Object为SparseIntArray
        if (obj instanceof SparseIntArray && ((SparseIntArray) obj).size() == 0) {
            return true;
        }

        // Object为SparseLongArray
        if (obj instanceof SparseLongArray && ((SparseLongArray) obj).size() == 0) {
            return true;
        }

        // Object为CountedCollection
        if (obj instanceof CountedCollection && ((CountedCollection) obj).size() == 0) {
            return true;
        }

        // Object为LongSparseArray
        if (obj instanceof LongSparseArray && ((LongSparseArray) obj).size() == 0) {
            return true;
        }
        // Reached for non-empty values of the listed types and for every other type.
        return false;
    }


    /**
     * Overloads are picked at compile time. A value declared as Object always goes to
     * isEmpty(Object).
     */
    public static boolean isEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(ArrayMap map) {
        return map == null || map.isEmpty();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static boolean isEmpty(LongSparseArray map) {
        return map == null || map.size() == 0;
    }

    public static boolean isEmpty(SparseArray map) {
        return map == null || map.size() == 0;
    }

    public static boolean isEmpty(SparseBooleanArray map) {
        return map == null || map.size() == 0;
    }

    public static boolean isEmpty(SparseIntArray map) {
        return map == null || map.size() == 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean isEmpty(SparseLongArray map) {
        return map == null || map.size() == 0;
    }

    public static boolean isEmpty(CountedCollection map) {
        return map == null || map.size() == 0;
    }


    /**
     * Null counts as empty, so a null collection gives false.
     */
    public static boolean isNotEmpty(Collection coll) {
        return !isEmpty(coll);
    }

    /**
     * 返回字符串是否为非 Null,非空。
     *
     * @param cs the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is not empty and not null
     * @see CharSequence
     */
    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    /**
     * 返回对象是否为非 Null，非空。
     *
     * @param obj the Object to check, may be null.
     * @return Return {@code true} if Object is not empty and not null.
     */
    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    /**
     * 返回Map是否为非 Null，非空。
     *
     * @param map the Map to check, may be null.
     * @return Return {@code true} if Map is not empty and not null.
     */
    public static boolean isNotEmpty(Map map) {
        return !isEmpty(map);
    }

    /**
     * 返回ArrayMap是否为非 Null，非空。
     *
     * @param map the ArrayMap to check, may be null.
     * @return Return {@code true} if ArrayMap is not empty and not null.
     */
    public static boolean isNotEmpty(ArrayMap map) {
        return !isEmpty(map);
    }

    /**
     * 返回LongSparseArray是否为非 Null，非空。
     *
     * @param map the LongSparseArray to check, may be null.
     * @return Return {@code true} if LongSparseArray is not empty and not null.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static boolean isNotEmpty(LongSparseArray map) {
        return !isEmpty(map);
    }

    /**
     * 返回SparseArray是否为非 Null，非空。
     *
     * @param map the SparseArray to check, may be null.
     * @return Return {@code true} if SparseArray is not empty and not null.
     */
    public static boolean isNotEmpty(SparseArray map) {
        return !isEmpty(map);
    }

    /**
     * 返回SparseBooleanArray是否为非 Null，非空。
     *
     * @param map the SparseBooleanArray to check, may be null.
     * @return Return {@code true} if SparseBooleanArray is not empty and not null.
     */
    public static boolean isNotEmpty(SparseBooleanArray map) {
        return !isEmpty(map);
    }

    /**
     * 返回SparseIntArray是否为非 Null，非空。
     *
     * @param map the SparseIntArray to check, may be null.
     * @return Return {@code true} if SparseIntArray is not empty and not null.
     */
    public static boolean isNotEmpty(SparseIntArray map) {
        return !isEmpty(map);
    }

    /**
     * 返回SparseLongArray是否为非 Null，非空。
     *
     * @param map the SparseLongArray to check, may be null.
     * @return Return {@code true} if SparseLongArray is not empty and not null.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean isNotEmpty(SparseLongArray map) {
        return !isEmpty(map);
    }

    /**
     * 返回CountedCollection是否为非 Null，非空。
     *
     * @param map the CountedCollection to check, may be null.
     * @return Return {@code true} if CountedCollection is not empty and not null.
     */
    public static boolean isNotEmpty(CountedCollection map) {
        return !isEmpty(map);
    }
}
