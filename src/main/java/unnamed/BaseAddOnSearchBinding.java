/*
 * Keeps a direct reference to each view of the add-on search screen and the five values its layout
 * binds, so callers reach views through fields instead of looking them up by id. A concrete
 * subclass hands the binding component, the root view, the local field count and then every view,
 * in one fixed order, to the constructor, which stores each one once in a final field. The bound
 * values sit in protected @Bindable fields that only the subclass's setters fill. Four of the
 * fields hold further bindings rather than views, and one of them is an AddOnSearchFilterBinding,
 * so their views are reached through those objects.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.lib.view.EmptyView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.brimeto.android.ui.addon.AddonBottomUiType;
import com.brimeto.android.ui.addon.AddOnSearchViewModel2;

/**
 * The views and variables of layout add_on_search_fragment2 (AddOnSearchBinding2), in the order
 * its constructor hands them on.
 */
public abstract class BaseAddOnSearchBinding extends ViewDataBinding {
    /**
     * A Barrier takes its position from the views it references and draws nothing, so it only
     * affects the layout of views constrained to it.
     */
    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final ConstraintLayout bottomActionView;

    @NonNull
    public final CoordinatorLayout clContent;

    @NonNull
    public final ConstraintLayout noResultView;

    @NonNull
    public final ConstraintLayout chipsLayout;

    @NonNull
    public final ConstraintLayout itemBottomBar;

    @NonNull
    public final ConstraintLayout priceBottomBar;

    /**
     * This is a nested binding, not a view: the price range views are its fields, reached as
     * priceRangeBinding.<field>.
     */
    @NonNull
    public final PopAddOnPriceRangeBinding priceRangeBinding;

    @NonNull
    public final ConstraintLayout clSearch;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final RecyclerView contentView;

    @NonNull
    public final View maskView;

    @NonNull
    public final View dividerKeys;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final EmptyView emptyView;

    /**
     * This is another nested binding, so the filter menu's own views are reached through it, not
     * through this class.
     */
    @NonNull
    public final SearchFilterMenuBinding filterMenuBinding;

    @NonNull
    public final ConstraintLayout flKeys;

    /**
     * A ConstraintLayout Flow helper: it places the views it references and has no content of its
     * own.
     */
    @NonNull
    public final Flow flow;

    /**
     * This is the first of ten ImageViews, chipView0 through chipView9, all of the same type. Code
     * that picks a chip by number has to map the number to the field itself, because they are
     * separate fields and not an array.
     */
    @NonNull
    public final ImageView chipView0;

    @NonNull
    public final ImageView chipView1;

    @NonNull
    public final ImageView chipView2;

    @NonNull
    public final ImageView chipView3;

    @NonNull
    public final ImageView chipView4;

    @NonNull
    public final ImageView chipView5;

    @NonNull
    public final ImageView chipView6;

    @NonNull
    public final ImageView chipView7;

    @NonNull
    public final ImageView chipView8;

    @NonNull
    public final ImageView chipView9;

    @NonNull
    public final ImageView imageAction;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final ImageView ivReturnTop;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final AppBarLayout layoutAppBar;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final RefreshHeaderView refreshHeaderView;

    @NonNull
    public final RefreshLayout refreshLayout;

    /**
     * This is a second EmptyView besides emptyView. Only the constructor's argument order tells
     * the two apart.
     */
    @NonNull
    public final EmptyView emptyStateView;

    @NonNull
    public final ImageView headerImage;

    /**
     * sortParamBinding and headSortMenuBinding are nested bindings of two different types, each
     * with its own views.
     */
    @NonNull
    public final SearchSortParamBinding sortParamBinding;

    @NonNull
    public final AddOnSearchFilterBinding headSortMenuBinding;

    @NonNull
    public final TextView subtotalLabel;

    @NonNull
    public final TextView subtotalValue;

    @NonNull
    public final TextView promoTitleText;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView bottomActionText;

    @NonNull
    public final TextView promoDescText;

    @NonNull
    public final TextView promoHintText;

    @NonNull
    public final TextView searchHintText;

    @NonNull
    public final TextView keywordText;

    @NonNull
    public final View searchBarView;

    @Bindable
    protected View.OnClickListener closeClickListener;

    /**
     * This uses the same view model type as the one that BaseAddOnSearchFilterBinding declares.
     * The two fields are still separate, and setting one does not set the other.
     */
    @Bindable
    protected AddOnSearchViewModel2 viewModel;

    /**
     * This field holds the value passed to setBottomUiType and is null until that call.
     */
    @Bindable
    protected AddonBottomUiType bottomUiType;

    @Bindable
    protected View.OnClickListener bottomClickListener;

    /** The filterMenu variable: the search screens' shared keyword model. */
    @Bindable
    protected TextViewModel searchViewModel;

