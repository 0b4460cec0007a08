/*
 * Holds a copied list of ListItem together with a position and a flag. equals and hashCode use the
 * items and the flag but not the position, so two states that differ only in position are equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemListState {
    public final List<ListItem> items;
    public final int position;
    public final boolean flag;

    public ItemListState(List<ListItem> items, int position, boolean flag) {
        // Copies the list, so later changes to the caller's list do not reach this state.
        this.items = new ArrayList<>(items);
        this.position = position;
        this.flag = flag;
    }

    public List<ListItem> getItems() {
        return items;
    }

    public int getPosition() {
        return position;
    }

    public boolean sameItems(List<ListItem> otherItems) {
        return items.equals(otherItems);
    }

    public boolean isFlagged() {
        return flag;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ItemListState)) {
            return false;
        }

        ItemListState otherState = (ItemListState) other;
        return items.equals(otherState.getItems()) && flag == otherState.flag;
    }

    @Override
    public int hashCode() {
        return items.hashCode() ^ Boolean.valueOf(flag).hashCode();
    }

    @Override
    public String toString() {
        // Prints only the items; position and flag are left out.
        return "{ " + items + " }";
    }
}
