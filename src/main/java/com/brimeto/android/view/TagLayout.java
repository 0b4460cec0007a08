/*
 * Lays out tag TextViews as wrapped rows inside a RelativeLayout, chaining each view to the one
 * before it with layout rules instead of nesting layouts. setItemData picks the scene and row
 * limit, then routes to setWallData or setData. Both inflate one TextView per tag and hand the
 * list to setup. setup measures each view and either places it after the previous view or starts a
 * new row below it. The scene and maxLines fields, set before setup runs, decide the row width and
 * the row at which placement stops.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fd.lib.common.CommonResources;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.model.TagInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils2;

/**
 * 用TextView排列Tag，避免嵌套TextView布局
 * 支持三种场景： WALL（商品墙，宽度为一半） DETAIL DETAIL2
 */
public class TagLayout extends RelativeLayout {

    // Tag的使用场景
    public enum TagScene {
        WALL, DETAIL, DETAIL2
    }

    // 最多展示几行
    private int maxLines = Integer.MAX_VALUE;
    /**
     * Count of row breaks in the current setup pass, reset to 0 there and compared against
     * maxLines, so row index 0 is the first row.
     */
    private int line;

    /**
     * Set only by setItemData; while null or not WALL, setup uses the full row width and the
     * larger row gap.
     */
    private TagScene scene;

    /**
     * Pixel gap before each tag that follows another on the same row; it is also added into the
     * running row width.
     */
    private int startMargin = DensityUtils2.dpToPx(5);
    /**
     * Gap above each wrapped row outside the WALL scene.
     */
    private int topMargin = DensityUtils2.dpToPx(6);

