/*
 * Abstract data binding for a ranking list item: it keeps the layout's views as final fields plus
 * two bindable variables, a RankItem and a Drawable. The static inflate and bind methods create
 * the binding for item_wall_ranking_item through ViewDataBinding, filling in the default component
 * from DataBindingDefaults when none is passed. Concrete subclasses implement the two setters; the
 * getters return whatever the fields currently hold, which is null before any set.
 */
package unnamed;


import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.lib.common.R;
import com.brimeto.android.model.RankItem;

/**
 * 排行榜列表item
 *
 */
public abstract class ItemWallRankingItemBinding extends ViewDataBinding {
    /**
     * Each view field is set once by the constructor and cannot be reassigned.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final TextView textRank;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textValue;
    /**
     * Both bindable fields start null and are only written by subclass setters.
     */
    @Bindable
    public RankItem mRankItem;
    @Bindable
    public Drawable mDrawable;

    /**
     * localFieldCount goes to ViewDataBinding for its observable field tracking; the six views
     * arrive already found.
     */
    public ItemWallRankingItemBinding(Object _bindingComponent, View _root, int localFieldCount,
                                      ConstraintLayout rootLayout, ImageView imageLeft,
                                      ImageView imageRight, TextView textRank,
                                      TextView textName, TextView textValue) {
        super(_bindingComponent, _root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.textRank = textRank;
        this.textName = textName;
        this.textValue = textValue;
    }

    @NonNull
    public static ItemWallRankingItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingDefaults.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWallRankingItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_wall_ranking_item into root, attaching only when attachToRoot is true; the
        // cast holds only if that layout's binding is this class or a subclass.
        return (ItemWallRankingItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_wall_ranking_item, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWallRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument overload with the default component.
        return inflate(inflater, DataBindingDefaults.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWallRankingItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // Null parent and false for attaching, so the view is created detached and gets no parent
        // layout params.
        return (ItemWallRankingItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_wall_ranking_item, null, false, component);
    }

    public static ItemWallRankingItemBinding bind(@NonNull View view) {
        // Same as the two-argument bind with the default component.
        return bind(view, DataBindingDefaults.getDefaultComponent());
    }

    @Deprecated
    public static ItemWallRankingItemBinding bind(@NonNull View view,
                                                  @Nullable Object component) {
        // Binds a view that was already inflated; it must come from item_wall_ranking_item for the
        // cast to succeed.
        return (ItemWallRankingItemBinding) ViewDataBinding.bind(component, view, R.layout.item_wall_ranking_item);
    }

    @Nullable
    public RankItem getRankItem() {
        // Returns the last stored item, or null if none was set.
        return mRankItem;
    }

    /**
     * Subclasses decide how the item reaches the views.
     */
    public abstract void setRankItem(@Nullable RankItem rankItem);

    @Nullable
    public Drawable getDrawable() {
        // Returns the last stored drawable, or null if none was set.
        return mDrawable;
    }

    /**
     * Subclasses decide where the drawable is shown.
     */
    public abstract void setDrawable(@Nullable Drawable drawable);
}
