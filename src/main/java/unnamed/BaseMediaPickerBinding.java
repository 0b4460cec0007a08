/*
 * Holds the fourteen view references of the media picker layout: a TabLayout, a ViewPager, a
 * preview RecyclerView, ConstraintLayout and LinearLayout containers, and text and image views. It
 * adds no variables and no inflate or bind helpers, so the concrete binding builds it through the
 * protected constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of MediaPickerBinding's layout, in the order its constructor hands them on.
 */
public abstract class BaseMediaPickerBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnManage;

    @NonNull
    public final ConstraintLayout clSelectedPreview;

    @NonNull
    public final LinearLayout llFolderName;

    @NonNull
    public final LinearLayout llManageSelectMedia;

    /**
     * A Material TabLayout; this class does not connect it to the ViewPager field.
     */
    @NonNull
    public final TabLayout mediaTabLayout;

    @NonNull
    public final ImageView psIvArrow;

    @NonNull
    public final ImageView psIvLeftBack;

    /**
     * Held as a plain View, so only View methods such as visibility or layout params apply without
     * a cast.
     */
    @NonNull
    public final View psStatusBar;

    @NonNull
    public final ConstraintLayout psTitleBar;

    @NonNull
    public final TextView psTvTitle;

    @NonNull
    public final RecyclerView rvPreview;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvSelectedCount;

    @NonNull
    public final ViewPager vp;

    /**
     * The concrete binding must pass the fourteen views in this exact order. Same-typed neighbours
     * such as the TextViews would still compile if swapped, yet bind the wrong views.
     */
    protected BaseMediaPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnManage,
            ConstraintLayout clSelectedPreview,
            LinearLayout llFolderName,
            LinearLayout llManageSelectMedia,
            TabLayout mediaTabLayout,
            ImageView psIvArrow,
            ImageView psIvLeftBack,
            View psStatusBar,
            ConstraintLayout psTitleBar,
            TextView psTvTitle,
            RecyclerView rvPreview,
            TextView tvNext,
            TextView tvSelectedCount,
            ViewPager vp) {
        // ViewDataBinding is built first with the component, the root and the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnManage = btnManage;
        this.clSelectedPreview = clSelectedPreview;
        this.llFolderName = llFolderName;
        this.llManageSelectMedia = llManageSelectMedia;
        this.mediaTabLayout = mediaTabLayout;
        this.psIvArrow = psIvArrow;
        this.psIvLeftBack = psIvLeftBack;
        this.psStatusBar = psStatusBar;
        this.psTitleBar = psTitleBar;
        this.psTvTitle = psTvTitle;
        this.rvPreview = rvPreview;
        this.tvNext = tvNext;
        this.tvSelectedCount = tvSelectedCount;
        this.vp = vp;
    }
}
