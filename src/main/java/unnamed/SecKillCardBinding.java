package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brimeto.android.view.CountdownTimeView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of ItemDetailPriceBinding's layout, in the order its constructor hands them on.
 */
public abstract class SecKillCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView activityActiveLayout;

    @NonNull
    public final CountdownTimeView activityImage;

    @NonNull
    public final ImageView countdownView;

    @NonNull
    public final ImageView docUrlIcon;

    @NonNull
    public final ImageView docUrlIconEnd;

    @NonNull
    public final ImageView originalPriceView;

    @NonNull
    public final LinearLayout plainTextPicLayout;

    @NonNull
    public final LinearLayout priceView;

    @NonNull
    public final TextView statusTextView;

    @NonNull
    public final TextView statusTipsView;

    @NonNull
    public final TextView textPicImage;

    @NonNull
    public final TextView textPicImageEnd;

    protected SecKillCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView activityActiveLayout,
            CountdownTimeView activityImage,
            ImageView countdownView,
            ImageView docUrlIcon,
            ImageView docUrlIconEnd,
            ImageView originalPriceView,
            LinearLayout plainTextPicLayout,
            LinearLayout priceView,
            TextView statusTextView,
            TextView statusTipsView,
            TextView textPicImage,
            TextView textPicImageEnd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityActiveLayout = activityActiveLayout;
        this.activityImage = activityImage;
        this.countdownView = countdownView;
        this.docUrlIcon = docUrlIcon;
        this.docUrlIconEnd = docUrlIconEnd;
        this.originalPriceView = originalPriceView;
        this.plainTextPicLayout = plainTextPicLayout;
        this.priceView = priceView;
        this.statusTextView = statusTextView;
        this.statusTipsView = statusTipsView;
        this.textPicImage = textPicImage;
        this.textPicImageEnd = textPicImageEnd;
    }

    public abstract void setClickListener(View.OnClickListener value);

    public abstract void setItemInfo(ItemDetailInfo value);

    public abstract void setViewModel(ItemDetailActivityViewModel value);
}
