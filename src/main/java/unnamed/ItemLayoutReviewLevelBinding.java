/*
 * Holds the views of the review level badge: the icon and name are found by id, and the root
 * itself serves as the background view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.fd.mod.itemdetail.R;

/** Binding of item_layout_review_level (the reviews' level badge: its background, icon and name), found by id. */
public class ItemLayoutReviewLevelBinding extends LayoutOnlyBinding {

    @NonNull
    public final View tagBackground;

    @NonNull
    public final ImageView levelIcon;

    @NonNull
    public final TextView levelName;

    public ItemLayoutReviewLevelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The background is the root, not a child view, so setting a background on tagBackground
        // changes the whole layout.
        this.tagBackground = root;
        this.levelIcon = (ImageView) root.findViewById(R.id.iv_level_icon);
        this.levelName = (TextView) root.findViewById(R.id.tv_level_name);
    }
}
