/*
 * Holds the bottom tab bar's views for a concrete binding, which passes them into the constructor.
 * There are no inflate or bind helpers here, so instances come only from a subclass. The layouts,
 * icons and labels come in per-tab groups, although the home area has a layout and an icon but no
 * label. The home tab also holds a Lottie view, and three plain TextViews serve as badges.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base of the bottom tab bar's binding (layout_home_bottom_bar): the five tabs (home, tab one, tab two,
 * cart, account), the home area, their icons, labels and badges, the bar's background and its divider.
 */
public abstract class TabBindingBase extends ViewDataBinding {
    public final ConstraintLayout layoutAccount;
    public final ConstraintLayout layoutHomeArea;
    public final ConstraintLayout layoutCart;
    public final ConstraintLayout layoutTabOne;
    public final ConstraintLayout layoutTabTwo;
    public final ConstraintLayout layoutHome;
    public final ImageView ivAccount;
    public final ImageView ivHomeArea;
    public final ImageView ivCart;
    public final ImageView ivTabOne;
    public final ImageView ivTabTwo;
    public final ImageView ivHome;
    public final ConstraintLayout bottomBarBg;
    /**
     * A Lottie animation view for the home tab, held alongside ivHome.
     */
    public final LottieAnimationView lottieHome;
    public final AppCompatTextView tvAccount;
    /**
     * The badges are plain TextViews, unlike the AppCompatTextView labels.
     */
    public final TextView accountDot;
    public final AppCompatTextView tvCart;
    public final TextView cartBadge;
    public final AppCompatTextView tvTabOne;
    public final AppCompatTextView tvTabTwo;
    public final TextView tvChatBadge;
    public final AppCompatTextView tvHome;
    public final View divider;

    /**
     * Takes 23 views in the order the fields are declared. Runs of same-typed parameters (six
     * ConstraintLayouts in a row, six ImageViews, several AppCompatTextViews) mean a shifted
     * argument still compiles, so a subclass must keep this order exactly.
     */
    protected TabBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout layoutAccount, ConstraintLayout layoutHomeArea, ConstraintLayout layoutCart,
            ConstraintLayout layoutTabOne, ConstraintLayout layoutTabTwo, ConstraintLayout layoutHome,
            ImageView ivAccount, ImageView ivHomeArea, ImageView ivCart, ImageView ivTabOne, ImageView ivTabTwo,
            ImageView ivHome, ConstraintLayout bottomBarBg, LottieAnimationView lottieHome,
            AppCompatTextView tvAccount, TextView accountDot, AppCompatTextView tvCart, TextView cartBadge,
            AppCompatTextView tvTabOne, AppCompatTextView tvTabTwo, TextView tvChatBadge, AppCompatTextView tvHome,
            View divider) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
        super(bindingComponent, root, localFieldCount);
        this.layoutAccount = layoutAccount;
        this.layoutHomeArea = layoutHomeArea;
        this.layoutCart = layoutCart;
        this.layoutTabOne = layoutTabOne;
        this.layoutTabTwo = layoutTabTwo;
        this.layoutHome = layoutHome;
        this.ivAccount = ivAccount;
        this.ivHomeArea = ivHomeArea;
        this.ivCart = ivCart;
        this.ivTabOne = ivTabOne;
        this.ivTabTwo = ivTabTwo;
        this.ivHome = ivHome;
        this.bottomBarBg = bottomBarBg;
        this.lottieHome = lottieHome;
        this.tvAccount = tvAccount;
        this.accountDot = accountDot;
        this.tvCart = tvCart;
        this.cartBadge = cartBadge;
        this.tvTabOne = tvTabOne;
        this.tvTabTwo = tvTabTwo;
        this.tvChatBadge = tvChatBadge;
        this.tvHome = tvHome;
        this.divider = divider;
    }
}
