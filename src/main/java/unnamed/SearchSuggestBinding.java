/*
 * Abstract data binding for the item_search_suggest layout. It holds the keyword and description
 * text views and two bindable values, a click listener and a SuggestInfo. Every bind and inflate
 * overload ends in ViewDataBinding.bind or inflateInternal with that layout id and casts the
 * result. Overloads without a component argument pass DataBindingUtil's default component. Getters
 * return the fields as stored, while the setters belong to a concrete subclass.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.search.SearchResources;
import com.brimeto.android.model.SuggestInfo;

public abstract class SearchSuggestBinding extends ViewDataBinding {
    @NonNull
    public final TextView descView;

    @NonNull
    public final TextView keywordView;


    @Bindable
    public View.OnClickListener mClickListener;

    @Bindable
    public SuggestInfo mSuggestInfo;

    /**
     * Order matters: the first TextView becomes keywordView and the second descView, so swapping
     * them puts each text into the other view. The int is passed on unchanged to ViewDataBinding.
     */
    public SearchSuggestBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.keywordView = textView;
        this.descView = textView2;
    }

    public static SearchSuggestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchSuggestBinding bind(@NonNull View view, @Nullable2 Object obj) {
        // The cast holds only when the view was inflated from item_search_suggest.
        return (SearchSuggestBinding) ViewDataBinding.bind(obj, view, SearchResources.layout.item_search_suggest);
    }

    @NonNull
    public static SearchSuggestBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchSuggestBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent false, viewGroup only supplies layout parameters and the root is not
        // added to it.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchSuggestBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean attachToParent, @Nullable2 Object obj) {
        return (SearchSuggestBinding) ViewDataBinding.inflateInternal(layoutInflater, SearchResources.layout.item_search_suggest, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static SearchSuggestBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 Object obj) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a parent.
        return (SearchSuggestBinding) ViewDataBinding.inflateInternal(layoutInflater, SearchResources.layout.item_search_suggest, null, false, obj);
    }

    @Nullable2
    public View.OnClickListener getClickListener() {
        // Null until setClickListener has stored a listener.
        return this.mClickListener;
    }

    @Nullable2
    public SuggestInfo getSuggestInfo() {
        // Null until setSuggestInfo has stored a value.
        return this.mSuggestInfo;
    }

    public abstract void setClickListener(@Nullable2 View.OnClickListener onClickListener);

    public abstract void setSuggestInfo(@Nullable2 SuggestInfo suggestInfo);
}
