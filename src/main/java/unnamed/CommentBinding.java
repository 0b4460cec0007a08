/*
 * Holds the views of one comment row in final fields, each found by id under the root when the
 * binding is built. It declares no variables or rebind logic of its own; callers fill the views
 * directly, setting text, images, visibility and the like animation.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of the note_comment_list_item layout: one comment (or reply) row of a note's comment list, with the views
 * that ItemViewBinder's bindCommentItem / applyTranslationState fill.
 */
public class CommentBinding extends LayoutOnlyBinding {

   @NonNull
   public final ImageView avatar;
   @NonNull
   public final TextView nickname;
   @NonNull
   public final TextView creatorTag;
   /**
    * Typed as a plain View, so only View methods such as visibility and click listeners are
    * available without a cast.
    */
   @NonNull
   public final View levelContainer;
   @NonNull
   public final ImageView levelBadge;
   @NonNull
   public final TextView contentText;
   @NonNull
   public final TextView translateButton;
   @NonNull
   public final ImageView commentImage;
   @NonNull
   public final TextView commentTime;
   @NonNull
   public final TextView replyButton;
   @NonNull
   public final View likeContainer;
   @NonNull
   public final ImageView likeIcon;
   /**
    * A LottieAnimationView kept apart from likeIcon; the two are distinct views under different
    * ids.
    */
   @NonNull
   public final LottieAnimationView likeAnimation;
   @NonNull
   public final TextView likeCountText;
   /**
    * Also a plain View, found under comment_more_replies; its label is the separate
    * moreRepliesText.
    */
   @NonNull
   public final View moreRepliesLayout;
   @NonNull
   public final TextView moreRepliesText;

   public CommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The superclass is built first, then each findViewById searches the root's subtree once per
      // field; the references are taken only here, so views added to the layout later are not
      // seen.
      super(bindingComponent, root);
      this.avatar = root.findViewById(com.fd.mod.itemdetail.R.id.comment_avatar);
      this.nickname = root.findViewById(com.fd.mod.itemdetail.R.id.comment_nickname);
      this.creatorTag = root.findViewById(com.fd.mod.itemdetail.R.id.comment_creator_tag);
      this.levelContainer = root.findViewById(com.fd.mod.itemdetail.R.id.comment_level_container);
      this.levelBadge = root.findViewById(com.fd.mod.itemdetail.R.id.comment_level_badge);
      this.contentText = root.findViewById(com.fd.mod.itemdetail.R.id.comment_content);
      this.translateButton = root.findViewById(com.fd.mod.itemdetail.R.id.comment_translate);
      this.commentImage = root.findViewById(com.fd.mod.itemdetail.R.id.comment_image);
      this.commentTime = root.findViewById(com.fd.mod.itemdetail.R.id.comment_time);
      this.replyButton = root.findViewById(com.fd.mod.itemdetail.R.id.comment_reply);
      this.likeContainer = root.findViewById(com.fd.mod.itemdetail.R.id.comment_like_container);
      this.likeIcon = root.findViewById(com.fd.mod.itemdetail.R.id.comment_like_icon);
      this.likeAnimation = root.findViewById(com.fd.mod.itemdetail.R.id.comment_like_animation);
      this.likeCountText = root.findViewById(com.fd.mod.itemdetail.R.id.comment_like_count);
      this.moreRepliesLayout = root.findViewById(com.fd.mod.itemdetail.R.id.comment_more_replies);
      this.moreRepliesText = root.findViewById(com.fd.mod.itemdetail.R.id.comment_more_replies_text);
   }
}
