/*
 * Gives typed fields for the six views of one item card entry inside a chat message, built from
 * message_item_card_item, and loads the item picture into its image view. Being abstract, it
 * leaves creation to DataBindingUtil through its inflate and bind helpers. The constructor only
 * stores the views passed in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.brimeto.android.R;

/** Data binding of layout message_item_card_item: the views its users reach by field. */
public abstract class CustomItemCardItemBinding extends ViewDataBinding {
    @NonNull public final View topDivider;
    @NonNull public final ImageView itemImage;
    @NonNull public final TextView titleView;
    @NonNull public final TextView detailView;
    @NonNull public final TextView priceView;
    @NonNull public final TextView badgeView;

    protected CustomItemCardItemBinding(Object bindingComponent, View root, int localFieldCount, View topDivider, ImageView itemImage, TextView titleView, TextView detailView, TextView priceView, TextView badgeView) {
        super(bindingComponent, root, localFieldCount);
        this.topDivider = topDivider;
        this.itemImage = itemImage;
        this.titleView = titleView;
        this.detailView = detailView;
        this.priceView = priceView;
        this.badgeView = badgeView;
    }

    @NonNull
    public static CustomItemCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomItemCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.message_item_card_item, root, attachToRoot);
    }

    public static CustomItemCardItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }

    /** Shows the item's picture. */
    public void loadImage(String url) {
        // Glide.with on the view ties the request to the lifecycle of the screen holding that
        // view, so a load still running stops when that screen is destroyed. A later call on the
        // same view replaces the earlier request.
        Glide.with(itemImage).load(url).into(itemImage);
    }
}
