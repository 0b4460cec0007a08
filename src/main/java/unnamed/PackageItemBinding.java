/*
 * Binds the item_sold_out layout to six typed view fields and has no bound expressions. The public
 * constructor has mapBindings place each view listed in sViewsWithIds at its slot. The private
 * constructor casts those slots into the fields, tags the root with this binding and marks the
 * binding dirty. Both inflate overloads go through bind, which returns a binding already stored on
 * the view, so a view is mapped only once.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.trade.R;

/**
 * Binding of layout item_sold_out: its views by id.
 */
public class PackageItemBinding extends ViewDataBinding {
    /**
     * Maps view ids to array slots. Slot 0 holds the root, so the six ids take slots 1 to 6 and
     * mapBindings is asked for 7 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_attributes, 3);
        sViewsWithIds.put(R.id.tv_num, 4);
        sViewsWithIds.put(R.id.tv_buy_limit_notice, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
    }

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvAttributes;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvBuyLimitNotice;

    @NonNull
    public final TextView tvPrice;

    /**
     * Starts at -1, so hasPendingBindings is true even before invalidateAll sets the flags to 1;
     * executeBindings sets them back to 0.
     */
    private long mDirtyFlags = -1L;

    public PackageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PackageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivImage = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvAttributes = (TextView) bindings[3];
        this.tvNum = (TextView) bindings[4];
        this.tvBuyLimitNotice = (TextView) bindings[5];
        this.tvPrice = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, right after the root's layout tag is cleared;
        // DataBindingUtil.getBinding in bind reads it back from there.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static PackageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching, so the inflater returns the item view itself and not root.
        // The view is added to root only after its binding exists, and only when root is non-null.
        View view = inflater.inflate(R.layout.item_sold_out, root, false);
        PackageItemBinding binding = bind(view);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return binding;
    }

    @NonNull
    public static PackageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on [view], else a new one. */
    @NonNull
    public static PackageItemBinding bind(@NonNull View view) {
        PackageItemBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new PackageItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
