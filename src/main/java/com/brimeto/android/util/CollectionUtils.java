/*
 * Static list helpers that accept null collections and never throw for a bad index. Filtering,
 * mapping and searching walk the collection once in iteration order. filter, mapNotNull and toList
 * with a non-null input build a new ArrayList, and nothing changes the input. Several methods are
 * aliases that delegate to one implementation.
 */
package com.brimeto.android.util;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Null-safe helpers over lists: a null list reads as empty, an index out of range as no element. */
public final class CollectionUtils {
    /**
     * Static methods only; no instances.
     */
    private CollectionUtils() {
    }

    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The element at index, or null when the list is null or too short. */
    @Nullable
    public static <T> T getOrNull(@Nullable List<? extends T> list, int index) {
        // For a list of size 3, index 3 or -1 gives null. A null element stored at a valid index
        // also gives null.
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    /**
     * Same result as getOrNull.
     */
    @Nullable
    public static <T> T getSafe(@Nullable List<? extends T> list, int index) {
        return getOrNull(list, index);
    }

    @Nullable
    public static <T> T safeGet(@Nullable List<? extends T> list, int index) {
        return getOrNull(list, index);
    }

    /** The elements that match, in order; empty for a null list. */
    public static <T> List<T> filter(@Nullable Collection<? extends T> collection, Function1<? super T, Boolean> predicate) {
        // A new list even for null input, so callers may add to it.
        List<T> out = new ArrayList<>();
        if (collection != null) {
            for (T item : collection) {
                // The predicate's Boolean is unboxed, so a null answer throws
                // NullPointerException.
                if (predicate.invoke(item)) out.add(item);
            }
        }
        return out;
    }

    public static <T> List<T> removeNulls(@Nullable Collection<? extends T> collection) {
        // A null collection gives an empty list.
        return filter(collection, item -> item != null);
    }

    public static <T> List<T> filterNotNull(@Nullable Collection<? extends T> collection) {
        return removeNulls(collection);
    }

    /** The results of transform that aren't null, in order. */
    public static <T, R> List<R> mapNotNull(@Nullable Collection<? extends T> collection, Function1<? super T, ? extends R> transform) {
        List<R> out = new ArrayList<>();
        if (collection != null) {
            for (T item : collection) {
                R value = transform.invoke(item);
                // Null results are dropped, so the output can be shorter than the input.
                if (value != null) out.add(value);
            }
        }
        return out;
    }

    /** The first element that matches, or null. */
    @Nullable
    public static <T> T find(@Nullable Collection<? extends T> collection, Function1<? super T, Boolean> predicate) {
        if (collection != null) {
            for (T item : collection) {
                // Stops at the first match; later elements are not tested.
                if (predicate.invoke(item)) return item;
            }
        }
        return null;
    }

    @Nullable
    public static <T> T findFirst(@Nullable Collection<? extends T> collection, Function1<? super T, Boolean> predicate) {
        return find(collection, predicate);
    }

    /** The index of the first element that matches, or -1. */
    public static <T> int indexOf(@Nullable List<? extends T> list, Function1<? super T, Boolean> predicate) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Walks by index with list.get(i), returning the first matching position.
                if (predicate.invoke(list.get(i))) return i;
            }
        }
        return -1;
    }

    public static <T> int indexOfFirst(@Nullable List<? extends T> list, Function1<? super T, Boolean> predicate) {
        return indexOf(list, predicate);
    }

    public static <T> int sumOf(@Nullable Collection<? extends T> collection, Function1<? super T, Integer> selector) {
        int sum = 0;
        if (collection != null) {
            // Sums wrap around on int overflow, and a null from the selector throws when unboxed.
            for (T item : collection) sum += selector.invoke(item);
        }
        return sum;
    }

    public static <T> int sum(@Nullable Collection<? extends T> collection, Function1<? super T, Integer> selector) {
        return sumOf(collection, selector);
    }

    public static <T, R> R reduce(@Nullable Collection<? extends T> collection, R initial, Function2<? super R, ? super T, ? extends R> operation) {
        // For [1, 2, 3], initial 0 and (acc, x) -> acc + x, the result is 6. For null or empty
        // input, initial is returned unchanged.
        R acc = initial;
        if (collection != null) {
            for (T item : collection) acc = operation.invoke(acc, item);
        }
        return acc;
    }

    /** A list of the collection's elements; empty for null. */
    public static <T> List<T> toList(@Nullable Collection<? extends T> collection) {
        // For null this returns Collections.emptyList(), which is immutable. Otherwise it returns
        // a new ArrayList copy that the caller can change.
        return collection == null ? Collections.emptyList() : new ArrayList<>(collection);
    }
}
