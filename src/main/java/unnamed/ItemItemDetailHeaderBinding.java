package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.brimeto.android.model.item.ItemDetail;
import com.brimeto.android.view.DragEndTipLayout;
import com.brimeto.android.view.DragLayout;
import com.brimeto.android.view.ItemDetailHeaderView;
import com.fd.mod.itemdetail.R;

/**
 * Binding of item_item_detail_header (the item detail's media header: the pages in a drag layout with the
 * drag-to-end tip, the page counter, the picture groups' indicators and the activity banner), found by id.
 */
public class ItemItemDetailHeaderBinding extends LayoutOnlyBinding {

    @NonNull
    public final DragLayout dragLayout;

    @NonNull
    public final DragEndTipLayout dragEndTip;

    @NonNull
    public final ItemDetailHeaderView headerView;

    @NonNull
    public final TextView counterView;

    @NonNull
    public final LinearLayout indicatorContainer;

    @NonNull
    public final ImageView bannerImage;

    /** The detail whose media the header shows. */
    @Nullable
    public ItemDetail detail;

    public ItemItemDetailHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.dragLayout = (DragLayout) root.findViewById(R.id.drag_layout);
        this.dragEndTip = (DragEndTipLayout) root.findViewById(R.id.drag_end_tip);
        this.headerView = (ItemDetailHeaderView) root.findViewById(R.id.header_view);
        this.counterView = (TextView) root.findViewById(R.id.tv_counter);
        this.indicatorContainer = (LinearLayout) root.findViewById(R.id.ll_indicator);
        this.bannerImage = (ImageView) root.findViewById(R.id.iv_banner);
    }
}
