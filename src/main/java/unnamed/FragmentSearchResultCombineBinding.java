/*
 * The constructor resolves eleven views of the combined result page by id, casts each to its
 * widget type and keeps it in a final field. bind wraps an existing tree with no binding
 * component. Both inflate overloads end in bind, so every path runs the same lookups. The
 * one-argument inflate produces a tree with no parent that the caller attaches itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.fd.mod.search.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/** Binding of layout fragment_search_result_combine: the views that its callers use, found by id. */
public class FragmentSearchResultCombineBinding extends LayoutOnlyBinding {

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final LinearLayout collapse;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView etSearch;

    @NonNull
    public final TextView tvPlaceholder;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final RecyclerView rvChain;

    @NonNull
    public final ImageView ivClearChain;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager vp;

    public FragmentSearchResultCombineBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Each cast is checked at run time, so a view of another type under the id throws
        // ClassCastException. For example, et_search must be a TextView or a subclass such as
        // EditText.
        this.appbar = (AppBarLayout) root.findViewById(R.id.appbar);
        this.collapse = (LinearLayout) root.findViewById(R.id.collapse);
        this.back = (ImageView) root.findViewById(R.id.back);
        this.etSearch = (TextView) root.findViewById(R.id.et_search);
        this.tvPlaceholder = (TextView) root.findViewById(R.id.tv_placeholder);
        this.ivSearch = (ImageView) root.findViewById(R.id.iv_search);
        this.tvCancel = (TextView) root.findViewById(R.id.tv_cancel);
        this.rvChain = (RecyclerView) root.findViewById(R.id.rv_chain);
        this.ivClearChain = (ImageView) root.findViewById(R.id.iv_clear_chain);
        this.tabLayout = (TabLayout) root.findViewById(R.id.tab_layout);
        this.vp = (ViewPager) root.findViewById(R.id.vp);
    }

    @NonNull
    public static FragmentSearchResultCombineBinding bind(@NonNull View root) {
        // Passes null as the binding component, so instances built on this path hand the
        // superclass none.
        return new FragmentSearchResultCombineBinding(null, root);
    }

    @NonNull
    public static FragmentSearchResultCombineBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the root, so its layout_
        // attributes are left unapplied until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchResultCombineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the returned view the layout root rather than the
        // parent; attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_search_result_combine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
