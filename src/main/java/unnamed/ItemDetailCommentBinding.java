package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.model.item.ItemCommentBundle;
import com.fd.mod.itemdetail.R;

/**
 * Binding of item_detail_review (the item detail's reviews row; the mapper's ItemDetailReviewBinding extends it):
 * the empty notice, the buyer show entry, the tag row, the first review's header (an include), text and tags, and
 * the level badge (an include), found by id; info is the reviews shown.
 */
public class ItemDetailCommentBinding extends LayoutOnlyBinding {

    @NonNull
    public final View emptyView;

    @NonNull
    public final View buyerShowView;

    @NonNull
    public final View tagStatusView;

    @NonNull
    public final CommentHeaderBinding commentHeader;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView tagsView;

    @NonNull
    public final ItemLayoutReviewLevelBinding levelTag;

    /** The buyers' photo strip and the review tags' share bars. */
    @NonNull
    public final RecyclerView buyerShowList;

    @NonNull
    public final RecyclerView tagPercentList;

    /** The reviews shown. */
    @Nullable
    public ItemCommentBundle info;

    public ItemDetailCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.emptyView = root.findViewById(R.id.tv_no_reviews);
        this.buyerShowView = root.findViewById(R.id.tv_view_all);
        this.tagStatusView = root.findViewById(R.id.fl_container_tag);
        this.commentHeader = DataBindingUtil.bind(root.findViewById(R.id.include_comment_header));
        this.contentView = (TextView) root.findViewById(R.id.tv_comment_msg);
        this.tagsView = (TextView) root.findViewById(R.id.tv_review_tags);
        this.levelTag = DataBindingUtil.bind(root.findViewById(R.id.include_level_tag));
        this.buyerShowList = (RecyclerView) root.findViewById(R.id.rv_detail_buyer_show);
        this.tagPercentList = (RecyclerView) root.findViewById(R.id.rv_detail_tag_percent);
    }
}
