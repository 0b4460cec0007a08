/*
 * The binding built for conversation_fragment. mapBindings walks the view tree once and fills
 * seven slots: slot 0 is the root LinearLayout, and slots 1 to 6 hold the views named in
 * sViewsWithIds. The private constructor hands those views to the base class. A single dirty bit
 * tracks whether a rebind is pending, and since the layout has no expressions, executeBindings
 * just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.lib.view.EmptyView;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListLayout;
import com.brimeto.android.R;

/** The binding that layout conversation_fragment builds: its views by id, nothing bound by expression. */
public class ConversationFragmentBindingImpl extends ConversationFragmentBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the indexes the private constructor reads. For example,
        // conversation_list goes to slot 1, which is cast to ConversationListLayout.
        sViewsWithIds.put(R.id.conversation_list, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.refresh_header, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }

    /**
     * All bits are set, so the binding counts as pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ConversationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ConversationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched.
        super(bindingComponent, root, 0
                , (ConversationListLayout) bindings[1]
                , (EmptyView) bindings[2]
                , (ImageView) bindings[3]
                , (RefreshHeaderView) bindings[4]
                , (RefreshLayout) bindings[5]
                , (TextView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's layout tag has just been cleared. It now gets this binding as its tag, so
        // DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes to the flags happen under this object's lock, since the binding may be
            // invalidated from more than one thread.
            dirtyFlags = 1L;
        }
        // Asks the base class to run executePendingBindings on a coming frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings clears the bit.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, since no view takes a bound value.
            dirtyFlags = 0;
        }
    }
}
