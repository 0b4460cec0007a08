// A small replacement for the wheelview library (com.contrarywind:wheelview), which no registry serves.
package com.contrarywind.listener;

/** Told the position a WheelView stopped at after the user moved it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
