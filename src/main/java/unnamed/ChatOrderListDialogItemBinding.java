/*
 * Binding for chat_order_list_dialog_item that exposes six views found by id as public final
 * fields: two click areas, a sku RecyclerView and three TextViews. mapBindings fills a seven-slot
 * array, and the constructor copies slots 1 to 6 into the fields, tags the root and marks itself
 * dirty. Nothing is bound by expression, so executeBindings only clears the dirty flag. All view
 * content is set by outside code through the fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.R;

/** The binding that layout chat_order_list_dialog_item builds: its views by id, nothing bound by expression. */
public class ChatOrderListDialogItemBinding extends ViewDataBinding {
    /**
     * Each id's slot is the index the constructor reads, e.g. R.id.sku_click_area goes to slot 4
     * and is cast to FrameLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.order_click_area, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_create_time, 3);
        sViewsWithIds.put(R.id.sku_click_area, 4);
        sViewsWithIds.put(R.id.rv_sku_list, 5);
        sViewsWithIds.put(R.id.tv_price_info, 6);
    }

    @NonNull public final LinearLayout orderClickArea;
    @NonNull public final TextView tvStatus;
    @NonNull public final TextView tvCreateTime;
    @NonNull public final FrameLayout skuClickArea;
    @NonNull public final RecyclerView rvSkuList;
    @NonNull public final TextView tvPriceInfo;

    /**
     * -1 until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    public ChatOrderListDialogItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six mapped ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ChatOrderListDialogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.orderClickArea = (LinearLayout) bindings[1];
        this.tvStatus = (TextView) bindings[2];
        this.tvCreateTime = (TextView) bindings[3];
        this.skuClickArea = (FrameLayout) bindings[4];
        this.rvSkuList = (RecyclerView) bindings[5];
        this.tvPriceInfo = (TextView) bindings[6];
        ((LinearLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view, so DataBindingUtil.bind on that root
        // returns this same instance.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ChatOrderListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatOrderListDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.chat_order_list_dialog_item, root, attachToRoot);
    }

    public static ChatOrderListDialogItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings rather than running it now.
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
        // No observable fields are registered, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
