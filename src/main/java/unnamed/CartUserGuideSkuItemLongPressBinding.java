/*
 * Binds the views of a long-press tip layout, a bubble holding an icon and a text, to typed
 * fields. inflate creates the root view from the layout and hands it to bind. bind looks up each
 * child by id in a fixed order and builds the holder only when all three are found.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daasuu.bl.BubbleLayout;
import com.fd.mod.trade.R;

public final class CartUserGuideSkuItemLongPressBinding implements ViewBinding {
    @NonNull
    public final BubbleLayout bubbleLayout;

    @NonNull
    public final ImageView longPressIcon;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView tipText;

    public CartUserGuideSkuItemLongPressBinding(@NonNull ConstraintLayout root, @NonNull BubbleLayout bubbleLayout, @NonNull ImageView longPressIcon, @NonNull AppCompatTextView tipText) {
        this.root = root;
        this.bubbleLayout = bubbleLayout;
        this.longPressIcon = longPressIcon;
        this.tipText = tipText;
    }

    @NonNull
    public static CartUserGuideSkuItemLongPressBinding bind(@NonNull View rootView) {
        // The id is reassigned as each lookup succeeds, so on failure it names the first missing
        // child: bubble, then icon, then tip text.
        int id = R.id.bubble;
        BubbleLayout bubbleLayout = (BubbleLayout) ViewBindings.findChildViewById(rootView, id);
        if (bubbleLayout != null) {
            ImageView longPressIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_long_press_icon);
            if (longPressIcon != null) {
                AppCompatTextView tipText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_tip);
                if (tipText != null) {
                    // The root view is cast to ConstraintLayout without a check, so a root of
                    // another type throws ClassCastException here.
                    return new CartUserGuideSkuItemLongPressBinding((ConstraintLayout) rootView, bubbleLayout, longPressIcon, tipText);
                }
                id = R.id.tv_tip;
            } else {
                id = R.id.iv_long_press_icon;
            }
        }
        // Reached when any of the three lookups returned null.
        ViewBindingErrors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static CartUserGuideSkuItemLongPressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartUserGuideSkuItemLongPressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand, so attachToParent true with
        // a null parent throws; a non-null parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.cart_user_guide_sku_item_long_press, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
