package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.brimeto.android.model.item.ItemRankDTO;
import com.fd.mod.itemdetail.R;

/**
 * Binding of item_layout_shop_rank (the item detail's rank row and the shop's self-operated label; the mapper's
 * ItemLayoutShopRankBinding extends it): views found by id; setRankData shows the rank, setClickHandler reports taps
 * on the row and on the label.
 */
public class ShopRankBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView rankTitle;

    @NonNull
    public final TextView rankDesc;

    @NonNull
    public final View selfClickArea;

    @NonNull
    public final TextView byFordeal;

    @NonNull
    public final ImageView selfShopQuestion;

    public ShopRankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.rankTitle = (TextView) root.findViewById(R.id.tv_rank_title);
        this.rankDesc = (TextView) root.findViewById(R.id.tv_rank_desc);
        this.selfClickArea = root.findViewById(R.id.v_self_click);
        this.byFordeal = (TextView) root.findViewById(R.id.by_fordeal);
        this.selfShopQuestion = (ImageView) root.findViewById(R.id.iv_question_self_shop);
    }

    /** The row's rank: its title and description. */
    public void setRankData(@Nullable ItemRankDTO rankData) {
        rankTitle.setText(rankData != null ? rankData.getTitle() : null);
        rankDesc.setText(rankData != null ? rankData.getDesc() : null);
    }

    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        getRoot().setOnClickListener(clickHandler);
        selfClickArea.setOnClickListener(clickHandler);
        byFordeal.setOnClickListener(clickHandler);
        selfShopQuestion.setOnClickListener(clickHandler);
    }
}
