/*
 * Connects drag-select callbacks to a SelectionHost. A start copies the host's current selection
 * into selectedSet and flips the tapped item. During the drag, items inside the range are flipped
 * relative to that copy, and items that leave the range go back to their state in the copy. A
 * finish clears the copy, so onSelectChange must only be called between a start and a finish.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class MultiSelectHelper implements DragSelectTouchHelper.SelectionCallback {
    public final SelectionHost host;
    public HashSet<Integer> selectedSet;
    public SelectionListener listener;


    public MultiSelectHelper(SelectionHost host) {
        this.host = host;
        this.listener = null;
    }

    @Override
    public void onSelectionFinished(int position) {
        // end selection mode
        selectedSet = null;
        if (listener != null) {
            listener.onItemDeselected(position);
        }
    }

    @Override
    public void onSelectionStarted(int position) {
        // begin selection mode
        selectedSet = new HashSet<>();
        Set<Integer> hostSet = host.getSelectedSet();
        if (hostSet != null) {
            selectedSet.addAll(hostSet);
        }

        // select current item
        boolean isSelected = !selectedSet.contains(position);
        host.setSelected(position, position, !selectedSet.contains(position), true);
        if (listener != null) {
            listener.onItemSelected(position, isSelected);
        }
    }

    @Override
    public void onSelectChange(int startPos, int endPos, boolean isSelected) {
        // toggle item in selected set
        for (int i = startPos; i <= endPos; ++i) {
            // The value passed to the host is isSelected XOR "in the starting selection". An item
            // that was unselected and is now inside the range gets true. An item that was already
            // selected gets false. An item that leaves the range gets back its original state.
            toggleRange(i, i, isSelected != selectedSet.contains(i));
        }
    }

    public final void toggleRange(int startPos, int endPos, boolean select) {
        host.setSelected(startPos, endPos, select, false);
    }

    public MultiSelectHelper setListener(SelectionListener listener) {
        this.listener = listener;
        return this;
    }

    public interface SelectionHost {

        /**
         * @param startPos      选中的开始位置
         * @param endPos        选中的结束位置
         * @param isSelected    是否选中的状态
         * @param isFromUserTap 是否为开始选择时的首个条目
         */
        void setSelected(int startPos, int endPos, boolean isSelected, boolean isFromUserTap);

        Set<Integer> getSelectedSet();
    }

    public interface SelectionListener {

        void onItemSelected(int pos, boolean isSelected);

        void onItemDeselected(int pos);
    }
}
