/*
 * Wraps an inflated item_feed_collection_inspired view. The constructor looks up the section
 * layout, its title and the horizontal list by id. Both inflate and bind end in that constructor
 * with no binding component. The layout declares no variables, so each data-binding hook does
 * nothing and nothing is ever pending.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding (views found by id, no mapper entry) of item_feed_collection_inspired (the saved tab's inspired-collections row: a titled section over a horizontal list). */
public class InspiredBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View sectionLayout;

    @NonNull
    public final android.widget.TextView sectionTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public InspiredBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.sectionLayout = root.findViewById(com.brimeto.android.R.id.section_layout);
        this.sectionTitle = root.findViewById(com.brimeto.android.R.id.section_title);
        this.recyclerView = root.findViewById(com.brimeto.android.R.id.recycler_view);
        // Tags the root with this binding so that data binding can hand back this instance when
        // asked for the view's binding.
        setRootTag(root);
    }

    @NonNull
    public static InspiredBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only lends its layout params; the view is
        // added by hand next, when attachToParent asks for it.
        View root = inflater.inflate(com.brimeto.android.R.layout.item_feed_collection_inspired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new InspiredBinding(null, root);
    }

    @NonNull
    public static InspiredBinding bind(@NonNull View view) {
        return new InspiredBinding(null, view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables or observed fields there is never anything to rebind, so this stays
        // false.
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
