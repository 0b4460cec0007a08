/*
 * Receives the product's review meta info and copies it into the activity's shared view model: the
 * tag list, parsed percentages, worth-buy percent, good rate and order-level tag text. It then
 * pushes the good rate to the rate section and re-resolves the selected tag before redrawing the
 * whole list.
 */
package com.brimeto.android.ui.comment;

import androidx.lifecycle.Lifecycle;

import com.fd.models.coment.Tag;
import com.brimeto.android.model.comment.GoodsReviewMetaInfo;

import unnamed.CollectionUtils;
import unnamed.LifecycleCallback;
import unnamed.PercentageParser;

public class MetaInfoCallback extends LifecycleCallback<GoodsReviewMetaInfo> {
    public final ProductCommentActivity activity;

    public MetaInfoCallback(ProductCommentActivity activity, Lifecycle lifecycle) {
        super(lifecycle);
        this.activity = activity;
    }

    @Override
    public void onError(int code, Object args) {

    }

    @Override
    public void onSuccess(GoodsReviewMetaInfo data) {
        // The tags are replaced in place rather than reassigned, because the tag section built in
        // initView reads this same list.
        activity.getViewModel().tags.clear();
        activity.getViewModel().tags.addAll(data.commentTagList);
        activity.getViewModel().onTagsChanged();
        activity.getViewModel().percentages = PercentageParser.parse(data.percentageList);
        activity.getViewModel().worthBuyTagPercent = data.worthBuyTagPercent;
        activity.getViewModel().goodRate = data.goodRate;
        activity.getViewModel().odrLevelTagContent = data.odrLevelTagContent;
        activity.getTagSection().setGoodRate(this.activity.getViewModel().goodRate);

        // Only the selected tag's name is known here, so the matching tag is looked up by enName
        // to recover its id; if no tag has that name, the old id stays as it was.
        Tag tag = CollectionUtils.find(activity.getViewModel().tags, tag2 -> tag2 != null && tag2.enName != null && tag2.enName.equals(activity.getViewModel().selectedTagName));
        if (tag != null) {
            activity.setSelectedTag(tag.enName, tag.getCommentTagId());
        }
        activity.getAdapter().notifyDataSetChanged();
    }
}
