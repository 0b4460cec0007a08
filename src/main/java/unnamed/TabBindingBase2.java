/*
 * Holds the follow screen's back button, tab strip and the ViewPager it pages, all set once by the
 * subclass constructor. This class has no inflate or bind helpers.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** The views of activity_follow (FollowActivity): the back button, the tabs and their pager. TabPagerBinding binds them. */
public abstract class TabBindingBase2 extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * localFieldCount is the number of observable fields the subclass watches.
     */
    protected TabBindingBase2(Object bindingComponent, View root, int localFieldCount, ImageView backButton,
            TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
