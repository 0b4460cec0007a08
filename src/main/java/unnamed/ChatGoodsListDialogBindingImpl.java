/*
 * Concrete binding for chat_goods_list_dialog. mapBindings finds six views by id into slots 1 to
 * 6, and the constructor hands them to ChatGoodsListDialogBinding in that slot order and clears
 * the root's tag. One dirty flag, set by invalidateAll and cleared by executeBindings, is the only
 * binding state, as no variables or fields are bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.R;

/** The binding that layout chat_goods_list_dialog builds: its views by id, nothing bound by expression. */
public class ChatGoodsListDialogBindingImpl extends ChatGoodsListDialogBinding {
    /**
     * Id-to-slot map; each slot number must match the index the constructor casts, e.g.
     * R.id.goods_list goes to slot 4 and is read as the RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cb_all, 1);
        sViewsWithIds.put(R.id.iv_first, 2);
        sViewsWithIds.put(R.id.iv_second, 3);
        sViewsWithIds.put(R.id.goods_list, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_count, 6);
    }

    private long dirtyFlags = -1L;

    public ChatGoodsListDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus six ids; there are no included layouts, hence null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ChatGoodsListDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts is the parameter order of the parent constructor; a slot
        // holding a different view type throws ClassCastException here.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so one executeBindings pass follows
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
