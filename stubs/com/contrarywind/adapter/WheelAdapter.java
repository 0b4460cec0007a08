// A small replacement for the wheelview library (com.contrarywind:wheelview), which no registry serves.
package com.contrarywind.adapter;

/** The items a WheelView shows: a count, the item at a position, and the position of an item. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
