/*
 * Declares the abstract data binding for the fragment_search_result layout. It holds final
 * references to the layout's views and nested bindings, and five bindable variables: a view model,
 * two LiveData streams of Resource-wrapped SearchResult values and two click listeners. Static
 * factories either bind a view that already holds the layout or inflate it. The variables have
 * plain getters here, but their setters are abstract, so writing a variable goes through the
 * concrete subclass. The constructor assigns the views strictly in parameter order, so the
 * subclass must pass them in that exact sequence.
 */
package unnamed;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.model.category.SearchResult;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.NestedCoordinatorLayout;
import com.brimeto.android.view.NestedScrollableHost;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.android.viewmodel.search.SearchResultViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

/**
 * Binding for the search result fragment layout.
 */
public abstract class FragmentSearchResultBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Read through getViewModel; written through the abstract setViewModel.
     */
    @Bindable
    public SearchResultViewModel viewModel;

    /**
     * Kept apart from moreResultsLiveData, with its own getter and abstract setter, so the two
     * streams can be set independently.
     */
    @Bindable
    public androidx.lifecycle.LiveData<Resource<SearchResult>> resultsLiveData;

    @Bindable
    public androidx.lifecycle.LiveData<Resource<SearchResult>> moreResultsLiveData;

    /**
     * Like loadMoreListener, this is a plain View.OnClickListener variable, and it stays null
     * until something assigns it.
     */
    @Bindable
    public View.OnClickListener refreshListener;

    @Bindable
    public View.OnClickListener loadMoreListener;

    @NonNull
    public final View firstView;

    /**
     * Typed as a binding rather than a View, as are filterMenuBinding, multiLevelGoodsBinding and
     * sortMenuBinding.
     */
    @NonNull
    public final ItemBanner2Binding bannerBinding;

    @NonNull
    public final View secondView;

    @NonNull
    public final Layer layer;

    @NonNull
    public final ConstraintLayout firstConstraintLayout;

    @NonNull
    public final NestedCoordinatorLayout coordinatorLayout;

    @NonNull
    public final ConstraintLayout secondConstraintLayout;

    @NonNull
    public final ConstraintLayout thirdConstraintLayout;

    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final View thirdView;

    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * firstEmptyView and secondEmptyView share the type EmptyView and differ only by constructor
     * position: emptyView comes before emptyView2.
     */
    @NonNull
    public final EmptyView firstEmptyView;

    @NonNull
    public final SearchFilterMenuBinding filterMenuBinding;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final ImageView thirdImageView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final MultiLevelGoodsBinding multiLevelGoodsBinding;

    @NonNull
    public final NestedScrollableHost scrollableHost;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final RefreshHeaderView refreshHeaderView;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final EmptyView secondEmptyView;

    /**
     * The four RecyclerView fields map to constructor parameters recyclerView, recyclerView2,
     * recyclerView3 and recyclerView4 in that order.
     */
    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final RecyclerView thirdRecyclerView;

    @NonNull
    public final RecyclerView fourthRecyclerView;

    @NonNull
    public final SearchHeadSortMenuBinding sortMenuBinding;

    @NonNull
    public final TextView textView;

    /**
     * A ViewStubProxy wraps a ViewStub that may not be inflated yet, so the view it stands for can
     * be absent until the stub is inflated.
     */
    @NonNull
    public final ViewStubProxy stubProxy;

    /**
     * obj, view and i go to the ViewDataBinding constructor as the binding component, the root
     * view and the local field count. Every later argument is stored as passed. For example, view2
     * becomes firstView, view3 secondView and view4 thirdView, so swapping two same-typed
     * arguments silently swaps the fields.
     */
    public FragmentSearchResultBinding(Object obj, View view, int i, View view2, ItemBanner2Binding itemBanner2Binding, View view3, Layer layer, ConstraintLayout constraintLayout, NestedCoordinatorLayout nestedCoordinatorLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, RecyclerView recyclerView, View view4, DrawerLayout drawerLayout, EmptyView emptyView, SearchFilterMenuBinding searchFilterMenuBinding, ImageView imageView, ImageView imageView2, ImageView imageView3, AppBarLayout appBarLayout, LinearLayout linearLayout, MultiLevelGoodsBinding multiLevelGoodsBinding, NestedScrollableHost nestedScrollableHost, FrameLayout frameLayout, NavigationView navigationView, RefreshHeaderView refreshHeaderView, RefreshLayout refreshLayout, EmptyView emptyView2, RecyclerView recyclerView2, RecyclerView recyclerView3, RecyclerView recyclerView4, SearchHeadSortMenuBinding searchHeadSortMenuBinding, TextView textView, ViewStubProxy viewStubProxy) {
        super(obj, view, i);
        this.firstView = view2;
        this.bannerBinding = itemBanner2Binding;
        this.secondView = view3;
        this.layer = layer;
        this.firstConstraintLayout = constraintLayout;
        this.coordinatorLayout = nestedCoordinatorLayout;
        this.secondConstraintLayout = constraintLayout2;
        this.thirdConstraintLayout = constraintLayout3;
        this.firstRecyclerView = recyclerView;
        this.thirdView = view4;
        this.drawerLayout = drawerLayout;
        this.firstEmptyView = emptyView;
        this.filterMenuBinding = searchFilterMenuBinding;
        this.firstImageView = imageView;
        this.secondImageView = imageView2;
        this.thirdImageView = imageView3;
        this.appBarLayout = appBarLayout;
        this.linearLayout = linearLayout;
        this.multiLevelGoodsBinding = multiLevelGoodsBinding;
        this.scrollableHost = nestedScrollableHost;
        this.frameLayout = frameLayout;
        this.navigationView = navigationView;
        this.refreshHeaderView = refreshHeaderView;
        this.refreshLayout = refreshLayout;
        this.secondEmptyView = emptyView2;
        this.secondRecyclerView = recyclerView2;
        this.thirdRecyclerView = recyclerView3;
        this.fourthRecyclerView = recyclerView4;
        this.sortMenuBinding = searchHeadSortMenuBinding;
        this.textView = textView;
        this.stubProxy = viewStubProxy;
    }

    /**
     * Uses the default component from DataBindingUtil and returns whatever the deprecated overload
     * yields.
     */
    public static FragmentSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * obj is the binding component, typed as Object. ViewDataBinding.bind returns a general
     * binding, which is cast here to this type.
     */
    @Deprecated
    public static FragmentSearchResultBinding bind(@NonNull View view, @Nullable2 Object obj) {
        // The cast assumes view holds the fragment_search_result layout, whose id is given to bind.
        return (FragmentSearchResultBinding) ViewDataBinding.bind(obj, view, com.fd.mod.search.R.layout.fragment_search_result);
    }

    /**
     * Ends in the deprecated Object overload below, which inflates with no parent and without
     * attaching.
     */
    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z is attachToParent; when it is true, the inflated root is added to viewGroup as well as
     * returned through the binding.
     */
    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 ViewGroup viewGroup, boolean z, @Nullable2 Object obj) {
        // viewGroup, z and obj are forwarded to inflateInternal with the fragment_search_result layout id.
        return (FragmentSearchResultBinding) ViewDataBinding.inflateInternal(layoutInflater, com.fd.mod.search.R.layout.fragment_search_result, viewGroup, z, obj);
    }

    /**
     * The parent is null and attachToParent false, so layout parameters on the root are not
     * resolved against any parent.
     */
    @Deprecated
    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable2 Object obj) {
        return (FragmentSearchResultBinding) ViewDataBinding.inflateInternal(layoutInflater, com.fd.mod.search.R.layout.fragment_search_result, null, false, obj);
    }

    /**
     * Returns the field as last stored; it is null until something assigns it, whether through the
     * setter or the public field.
     */
    @Nullable2
    public androidx.lifecycle.LiveData<Resource<SearchResult>> getMoreResultsLiveData() {
        return this.moreResultsLiveData;
    }

    @Nullable2
    public SearchResultViewModel getViewModel() {
        return this.viewModel;
    }

    @Nullable2
    public View.OnClickListener getLoadMoreListener() {
        return this.loadMoreListener;
    }

    @Nullable2
    public androidx.lifecycle.LiveData<Resource<SearchResult>> getResultsLiveData() {
        return this.resultsLiveData;
    }

    @Nullable2
    public View.OnClickListener getRefreshListener() {
        return this.refreshListener;
    }

    /**
     * qVar is the LiveData to bind; the concrete subclass supplies this setter, as it does the
     * other four.
     */
    public abstract void setMoreResultsLiveData(@Nullable2 androidx.lifecycle.LiveData<Resource<SearchResult>> qVar);

    public abstract void setViewModel(@Nullable2 SearchResultViewModel searchResultViewModel);

    public abstract void setLoadMoreListener(@Nullable2 View.OnClickListener onClickListener);

    public abstract void setResultsLiveData(@Nullable2 androidx.lifecycle.LiveData<Resource<SearchResult>> qVar);

    public abstract void setRefreshListener(@Nullable2 View.OnClickListener onClickListener);
}
