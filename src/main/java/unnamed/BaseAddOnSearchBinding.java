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
import androidx.databinding.ViewDataBinding;
import com.brimeto.android.ui.addon.AddonBottomUiType;
import com.brimeto.android.ui.addon.AddOnSearchViewModel2;

/**
 * The views of AddOnSearchBinding2's layout, in the order its constructor hands them on.
 */
public abstract class BaseAddOnSearchBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final ConstraintLayout bottomActionText;

    @NonNull
    public final CoordinatorLayout clContent;

    @NonNull
    public final ConstraintLayout view11;

    @NonNull
    public final ConstraintLayout view20;

    @NonNull
    public final ConstraintLayout view17;

    @NonNull
    public final ConstraintLayout view13;

    @NonNull
    public final PopAddOnPriceRangeBinding view38;

    @NonNull
    public final ConstraintLayout clSearch;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final RecyclerView contentView;

    @NonNull
    public final View view8;

    @NonNull
    public final View dividerKeys;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final EmptyView emptyStateView;

    @NonNull
    public final SearchFilterMenuBinding emptyView;

    @NonNull
    public final ConstraintLayout flKeys;

    @NonNull
    public final Flow flow;

    @NonNull
    public final ImageView headSortMenuBinding;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final ImageView imageAction;

    @NonNull
    public final ImageView itemBottomBar;

    @NonNull
    public final ImageView view25;

    @NonNull
    public final ImageView view26;

    @NonNull
    public final ImageView view27;

    @NonNull
    public final ImageView view28;

    @NonNull
    public final ImageView view29;

    @NonNull
    public final ImageView view30;

    @NonNull
    public final ImageView view6;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final ImageView ivReturnTop;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final AppBarLayout layoutAppBar;

    @NonNull
    public final NavigationView maskView;

    @NonNull
    public final SeekBar navigationView;

    @NonNull
    public final RefreshHeaderView refreshHeaderView;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final EmptyView searchBarView;

    @NonNull
    public final ImageView searchHintText;

    @NonNull
    public final SearchSortParamBinding searchViewModel;

    @NonNull
    public final AddOnSearchFilterBinding seekBar;

    @NonNull
    public final TextView sortParamBinding;

    @NonNull
    public final TextView subtotalLabel;

    @NonNull
    public final TextView subtotalValue;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView view34;

    @NonNull
    public final TextView view19;

    @NonNull
    public final TextView view14;

    @NonNull
    public final TextView view7;

    @NonNull
    public final TextView view5;

    @NonNull
    public final View view3;

    protected BaseAddOnSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrierBottom,
            ConstraintLayout bottomActionText,
            CoordinatorLayout clContent,
            ConstraintLayout view11,
            ConstraintLayout view20,
            ConstraintLayout view17,
            ConstraintLayout view13,
            PopAddOnPriceRangeBinding view38,
            ConstraintLayout clSearch,
            ConstraintLayout content,
            RecyclerView contentView,
            View view8,
            View dividerKeys,
            DrawerLayout drawerLayout,
            EmptyView emptyStateView,
            SearchFilterMenuBinding emptyView,
            ConstraintLayout flKeys,
            Flow flow,
            ImageView headSortMenuBinding,
            ImageView headerImage,
            ImageView imageAction,
            ImageView itemBottomBar,
            ImageView view25,
            ImageView view26,
            ImageView view27,
            ImageView view28,
            ImageView view29,
            ImageView view30,
            ImageView view6,
            ImageView ivEmpty,
            ImageView ivReturnTop,
            ImageView ivSearch,
            AppBarLayout layoutAppBar,
            NavigationView maskView,
            SeekBar navigationView,
            RefreshHeaderView refreshHeaderView,
            RefreshLayout refreshLayout,
            EmptyView searchBarView,
            ImageView searchHintText,
            SearchSortParamBinding searchViewModel,
            AddOnSearchFilterBinding seekBar,
            TextView sortParamBinding,
            TextView subtotalLabel,
            TextView subtotalValue,
            TextView tvAction,
            TextView view34,
            TextView view19,
            TextView view14,
            TextView view7,
            TextView view5,
            View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierBottom = barrierBottom;
        this.bottomActionText = bottomActionText;
        this.clContent = clContent;
        this.view11 = view11;
        this.view20 = view20;
        this.view17 = view17;
        this.view13 = view13;
        this.view38 = view38;
        this.clSearch = clSearch;
        this.content = content;
        this.contentView = contentView;
        this.view8 = view8;
        this.dividerKeys = dividerKeys;
        this.drawerLayout = drawerLayout;
        this.emptyStateView = emptyStateView;
        this.emptyView = emptyView;
        this.flKeys = flKeys;
        this.flow = flow;
        this.headSortMenuBinding = headSortMenuBinding;
        this.headerImage = headerImage;
        this.imageAction = imageAction;
        this.itemBottomBar = itemBottomBar;
        this.view25 = view25;
        this.view26 = view26;
        this.view27 = view27;
        this.view28 = view28;
        this.view29 = view29;
        this.view30 = view30;
        this.view6 = view6;
        this.ivEmpty = ivEmpty;
        this.ivReturnTop = ivReturnTop;
        this.ivSearch = ivSearch;
        this.layoutAppBar = layoutAppBar;
        this.maskView = maskView;
        this.navigationView = navigationView;
        this.refreshHeaderView = refreshHeaderView;
        this.refreshLayout = refreshLayout;
        this.searchBarView = searchBarView;
        this.searchHintText = searchHintText;
        this.searchViewModel = searchViewModel;
        this.seekBar = seekBar;
        this.sortParamBinding = sortParamBinding;
        this.subtotalLabel = subtotalLabel;
        this.subtotalValue = subtotalValue;
        this.tvAction = tvAction;
        this.view34 = view34;
        this.view19 = view19;
        this.view14 = view14;
        this.view7 = view7;
        this.view5 = view5;
        this.view3 = view3;
    }

    public abstract void setCloseClickListener(View.OnClickListener value);

    public abstract void setBottomUiType(AddonBottomUiType value);

    public abstract void setViewModel(AddOnSearchViewModel2 value);

    public abstract void setFilterMenu(TextViewModel value);

    public abstract void setBottomClickListener(View.OnClickListener value);
}
