/*
 * Growable primitive and object array helpers in which the caller keeps the array and its used
 * length separately. Each append or insert writes in place while there is room and otherwise
 * copies into a larger array sized by growSize. Callers must therefore always replace their
 * reference with the returned array and increase their own count.
 */
package unnamed;

import java.lang.reflect.Array;

public final class ArrayUtils3 {
    public static int[] appendInt(int[] array, int currentSize, int element) {
        // The array is full when currentSize equals array.length; e.g. size 5 in a length-5 array
        // moves to a new length-10 array, copies 5 elements and stores the new one at index 5.
        if (currentSize + 1 > array.length) {
            final int[] newArray = new int[growSize(currentSize)];
            System.arraycopy(array, 0, newArray, 0, currentSize);
            array = newArray;
        }
        array[currentSize] = element;
        return array;
    }

    public static long[] appendLong(long[] array, int currentSize, long element) {
        if (currentSize + 1 > array.length) {
            final long[] newArray = new long[growSize(currentSize)];
            System.arraycopy(array, 0, newArray, 0, currentSize);
            array = newArray;
        }
        array[currentSize] = element;
        return array;
    }

    public static <T> T[] appendObject(T[] array, int currentSize, T element) {
        if (currentSize + 1 > array.length) {
            // Creating the array from the passed array's runtime component type keeps, say, a
            // String[] a String[], so the unchecked cast to T[] holds for the caller.
            final T[] newArray = (T[]) Array.newInstance(array.getClass().getComponentType(),
                    growSize(currentSize));
            System.arraycopy(array, 0, newArray, 0, currentSize);
            array = newArray;
        }
        array[currentSize] = element;
        return array;
    }

    public static boolean[] appendBoolean(boolean[] array, int currentSize, boolean element) {
        if (currentSize + 1 > array.length) {
            final boolean[] newArray = new boolean[growSize(currentSize)];
            System.arraycopy(array, 0, newArray, 0, currentSize);
            array = newArray;
        }
        array[currentSize] = element;
        return array;
    }

    /**
     * Sizes at or below 4 jump to 8, and larger ones double: 3 gives 8, 10 gives 20. Above
     * Integer.MAX_VALUE / 2 the doubling wraps negative, and array allocation then throws
     * NegativeArraySizeException.
     */
    public static int growSize(int currentSize) {
        return currentSize <= 4 ? 8 : currentSize * 2;
    }

    /**
     * Requires 0 <= index <= currentSize. With room, the elements from index up to currentSize
     * shift right by one in place; otherwise the prefix, the new element and the tail are copied
     * into a fresh array.
     */
    public static int[] insertInt(int[] array, int currentSize, int index, int element) {
        if (currentSize + 1 <= array.length) {
            System.arraycopy(array, index, array, index + 1, currentSize - index);
            array[index] = element;
            return array;
        }
        final int[] newArray = new int[growSize(currentSize)];
        System.arraycopy(array, 0, newArray, 0, index);
        newArray[index] = element;
        // The tail length uses array.length, which equals currentSize when the array is exactly
        // full; e.g. inserting at 2 into a full length-5 array copies 2 elements, writes index 2,
        // then copies 3 into indices 3 to 5.
        System.arraycopy(array, index, newArray, index + 1, array.length - index);
        return newArray;
    }

    public static long[] insertLong(long[] array, int currentSize, int index, long element) {
        if (currentSize + 1 <= array.length) {
            System.arraycopy(array, index, array, index + 1, currentSize - index);
            array[index] = element;
            return array;
        }
        final long[] newArray = new long[growSize(currentSize)];
        System.arraycopy(array, 0, newArray, 0, index);
        newArray[index] = element;
        System.arraycopy(array, index, newArray, index + 1, array.length - index);
        return newArray;
    }

    public static <T> T[] insertObject(T[] array, int currentSize, int index, T element) {
        if (currentSize + 1 <= array.length) {
            System.arraycopy(array, index, array, index + 1, currentSize - index);
            array[index] = element;
            return array;
        }
        final T[] newArray = (T[]) Array.newInstance(array.getClass().getComponentType(),
                growSize(currentSize));
        System.arraycopy(array, 0, newArray, 0, index);
        newArray[index] = element;
        System.arraycopy(array, index, newArray, index + 1, array.length - index);
        return newArray;
    }

    public static boolean[] insertBoolean(boolean[] array, int currentSize, int index, boolean element) {
        if (currentSize + 1 <= array.length) {
            System.arraycopy(array, index, array, index + 1, currentSize - index);
            array[index] = element;
            return array;
        }
        final boolean[] newArray = new boolean[growSize(currentSize)];
        System.arraycopy(array, 0, newArray, 0, index);
        newArray[index] = element;
        System.arraycopy(array, index, newArray, index + 1, array.length - index);
        return newArray;
    }
}