    /**
     * Smaller row gap used instead of topMargin in the WALL scene.
     */
    private final int wallTopMargin = DensityUtils2.dpToPx(4);

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Bolds only the mall name: the span covers the builder's length before the space and title
     * are appended, and SPAN_EXCLUSIVE_EXCLUSIVE keeps later appended text out of it. With an
     * empty or null mall name the result is the title alone.
     */
    private SpannableStringBuilder genTitleSpannable(String title, String mallName) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(mallName)) {
            builder.append(mallName);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 空格
            builder.append(" ");
        }
        builder.append(title);
        return builder;
    }

    /**
     * 展示Tag列表，末尾追加一个结束Tag
     */
    public void setData(ArrayList<TagInfo> listTmp, String stringTmp, int maxLines) {
        // Overwrites any limit set earlier, including one chosen by setItemData, so the last call
        // wins.
        this.maxLines = maxLines;
        ArrayList<TextView> views = new ArrayList<>();
        for (TagInfo info : listTmp) {
            // Inflating with this as parent but without attaching gives the view
            // RelativeLayout.LayoutParams, which setup casts and adds rules to.
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(CommonResources.layout.item_tag, this, false);
            // Each view needs its own id because the next view's END_OF, BELOW and ALIGN_TOP rules
            // refer to it.
            textView.setId(View.generateViewId());
            textView.setText(info.desc);
            views.add(textView);
        }

        // The end tag always goes last, so under a low maxLines it is the first view to be
        // dropped.
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(CommonResources.layout.item_tag_end, this, false);
        textView.setId(View.generateViewId());
        textView.setText(String.valueOf(stringTmp));
        views.add(textView);
        setup(views);
    }

    public void setData(ArrayList<TagInfo> listTmp, String stringTmp) {
        setData(listTmp, stringTmp, Integer.MAX_VALUE);
    }

    /**
     * 按场景展示商品的Tag
     */
    public void setItemData(ItemInfo itemInfo, TagScene scene) {
        this.scene = scene;
        switch (scene) {
            case WALL://商品墙
                List<String> protag = itemInfo.proTags;
                // Items with no pro tags get two rows, others one; a null or empty proTags list
                // gives maxLines 2.
                maxLines = (protag == null || protag.isEmpty()) ? 2 : 1;
                setWallData(itemInfo.display_tags, itemInfo.title, itemInfo.brandName);
                break;
            case DETAIL:// Detail
                maxLines = Integer.MAX_VALUE;
                // DETAIL shows the item id as the end tag; DETAIL2 passes an empty string, so an
                // end tag is still added, with no text.
                setData(itemInfo.display_tags, itemInfo.id);
                break;
            case DETAIL2: // Detail2
                maxLines = Integer.MAX_VALUE;
                setData(itemInfo.display_tags, "");
                break;
        }
    }


    /**
     * 商品墙专用
     */
    public void setWallData(ArrayList<TagInfo> tags, String goodsName, String mallName) {
        // With no tags, a single one-line title replaces them; this branch skips setup, so
        // maxLines and the wrapping rules do not apply and the title takes the default top-start
        // position.
        if (tags == null || tags.size() == 0) {
            removeAllViews();
            TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(CommonResources.layout.item_goods_title, this, false);
            textView.setId(View.generateViewId());
            textView.setText(genTitleSpannable(goodsName, mallName));
            textView.setMaxLines(1);
            addView(textView);
        } else {
            ArrayList<TextView> views = new ArrayList<>();
            for (TagInfo info : tags) {
                // Unlike setData, no end tag is appended in the wall scene.
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(CommonResources.layout.item_goods_tag, this, false);
                textView.setId(View.generateViewId());
                textView.setText(info.desc);
                views.add(textView);
            }
            setup(views);
        }

    }

    /**
     * 按宽度依次排列TextView，超出maxLines的部分不展示
     */
    public void setup(ArrayList<TextView> textViews) {
        // Clears views from any earlier pass so each call rebuilds the rows from scratch.
        removeAllViews();
        line = 0;
        // Row width in pixels is screen width less 24dp, and for WALL half of that less 16dp. For
        // example, a 1080px screen at density 3 gives 1080-72=1008, and in WALL 504-48=456.
        int maxWidth = DensityUtils2.getScreenWidth() - DensityUtils2.dpToPx(24);
        if (scene == TagScene.WALL) {//商品墙一行两个item，宽度只有一半
            maxWidth = maxWidth / 2 - DensityUtils2.dpToPx(16);
        }
        // 使用一个总的宽度变量
        int toatlWidth = 0;
        for (int i = 0; i < textViews.size(); i++) {
            TextView view = textViews.get(i);
            // UNSPECIFIED in both directions yields the text's natural size, not limited by
            // maxWidth.
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int width = view.getMeasuredWidth();
            LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            // 添加到最开始
            if (i == 0) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                toatlWidth = 0;
            } else {
                View preView = textViews.get(i - 1);
                int preId = preView.getId();
                // The wrap test counts the gap that would come before the view. For example, with
                // maxWidth 456, a row already 400 wide, a 15px gap and a 60px tag, 475 > 456, so a
                // new row starts.
                if (toatlWidth + startMargin + width > maxWidth) {
                    // 换行
                    line++;
                    if (line >= maxLines) {
                        return;
                    }

                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                    // BELOW the previous view acts as a row break because every view on a row is
                    // aligned top and bottom with its predecessor, so all share the row's bottom
                    // edge.
                    layoutParams.addRule(RelativeLayout.BELOW, preId);
                    layoutParams.topMargin = (scene == TagScene.WALL) ? wallTopMargin : topMargin;

                    // A new row starts with no leading gap, so only the view's own width is added
                    // below.
                    toatlWidth = 0;
                } else {
                    // 添加右侧
                    layoutParams.addRule(RelativeLayout.ALIGN_TOP, preId);
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, preId);
                    // END_OF plus a start margin places the view after the previous one; the same
                    // margin is then counted into the row width.
                    layoutParams.addRule(RelativeLayout.END_OF, preId);
                    layoutParams.setMarginStart(startMargin);

                    toatlWidth += startMargin;
                }
            }
            // Views are added in order up to the stop point, so the children always form a prefix
            // of the input list.
            addView(view);
            toatlWidth += width;
        }
    }
}
