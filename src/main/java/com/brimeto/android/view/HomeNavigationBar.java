/*
 * A bottom navigation bar of five tabs (home, category, follow, cart, account), each made of a
 * label and an icon, inflated from a layout and bound by ButterKnife in the constructor. A tap on
 * either part of a tab goes to the matching ViewClickInterface method, while setCurrentTab marks
 * one tab's label and icon as selected. openRamadanAct swaps in icons and text colours from
 * NavigationData, and closeRamadanAct restores the layout's selector resources. The counter badges
 * on cart and follow and the account dot are shown or hidden by their own setters.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimeto.android.R;
import unnamed.Logger4;
import com.brimeto.android.util.GradientUtil;

import java.util.List;

public class HomeNavigationBar extends ConstraintLayout {
    public static final String TAG = "HomeNavigationBar";

    @BindView(R.id.tv_home)
    TextView mHomeTv;
    @BindView(R.id.tv_category)
    TextView mCategoryTv;
    @BindView(R.id.tv_follow)
    TextView mFollowTv;
    @BindView(R.id.tv_cart)
    TextView mCartTv;
    @BindView(R.id.tv_account)
    TextView mAccountTv;
    @BindView(R.id.tv_cart_count)
    TextView mCartCountTv;
    @BindView(R.id.tv_follow_num)
    TextView mFollowNewNum;
    @BindView(R.id.tv_account_dot)
    TextView mAccountDot;

    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.iv_category)
    ImageView ivCategory;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.iv_account)
    ImageView ivAccount;

    /**
     * Null until setViewClickListener is called; every click handler checks it before use.
     */
    private ViewClickInterface mViewClickListener;

    /**
     * Tab styling passed to openRamadanAct: iconInfoList is read by index, 0 to 4 in tab order,
     * and both colours apply to every label.
     */
    public static class NavigationData {
        public List<IconInfo> iconInfoList;
        public int textColorNormal;
        public int textColorSelected;

        public static class IconInfo {
            /**
             * normalImg is shown for an enabled tab, selectImg when the tab is also selected.
             */
            public Drawable normalImg;
            public Drawable selectImg;
        }
    }

    public HomeNavigationBar(Context context) {
        this(context, null);
    }

    public HomeNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before binding, since binding looks up required child views by id
        // and fails if they are absent.
        init();
        ButterKnife.bind(this, this);
    }

    private void init() {
        ViewGroup.inflate(getContext(), R.layout.layout_home_bottom_bar, this);
    }

    /**
     * Clears the selected state on all ten views so that only one tab stays highlighted after
     * setCurrentTab.
     */
    private void unSelectAllTab() {
        mHomeTv.setSelected(false);
        mCategoryTv.setSelected(false);
        mFollowTv.setSelected(false);
        mCartTv.setSelected(false);
        mAccountTv.setSelected(false);

        ivHome.setSelected(false);
        ivCategory.setSelected(false);
        ivFollow.setSelected(false);
        ivCart.setSelected(false);
        ivAccount.setSelected(false);
    }

    /**
     * Label and icon share one handler, so a tap on either gives one onClickHome call.
     */
    @OnClick({R.id.tv_home, R.id.iv_home})
    public void clickHome() {
        if (mViewClickListener != null) {
            mViewClickListener.onClickHome();
        }
    }

    @OnClick({R.id.tv_category, R.id.iv_category})
    public void clickCategory() {
        if (mViewClickListener != null) {
            mViewClickListener.onClickCateGory();
        }
    }

    @OnClick({R.id.tv_follow, R.id.iv_follow})
    public void clickFollow() {
        if (mViewClickListener != null) {
            mViewClickListener.onClickFollow();
        }
    }

    @OnClick({R.id.tv_cart, R.id.iv_cart})
    public void clickCart() {
        if (mViewClickListener != null) {
            mViewClickListener.onClickCart();
        }
    }

    @OnClick({R.id.tv_account, R.id.iv_account})
    public void clickAccount() {
        if (mViewClickListener != null) {
            mViewClickListener.onClickAccount();
        }
    }

    /**
     * Position 0 to 4 selects home, category, follow, cart or account; any other value, for
     * example 5 or -1, leaves all tabs unselected.
     */
    public void setCurrentTab(int position) {
        unSelectAllTab();
        switch (position) {
            case 0:
                mHomeTv.setSelected(true);
                ivHome.setSelected(true);
                break;
            case 1:
                mCategoryTv.setSelected(true);
                ivCategory.setSelected(true);
                break;
            case 2:
                mFollowTv.setSelected(true);
                ivFollow.setSelected(true);
                break;
            case 3:
                mCartTv.setSelected(true);
                ivCart.setSelected(true);
                break;
            case 4:
                mAccountTv.setSelected(true);
                ivAccount.setSelected(true);
                break;
            default:
                break;
        }
    }

    public void openRamadanAct(NavigationData navigationData) {
        Logger4.i(TAG, "openRamadanAct");
        List<NavigationData.IconInfo> iconList = navigationData.iconInfoList;

        // The selected entry comes first because a state list uses the first entry whose states
        // all match; listed second, the enabled-only entry would also match selected tabs.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled, android.R.attr.state_selected}, // selected
                new int[]{android.R.attr.state_enabled}// default
        };

        // Colours line up with states by index: the selected colour for enabled plus selected, the
        // normal colour for enabled only.
        int[] colors = new int[]{navigationData.textColorSelected, navigationData.textColorNormal};

        // Only indexes 0 to 4 reach a tab, so extra entries are ignored; with fewer than five
        // entries the remaining tabs keep their current icons and colours. A null navigationData
        // or a null list throws.
        for (int i = 0; i < iconList.size(); i++) {
            NavigationData.IconInfo iconInfo = iconList.get(i);
            StateListDrawable stateListDrawable = new StateListDrawable();
            // Same order as the states above: the selected image is checked before the normal one.
            stateListDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_selected},
                    iconInfo.selectImg);
            stateListDrawable.addState(new int[]{android.R.attr.state_enabled},
                    iconInfo.normalImg);

            switch (i) {
                case 0:
                    ivHome.setImageDrawable(stateListDrawable);
                    ColorStateList homeColorStates = new ColorStateList(states, colors);
                    mHomeTv.setTextColor(homeColorStates);
                    break;
                case 1:
                    ivCategory.setImageDrawable(stateListDrawable);

                    ColorStateList categoryColorStates = new ColorStateList(states, colors);
                    mCategoryTv.setTextColor(categoryColorStates);
                    break;
                case 2:
                    ivFollow.setImageDrawable(stateListDrawable);

                    ColorStateList shoppingColorStates = new ColorStateList(states, colors);
                    mFollowTv.setTextColor(shoppingColorStates);
                    break;
                case 3:
                    ivCart.setImageDrawable(stateListDrawable);

                    ColorStateList cartColorStates = new ColorStateList(states, colors);
                    mCartTv.setTextColor(cartColorStates);
                    break;
                case 4:
                    ivAccount.setImageDrawable(stateListDrawable);

                    ColorStateList accountColorStates = new ColorStateList(states, colors);
                    mAccountTv.setTextColor(accountColorStates);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reverts what openRamadanAct changed: labels get the slt_bottom_tab_text selector through
     * GradientUtil.setTextColorSelector, and icons get their selector drawables back; the current
     * selected state is left as it is.
     */
    public void closeRamadanAct() {
        Logger4.i(TAG, "closeRamadanAct");
        GradientUtil.setTextColorSelector(getContext(),
                R.drawable.slt_bottom_tab_text,
                new TextView[]{
                        mHomeTv,
                        mCategoryTv,
                        mFollowTv,
                        mCartTv,
                        mAccountTv
                });

        ivHome.setImageResource(R.drawable.slt_bottom_tab_home);
        ivCart.setImageResource(R.drawable.slt_bottom_tab_cart);
        ivCategory.setImageResource(R.drawable.slt_bottom_tab_category);
        ivAccount.setImageResource(R.drawable.slt_bottom_tab_account);
        ivFollow.setImageResource(R.drawable.slt_bottom_tab_shop);
    }

    /**
     * A count above zero is shown as text, so 3 shows "3"; zero or a negative count hides the
     * badge and resets its text to "0".
     */
    public void setCartDot(int count) {
        if (count > 0) {
            mCartCountTv.setText(String.valueOf(count));
            mCartCountTv.setVisibility(View.VISIBLE);
        } else {
            mCartCountTv.setText(String.valueOf(0));
            mCartCountTv.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as setCartDot, applied to the follow tab's counter badge.
     */
    public void setShopDot(int count) {
        if (count > 0) {
            mFollowNewNum.setText(String.valueOf(count));
            mFollowNewNum.setVisibility(View.VISIBLE);
        } else {
            mFollowNewNum.setText(String.valueOf(0));
            mFollowNewNum.setVisibility(View.GONE);
        }
    }

    public void setAccountDot(boolean showDot) {
        // Only visibility changes; no text is set on the dot here.
        mAccountDot.setVisibility(showDot ? View.VISIBLE : View.GONE);
    }

    public void setViewClickListener(ViewClickInterface mViewClickListener) {
        this.mViewClickListener = mViewClickListener;
    }

    /**
     * Callbacks for tab taps. The click handlers never call setCurrentTab, so the selected tab
     * changes only when setCurrentTab is called.
     */
    public interface ViewClickInterface {
        void onClickHome();

        void onClickCateGory();

        void onClickFollow();

        void onClickCart();

        void onClickAccount();
    }
}
