/*
 * Gives a shop discover banner cell its image view, found by id: inflate builds the layout, adds
 * it to the parent when asked, and passes it to bind, which always wraps the view in a new
 * binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fd.mod.search.R;

/** Binding of layout item_shop_discover_banner: the views that its callers use, found by id. */
public class ItemShopDiscoverBannerBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView bannerImage;

    public ItemShopDiscoverBannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.bannerImage = (ImageView) root.findViewById(R.id.banner_image);
    }

    @NonNull
    public static ItemShopDiscoverBannerBinding bind(@NonNull View root) {
        // Each call makes a new binding with no component; nothing ties it to the view for later
        // lookup.
        return new ItemShopDiscoverBannerBinding(null, root);
    }

    @NonNull
    public static ItemShopDiscoverBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the returned root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopDiscoverBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the parent's layout params and leaves the adding
        // to the next step.
        View root = inflater.inflate(R.layout.item_shop_discover_banner, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
