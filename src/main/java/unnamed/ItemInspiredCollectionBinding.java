/*
 * A data binding for the inspired-collection item layout that exposes its image and name views,
 * which the constructor looks up by id. inflate builds the view tree and wraps it, and bind wraps
 * an existing view; each returns a new binding with a null component. The binding has no
 * variables: it rejects every setVariable call, never reports pending work and executes nothing,
 * so callers set the two views directly.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding (views found by id, no mapper entry) of item_inspired_collection (one inspired collection: its image and name). */
public class ItemInspiredCollectionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivItemImg;

    @NonNull
    public final android.widget.TextView tvItemName;

    public ItemInspiredCollectionBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.ivItemImg = root.findViewById(com.brimeto.android.R.id.iv_item_img);
        this.tvItemName = root.findViewById(com.brimeto.android.R.id.tv_item_name);
        setRootTag(root);
    }

    @NonNull
    public static ItemInspiredCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and added afterward, so the parent
        // still supplies layout params while attaching stays the caller's choice.
        View root = inflater.inflate(com.brimeto.android.R.layout.item_inspired_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemInspiredCollectionBinding(null, root);
    }

    @NonNull
    public static ItemInspiredCollectionBinding bind(@NonNull View view) {
        return new ItemInspiredCollectionBinding(null, view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
