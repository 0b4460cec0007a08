/*
 * Fills FlexboxLayout containers for a comment entry. One method builds the photo and video-cover
 * grid with tap callbacks, one builds a row of spec, height, weight and remark labels, and one
 * builds a slash-separated tag row. Each populate method first empties its layout, so calling it
 * again on a reused view rebuilds the contents instead of adding to them. populatePhotos and
 * populateTags hide the layout when there is nothing to show and make it visible otherwise;
 * populateSpecs never changes visibility. Photo sizing depends on hasPositivePhotoScore, which
 * scans the comment's photo scores.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fd.mod.itemdetail.R;
import com.fd.models.KeyValue;
import com.brimeto.android.model.comment.CommentDetailInfo;
import com.brimeto.android.model.comment.UICommentPhoto;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class CommentViewHelper {

    /**
     * position is the photo's index in getVideoCoversAndPhotos, starting at 0; the spacer view
     * added for four photos does not count.
     */
    public interface OnPhotoClickListener { 
        void onPhotoClick(@Nullable2 CommentDetailInfo info, int position);
    }

    /**
     * 是否是好评图片
     *
     */
    public static boolean hasPositivePhotoScore(CommentDetailInfo info) {

        // Returns true at the first score that is non-null and above zero. A null or empty list,
        // or a list of only null, zero or negative scores, gives false. A null info throws, so
        // populatePhotos calls this only after checking info.
        List<Integer> photoScoreList = info.photoScores;
        if (photoScoreList != null && !photoScoreList.isEmpty()) {
            for (Integer item : photoScoreList) {
                if (item != null && item > 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 图片
     *
     * @param info CommentDetailInfo
     */
    public static void populatePhotos(CommentDetailInfo info, FlexboxLayout flexboxLayout, OnPhotoClickListener listener) {

        // Clearing first stops a second call on the same layout from adding the new cells after
        // the old ones.
        flexboxLayout.removeAllViews();

        int photoSize = 0;
        if (info != null) {
            // With a null info the count stays 0 and the else branch hides the layout.
            photoSize = info.getVideoCoversAndPhotos().size();
        }

        if (photoSize > 0) {

            List<UICommentPhoto> photos = info.getVideoCoversAndPhotos();
            flexboxLayout.setVisibility(View.VISIBLE);

            Context context = flexboxLayout.getContext();

            boolean isGoodComment = hasPositivePhotoScore(info);
            // The flex basis is a fraction of the layout width, and three bases of 0.32 fit within
            // 100%. A single photo with no positive score gets 0.65 instead: one photo with scores
            // [0] gets 0.65, while one photo with scores [3] gets 0.32.
            float flex = 0.32f;

            if (photoSize == 1 && !isGoodComment) {
                flex = .65f;
            }

            LayoutInflater inflater = LayoutInflater.from(context);

            // currentPosition starts equal to i and rises once per pass, so it always equals i;
            // its final copy is what the click listener captures.
            for (int i = 0, currentPosition = i; i < photoSize; i++) {

                BaseBinding binding = BaseBinding.inflate(inflater);

                binding.setPhoto(photos.get(i));

                final int position = currentPosition;

                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPhotoClick(info, position);
                    }
                });

                // The MATCH_PARENT sizes are replaced along the main axis by the flex basis set on
                // the next line.
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.setFlexBasisPercent(flex);

                flexboxLayout.addView(binding.getRoot(), params);

                // if 4 photos display 2X2, we need insert emptyView to layout.
                if (photoSize == 4 && i == 1) {
                    // The spacer goes in right after the second photo (i == 1) and uses the same
                    // basis, so the first row holds photo, photo, spacer and photos three and four
                    // wrap onto the next row.
                    View emptyView = new View(context);
                    FlexboxLayout.LayoutParams emptyViewLayoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    emptyViewLayoutParams.setFlexBasisPercent(flex);
                    flexboxLayout.addView(emptyView, emptyViewLayoutParams);
                }

                currentPosition++;
            }
        } else {
            flexboxLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 重量身高
     */
    public static void populateSpecs(FlexboxLayout flexboxLayout, List<KeyValue> specs, String height, String weight, String remark) {

        // Visibility is never set here, so a layout hidden elsewhere stays hidden even when labels
        // are added.
        flexboxLayout.removeAllViews();

        Context context = flexboxLayout.getContext();

        if (specs != null && specs.size() > 0) {

            for (KeyValue item : specs) {

                // TextUtils.isEmpty treats null as empty, so a spec with a null or empty key or
                // value is skipped and leaves no placeholder.
                if (TextUtils.isEmpty(item.key) || TextUtils.isEmpty(item.value))
                    continue;

                TextView specsTextView = new TextView(context);
                specsTextView.setText(item.key + ": " + item.value);
                specsTextView.setTextColor(ColorResolver.getColor(R.color.f_gray_mid));
                // Spec labels use 13sp; the height, weight and remark labels below use 12sp.
                specsTextView.setTextSize(13);

                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                flexboxLayout.addView(specsTextView, params);
            }
        }

        if (!TextUtils.isEmpty(height)) {

            TextView heightTextView = new TextView(context);

            String heightTip = context.getResources().getString(R.string.height);
            // The unit is added with no space: height "170" shows as the localized height label,
            // then ": 170cm".
            heightTextView.setText(heightTip + ": " + height + "cm");
            heightTextView.setTextColor(ColorResolver.getColor(R.color.f_gray_mid));
            heightTextView.setTextSize(12);

            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            flexboxLayout.addView(heightTextView, params);
        }
        if (!TextUtils.isEmpty(weight)) {

            TextView weightTextView = new TextView(context);

            String weightTip = context.getResources().getString(R.string.weight);
            weightTextView.setText(weightTip + ": " + weight + "kg");
            weightTextView.setTextColor(ColorResolver.getColor(R.color.f_gray_mid));
            weightTextView.setTextSize(12);

            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            flexboxLayout.addView(weightTextView, params);
        }
        if (!TextUtils.isEmpty(remark)) {

            // The check counts every child, so any earlier spec, height or weight label causes a
            // "|" to be added. For example, height "170" with remark "fits well" gives height
            // label, "|", remark; a remark alone gets no separator.
            if (flexboxLayout.getChildCount() > 0) {
                TextView sep = new TextView(context);

                sep.setText("|");
                sep.setTextColor(ColorResolver.getColor(R.color.f_gray_mid));
                sep.setTextSize(12);

                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                flexboxLayout.addView(sep, params);
            }

            TextView weightTextView = new TextView(context);

            weightTextView.setText(remark);
            weightTextView.setTextColor(ColorResolver.getColor(R.color.f_gray_mid));
            weightTextView.setTextSize(12);

            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            flexboxLayout.addView(weightTextView, params);
        }
    }

    /**
     * 颜色尺码
     */
    public static void populateTags(FlexboxLayout flexboxLayout, List<String> tags) {
        flexboxLayout.removeAllViews();

        // A null list is treated as empty, and the layout is then hidden.
        int tagsSize = (tags != null) ? tags.size() : 0;

        if (tagsSize > 0) {

            flexboxLayout.setVisibility(View.VISIBLE);
            Context context = flexboxLayout.getContext();

            for (int i = 0; i < tagsSize; i++) {

                // Every tag except the first is preceded by "/", so tags [a, b, c] produce five
                // views: a / b / c.
                if (i > 0) {
                    TextView sep = new TextView(context);

                    sep.setText("/");
                    sep.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    sep.setTextColor(ColorResolver.getColor(R.color.f_black_6_2));
                    sep.setTextSize(14);

                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    flexboxLayout.addView(sep, params);
                }

                TextView textView = new TextView(context);

                textView.setText(tags.get(i));
                textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                textView.setTextColor(ColorResolver.getColor(R.color.f_black_6_2));
                textView.setTextSize(14);

                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                flexboxLayout.addView(textView, params);
            }
        } else {
            flexboxLayout.setVisibility(View.GONE);
        }
    }
}
