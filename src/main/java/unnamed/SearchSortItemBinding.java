/*
 * Abstract data binding for the item_search_sort layout. It holds icon and title views plus four
 * bindable variables. The getters return those fields directly, while the matching setters are
 * abstract. Each static overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
 */
package unnamed;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;
import com.brimeto.android.model.category.SearchSortParam;

public abstract class SearchSortItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    /**
     * These variable fields are public, so assigning them directly skips the abstract setters
     * declared at the end of the class.
     */
    @Bindable
    public View.OnClickListener clickListener;

    @Bindable
    public SearchSortParam sortParam;

    @Bindable
    public int selectedIndex;

    @Bindable
    public int sortIndex;

    /**
     * i11 is passed unchanged to the ViewDataBinding constructor, and the two views are stored as
     * icon and title.
     */
    public SearchSortItemBinding(Object obj, View view, int i11, ImageView imageView, TextView textView) {
        super(obj, view, i11);
        this.icon = imageView;
        this.title = textView;
    }

    public static SearchSortItemBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable2
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Nullable2
    public SearchSortParam getSortParam() {
        return this.sortParam;
    }

    public int getSortIndex() {
        return this.sortIndex;
    }

    @NonNull
    public static SearchSortItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Forwards with the default component, so the layout is inflated without a parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchSortItemBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchSortItemBinding inflateWithParent(
            @NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup parent, boolean attachToParent, @Nullable2 Object obj) {
        // Inflates item_search_sort; the result is added to parent only when attachToParent is
        // true.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_search_sort, parent, attachToParent, obj);
    }

    @Deprecated
    public static SearchSortItemBinding bind(@NonNull View view, @Nullable2 Object obj) {
        // The cast requires the view to come from item_search_sort.
        return (SearchSortItemBinding) ViewDataBinding.bind(obj, view, R.layout.item_search_sort);
    }

    @Deprecated
    @NonNull
    public static SearchSortItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 Object obj) {
        // Inflates with a null parent and no attachment.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_search_sort, null, false, obj);
    }

    /**
     * The getters above read the fields that these setters are expected to update.
     */
    public abstract void setClickListener(@Nullable2 View.OnClickListener view);

    public abstract void setSelectedIndex(int i11);

    public abstract void setSortParam(@Nullable2 SearchSortParam searchSortParam);

    public abstract void setSortIndex(int i11);

}
