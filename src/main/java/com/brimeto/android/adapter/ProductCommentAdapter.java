/*
 * Feeds a RecyclerView of product reviews from one flat list of CommonItem entries. Each entry's
 * type picks the row (a tag filter bar, a comment, or a load-more footer) and its object holds
 * that row's payload. onCreateViewHolder turns the type into a holder, and each holder's bind
 * reads mData at its position. Paging appends pages with addItems and takes the footer out with
 * removeLoadMore. Tag taps go out through OnTagSelectListener, while the index shown as selected
 * comes in through setSelectedPosition and is applied on the next tag bind.
 */
package com.brimeto.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brimeto.android.R;
import com.fd.common.gallery.ImageGalleryActivity;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.KeyValue;
import com.brimeto.android.model.ProductCommentInfo;
import com.brimeto.android.util.DensityUtil;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.android.view.TagView;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductCommentAdapter extends BaseRecyclerAdapter<List<CommonItem>> {
    public static final int TYPE_TAG = 0;
    public static final int TYPE_COMMENT = 1;
    /**
     * Footer type, kept apart from 0 and 1. Any type value other than these three falls through to
     * the base class in onCreateViewHolder.
     */
    public static final int TYPE_LOAD_MORE = 100;

    /**
     * Index of the tag to highlight. It is read only when the tag row binds, so a change shows
     * after that row is rebound.
     */
    private int selectedPosition = 0;
    private OnTagSelectListener tagSelectListener;
    /**
     * Single tag holder returned for every tag row this adapter creates; it stays null until the
     * first tag row is requested.
     */
    private TagHolder tagHolder;

    public ProductCommentAdapter(Context context, List<CommonItem> data) {
        super(context, data);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes straight from the item, so every item must carry one of the TYPE_
        // constants for onCreateViewHolder to match it.
        CommonItem item = mData.get(position);
        return item.type;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Removes only the footer nearest the end, scanning backwards. Returns the removed item, or
     * null when the list is null, is empty or has no footer.
     */
    public CommonItem removeLoadMore() {
        if (mData == null || mData.size() == 0) {
            return null;
        }

        for (int i = mData.size() - 1; i >= 0; i--) {
            CommonItem item = mData.get(i);
            if (item.type == TYPE_LOAD_MORE) {
                CommonItem removeItem = mData.remove(i);
                // Notifies the exact removed index so only that row leaves instead of every row
                // rebinding.
                notifyItemRemoved(i);
                return removeItem;
            }
        }

        return null;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {

            case TYPE_TAG:
                // 复用同一个tagHolder
                if (tagHolder == null) {
                    TagView<ProductCommentInfo.Tag> tagView = new TagView<ProductCommentInfo.Tag>(parent.getContext()) {
                        @Override
                        public void populate(TextView holder, ProductCommentInfo.Tag item) {
                            // Each chip shows the tag name and its count, for example Good with
                            // count 12 gives Good(12). Locale.ENGLISH keeps the digits in ASCII
                            // whatever the device locale is.
                            holder.setText(String.format(Locale.ENGLISH, "%s(%d)", item.displayName, item.count));
                        }
                    };

                    tagHolder = new TagHolder(tagView);
                }
                // Every later request for a tag row gets this same holder and view.
                return tagHolder;

            case TYPE_COMMENT:
                View view = mLayoutInflater.inflate(R.layout.item_product_comment, parent, false);
                return new CommentHolder(view);

            case TYPE_LOAD_MORE:
                view = mLayoutInflater.inflate(R.layout.item_load_more, parent, false);
                return new LoadMoreHolder(view);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    public void addItems(List<CommonItem> items) {
        // An empty page changes nothing and sends no notification.
        if (items.size() == 0) {
            return;
        }

        int size = mData.size();
        mData.addAll(items);
        // The range starts at the old size. With 10 rows and a page of 5, rows 10 to 14 are
        // reported as inserted.
        notifyItemRangeInserted(size, items.size());
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.tagSelectListener = listener;
    }

    public interface OnTagSelectListener {
        void onTagSelect(ProductCommentInfo.Tag tag);
    }

    class TagHolder extends BaseViewHolder {
        private TagView<ProductCommentInfo.Tag> tagView;

        public TagHolder(View itemView) {
            super(itemView);
            tagView = (TagView<ProductCommentInfo.Tag>) itemView;
        }

        @Override
        public void bind(int position) {
            // The tag row's payload is the whole tag list, cast unchecked from the item's object.
            final List<ProductCommentInfo.Tag> tags = (List<ProductCommentInfo.Tag>) mData.get(position).object;

            // When isBound returns true, the data, listener and selection below are left as they
            // were.
            if (isBound(tags)) {
                return;
            }

            tagView.updateData(tags);
            // The listener captures this tags list, so a tap at position n reports the n-th tag of
            // the list bound here.
            tagView.setOnSelectListener(new TagView.OnItemSelectListener() {
                @Override
                public void onItemSelect(int position) {
                    if (tagSelectListener != null) {
                        tagSelectListener.onTagSelect(tags.get(position));
                    }
                }
            });

            // Selection is applied after the data is in place, so the highlighted index refers to
            // the new list.
            tagView.selectItem(selectedPosition);
        }
    }

    class CommentHolder extends BaseViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_comment_date)
        TextView tvCommentDate;
        @BindView(R.id.tv_comment_msg)
        TextView tvCommentMsg;
        @BindView(R.id.fl_container_tag)
        FlexboxLayout flContainerTag;
        @BindView(R.id.container_image)
        FlexboxLayout containerImage;
        @BindView(R.id.ll_sku)
        LinearLayout mSkuLayout;

        /**
         * Thumbnail side in pixels as a fraction of screen width. A 1080-pixel-wide screen gives
         * (int) 247.68, which is 247. In bind a local imageSize holds the photo count, so the
         * image views read this.imageSize.
         */
        private int imageSize = (int) (DensityUtil.getScreenWidth() * 0.22933333f);

        public CommentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            final ProductCommentInfo.CommentDetails commentDetails = (ProductCommentInfo.CommentDetails) mData.get(position).object;
            final ProductCommentInfo.CommentDetails.CommentUserInfo comUser = commentDetails.userInfo;
            final ProductCommentInfo.CommentDetails.Comment comment = commentDetails.commentInfo;

            // Without both the comment and its author, the recycled row keeps whatever it showed
            // before.
            if (comment == null || comUser == null) {
                return;
            }

            tvCommentDate.setText(comment.createTime);

            if (comment.skuDetail != null && comment.skuDetail.size() > 0) {
                mSkuLayout.setVisibility(View.VISIBLE);
                // Rows are recycled, so old spec labels are removed before new ones are added.
                mSkuLayout.removeAllViews();
                StringBuilder stringBuilder = new StringBuilder();

                // Only the first three entries are examined, and any with an empty key or value is
                // skipped. With Color/Red, Size/empty, Fit/Slim and Extra/X, only Color:Red and
                // Fit:Slim appear. The layout stays visible even if all three are skipped.
                for (int i = 0; i < comment.skuDetail.size() && i < 3; i++) {
                    KeyValue keyValue = comment.skuDetail.get(i);
                    if (!TextUtils.isEmpty(keyValue.key) && !TextUtils.isEmpty(keyValue.value)) {
                        // The builder is shared across entries, so it is emptied before each label
                        // is built.
                        stringBuilder.setLength(0);
                        TextView textView = new TextView(mContext);
                        textView.setTextSize(12f);
                        textView.setTextColor(mContext.getResources().getColor(R.color.f_gray_mid));
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.setMarginStart(DensityUtil.dp2px(8f));
                        mSkuLayout.addView(textView, lp);
                        stringBuilder.append(keyValue.key);
                        stringBuilder.append(":");
                        stringBuilder.append(keyValue.value);
                        textView.setText(stringBuilder.toString());
                    }
                }
            } else {
                mSkuLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(comment.content)) {
                tvCommentMsg.setText(comment.content);
                tvCommentMsg.setVisibility(View.VISIBLE);
            } else {
                tvCommentMsg.setVisibility(View.GONE);
            }

            // A null tag list counts as zero tags and hides the container.
            int tagSize = comment.tags != null ? comment.tags.size() : 0;
            if (tagSize > 0) {
                // Clears chips left from the item this recycled row showed before.
                flContainerTag.removeAllViews();
                flContainerTag.setVisibility(View.VISIBLE);
                for (int i = 0; i < tagSize; i++) {

                    String tagContent = comment.tags.get(i);
                    TextView textView = (TextView) mLayoutInflater.inflate(R.layout.layout_comment_tag, flContainerTag, false);
                    textView.setText(tagContent);

                    flContainerTag.addView(textView);
                }
            } else {
                flContainerTag.setVisibility(View.GONE);
            }

            // Photo count, which shadows the field holding the thumbnail size.
            int imageSize = comment.photos != null ? comment.photos.size() : 0;
            if (imageSize > 0) {
                containerImage.setVisibility(View.VISIBLE);
                containerImage.removeAllViews();

                for (int i = 0; i < imageSize; i++) {

                    // Final copies the click listener can capture. Every thumbnail shares the
                    // count, and each keeps its own index.
                    final int count = imageSize;
                    final int index = i;
                    final String url = comment.photos.get(i).url;

                    ImageView imageView = new ImageView(mContext);
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(this.imageSize, this.imageSize));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadImage(mContext, url, imageView);
                    containerImage.addView(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The viewer gets every photo URL of this comment plus the tapped
                            // index. Tapping the second of three photos sends position 1.
                            Intent intent = new Intent(mContext, ImageGalleryActivity.class);
                            ArrayList<String> images = new ArrayList<String>();
                            for (int j = 0; j < count; j++) {
                                images.add(comment.photos.get(j).url);
                            }

                            intent.putExtra(ImageGalleryActivity.EXTRA_IMAGES, images);
                            intent.putExtra(ImageGalleryActivity.EXTRA_POSITION, index);
                            mContext.startActivity(intent);
                        }
                    });
                }
            } else {
                containerImage.setVisibility(View.GONE);
            }

            tvUserName.setText(comUser.userName);
            ImageLoader.loadImage(mContext, comUser.avatar, ivAvatar);
        }
    }

    class LoadMoreHolder extends BaseViewHolder {

        @BindView(R.id.tv)
        TextView mTv;
        @BindView(R.id.pb)
        ProgressBar mPb;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            // Clears the row background whatever the inflated layout sets.
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public void bind(int position) {
            // The footer's object is a Boolean: true shows the spinner and hides the text, and
            // false does the reverse.
            if ((boolean) getData().get(position).object) {
                mPb.setVisibility(View.VISIBLE);
                mTv.setVisibility(View.GONE);
            } else {
                mPb.setVisibility(View.GONE);
                mTv.setVisibility(View.VISIBLE);
            }
        }
    }
}
