/*
 * Abstract base for the item detail price card's binding. Twelve views from the inflated layout
 * are kept in public final fields that the constructor assigns once. Three bindable properties are
 * declared for a concrete subclass: the item detail info, a click listener and the detail page's
 * view model. That subclass implements the three setters and decides how each value reaches the
 * views.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brimeto.android.view.CountdownTimeView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import com.brimeto.android.model.ItemDetailInfo;
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * The views of ItemDetailPriceBinding's layout, in the order its constructor hands them on.
 */
public abstract class SecKillCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView activityImage;

    @NonNull
    public final CountdownTimeView countdownView;

    @NonNull
    public final ImageView docUrlIcon;

    @NonNull
    public final ImageView docUrlIconEnd;

    @NonNull
    public final ImageView textPicImage;

    @NonNull
    public final ImageView textPicImageEnd;

    @NonNull
    public final LinearLayout activityActiveLayout;

    @NonNull
    public final LinearLayout plainTextPicLayout;

    @NonNull
    public final TextView originalPriceView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView statusTextView;

    @NonNull
    public final TextView statusTipsView;

    /**
     * The three bindable fields are protected so the subclass's setters can store them and its
     * binding code can read them together.
     */
    @Bindable
    protected ItemDetailInfo itemInfo;

    @Bindable
    protected View.OnClickListener clickListener;

    @Bindable
    protected ItemDetailActivityViewModel viewModel;

    protected SecKillCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView activityImage,
            CountdownTimeView countdownView,
            ImageView docUrlIcon,
            ImageView docUrlIconEnd,
            ImageView textPicImage,
            ImageView textPicImageEnd,
            LinearLayout activityActiveLayout,
            LinearLayout plainTextPicLayout,
            TextView originalPriceView,
            TextView priceView,
            TextView statusTextView,
            TextView statusTipsView) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments map to fields by position. The six ImageViews, two LinearLayouts and four
        // TextViews each share a type, so a swapped pair compiles and silently misplaces views
        // such as priceView and originalPriceView.
        this.activityImage = activityImage;
        this.countdownView = countdownView;
        this.docUrlIcon = docUrlIcon;
        this.docUrlIconEnd = docUrlIconEnd;
        this.textPicImage = textPicImage;
        this.textPicImageEnd = textPicImageEnd;
        this.activityActiveLayout = activityActiveLayout;
        this.plainTextPicLayout = plainTextPicLayout;
        this.originalPriceView = originalPriceView;
        this.priceView = priceView;
        this.statusTextView = statusTextView;
        this.statusTipsView = statusTipsView;
    }

    public abstract void setClickListener(View.OnClickListener value);

    public abstract void setItemInfo(ItemDetailInfo value);

    public abstract void setViewModel(ItemDetailActivityViewModel value);
}
