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

/**
 * The views of AddOnSearchBinding2's layout, in the order its constructor hands them on.
 */
public abstract class BaseAddOnSearchBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final ConstraintLayout view31;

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
    public final DrawerLayout bottomActionView;

    @NonNull
    public final EmptyView view35;

    @NonNull
    public final SearchFilterMenuBinding view40;

    @NonNull
    public final ConstraintLayout flKeys;

    @NonNull
    public final Flow flow;

    @NonNull
    public final ImageView view21;

    @NonNull
    public final ImageView view22;

    @NonNull
    public final ImageView view23;

    @NonNull
    public final ImageView view24;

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
    public final NavigationView view36;

    @NonNull
    public final SeekBar view15;

    @NonNull
    public final RefreshHeaderView refreshHeaderView;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final EmptyView view12;

    @NonNull
    public final ImageView view2;

    @NonNull
    public final SearchSortParamBinding view39;

    @NonNull
    public final AddOnSearchHeadSortMenuBinding view37;

    @NonNull
    public final TextView view32;

    @NonNull
    public final TextView view33;

    @NonNull
    public final TextView view18;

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
            ConstraintLayout view31,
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
            DrawerLayout bottomActionView,
            EmptyView view35,
            SearchFilterMenuBinding view40,
            ConstraintLayout flKeys,
            Flow flow,
            ImageView view21,
            ImageView view22,
            ImageView view23,
            ImageView view24,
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
            NavigationView view36,
            SeekBar view15,
            RefreshHeaderView refreshHeaderView,
            RefreshLayout refreshLayout,
            EmptyView view12,
            ImageView view2,
            SearchSortParamBinding view39,
            AddOnSearchHeadSortMenuBinding view37,
            TextView view32,
            TextView view33,
            TextView view18,
            TextView tvAction,
            TextView view34,
            TextView view19,
            TextView view14,
            TextView view7,
            TextView view5,
            View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierBottom = barrierBottom;
        this.view31 = view31;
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
        this.bottomActionView = bottomActionView;
        this.view35 = view35;
        this.view40 = view40;
        this.flKeys = flKeys;
        this.flow = flow;
        this.view21 = view21;
        this.view22 = view22;
        this.view23 = view23;
        this.view24 = view24;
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
        this.view36 = view36;
        this.view15 = view15;
        this.refreshHeaderView = refreshHeaderView;
        this.refreshLayout = refreshLayout;
        this.view12 = view12;
        this.view2 = view2;
        this.view39 = view39;
        this.view37 = view37;
        this.view32 = view32;
        this.view33 = view33;
        this.view18 = view18;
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
