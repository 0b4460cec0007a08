/*
 * Holds the shop card's level row views and the license button as fields, so callers do not have
 * to search the view tree. The constructor passes the root to LayoutOnlyBinding first. It then
 * finds each view once with findViewById on that root. The fields are final, so they refer to the
 * same views for the binding's whole life.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.itemdetail.R;

/**
 * Binding of shop_layout_detail_desc, the shop card (ShopCardHelper's bindShopCard): the level
 * row (identification, level, stars, explanation icon) and the business license button, found by id.
 */
public class ShopLayoutDetailDescBinding extends LayoutOnlyBinding {
    @NonNull public final View layout;
    @NonNull public final TextView identificationView;
    @NonNull public final TextView levelView;
    @NonNull public final LinearLayout starContainer;
    @NonNull public final ImageView explanationIcon;
    @NonNull public final TextView licenseButton;

    public ShopLayoutDetailDescBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // layout is the level row's own container inside root, not root itself. Every id looked up
        // here must be in root's tree, because the fields are declared @NonNull.
        layout = root.findViewById(R.id.layout_shop_level);
        identificationView = root.findViewById(R.id.tv_shop_identification);
        levelView = root.findViewById(R.id.tv_shop_level);
        starContainer = root.findViewById(R.id.ll_shop_level_stars);
        explanationIcon = root.findViewById(R.id.iv_shop_level_explanation);
        licenseButton = root.findViewById(R.id.tv_business_license);
    }
}