    /**
     * The parameters after _localFieldCount must come in exactly the order of the fields. Many
     * neighbouring parameters share a type (seven ConstraintLayouts, ten chip ImageViews in a row,
     * nine TextViews at the end), so swapping two of them still compiles but wires the wrong view
     * to a field.
     */
    protected BaseAddOnSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrierBottom,
            ConstraintLayout bottomActionView,
            CoordinatorLayout clContent,
            ConstraintLayout noResultView,
            ConstraintLayout chipsLayout,
            ConstraintLayout itemBottomBar,
            ConstraintLayout priceBottomBar,
            PopAddOnPriceRangeBinding priceRangeBinding,
            ConstraintLayout clSearch,
            ConstraintLayout content,
            RecyclerView contentView,
            View maskView,
            View dividerKeys,
            DrawerLayout drawerLayout,
            EmptyView emptyView,
            SearchFilterMenuBinding filterMenuBinding,
            ConstraintLayout flKeys,
            Flow flow,
            ImageView chipView0,
            ImageView chipView1,
            ImageView chipView2,
            ImageView chipView3,
            ImageView chipView4,
            ImageView chipView5,
            ImageView chipView6,
            ImageView chipView7,
            ImageView chipView8,
            ImageView chipView9,
            ImageView imageAction,
            ImageView ivEmpty,
            ImageView ivReturnTop,
            ImageView ivSearch,
            AppBarLayout layoutAppBar,
            NavigationView navigationView,
            SeekBar seekBar,
            RefreshHeaderView refreshHeaderView,
            RefreshLayout refreshLayout,
            EmptyView emptyStateView,
            ImageView headerImage,
            SearchSortParamBinding sortParamBinding,
            AddOnSearchFilterBinding headSortMenuBinding,
            TextView subtotalLabel,
            TextView subtotalValue,
            TextView promoTitleText,
            TextView tvAction,
            TextView bottomActionText,
            TextView promoDescText,
            TextView promoHintText,
            TextView searchHintText,
            TextView keywordText,
            View searchBarView) {
        // Java requires this call to come first. ViewDataBinding keeps the root view and the field
        // count from it before any field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is assigned exactly once, here. Leaving one out would not compile.
        this.barrierBottom = barrierBottom;
        this.bottomActionView = bottomActionView;
        this.clContent = clContent;
        this.noResultView = noResultView;
        this.chipsLayout = chipsLayout;
        this.itemBottomBar = itemBottomBar;
        this.priceBottomBar = priceBottomBar;
        this.priceRangeBinding = priceRangeBinding;
        this.clSearch = clSearch;
        this.content = content;
        this.contentView = contentView;
        this.maskView = maskView;
        this.dividerKeys = dividerKeys;
        this.drawerLayout = drawerLayout;
        this.emptyView = emptyView;
        this.filterMenuBinding = filterMenuBinding;
        this.flKeys = flKeys;
        this.flow = flow;
        this.chipView0 = chipView0;
        this.chipView1 = chipView1;
        this.chipView2 = chipView2;
        this.chipView3 = chipView3;
        this.chipView4 = chipView4;
        this.chipView5 = chipView5;
        this.chipView6 = chipView6;
        this.chipView7 = chipView7;
        this.chipView8 = chipView8;
        this.chipView9 = chipView9;
        this.imageAction = imageAction;
        this.ivEmpty = ivEmpty;
        this.ivReturnTop = ivReturnTop;
        this.ivSearch = ivSearch;
        this.layoutAppBar = layoutAppBar;
        this.navigationView = navigationView;
        this.seekBar = seekBar;
        this.refreshHeaderView = refreshHeaderView;
        this.refreshLayout = refreshLayout;
        this.emptyStateView = emptyStateView;
        this.headerImage = headerImage;
        this.sortParamBinding = sortParamBinding;
        this.headSortMenuBinding = headSortMenuBinding;
        this.subtotalLabel = subtotalLabel;
        this.subtotalValue = subtotalValue;
        this.promoTitleText = promoTitleText;
        this.tvAction = tvAction;
        this.bottomActionText = bottomActionText;
        this.promoDescText = promoDescText;
        this.promoHintText = promoHintText;
        this.searchHintText = searchHintText;
        this.keywordText = keywordText;
        this.searchBarView = searchBarView;
    }

    /**
     * Each setter is abstract, so the concrete subclass decides how the value is stored and when
     * the layout sees it.
     */
    public abstract void setCloseClickListener(View.OnClickListener value);

    public abstract void setBottomUiType(AddonBottomUiType value);

    public abstract void setViewModel(AddOnSearchViewModel2 value);

    /**
     * The setter's name and the field's name differ (filterMenu against searchViewModel). A rename
     * has to keep both in step.
     */
    public abstract void setFilterMenu(TextViewModel value);

    public abstract void setBottomClickListener(View.OnClickListener value);
}
