/*
 * Binding for the note_comment_more_reply layout that has no bindable variables, only four view
 * references. The constructor looks each view up by id under the root once, so later access is a
 * plain field read. The static factories inflate the layout or bind an existing view of it, use
 * DataBindingUtil's default component when none is given, and cast the result to this class.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of the note_comment_more_reply layout: the "more replies" row under a comment (icon, container, text, and
 * the progress bar shown while the next replies load).
 */
public class NoteCommentMoreReplyBinding extends LayoutOnlyBinding {

   @NonNull
   public final ImageView icon;
   @NonNull
   public final LinearLayout container;
   @NonNull
   public final TextView tvReply;
   @NonNull
   public final ProgressBar progressBar;

   /**
    * Ids are searched under root, so root must come from note_comment_more_reply for the fields to
    * be found.
    */
   public NoteCommentMoreReplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root);
      this.icon = root.findViewById(com.fd.mod.itemdetail.R.id.icon);
      this.container = root.findViewById(com.fd.mod.itemdetail.R.id.container);
      this.tvReply = root.findViewById(com.fd.mod.itemdetail.R.id.tv_reply);
      this.progressBar = root.findViewById(com.fd.mod.itemdetail.R.id.progress_bar);
   }

   @NonNull
   public static NoteCommentMoreReplyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static NoteCommentMoreReplyBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
      return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static NoteCommentMoreReplyBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent, @Nullable2 Object component) {
      // Both inflate paths reach this layout id, and the cast expects the inflater to produce this
      // binding class for it.
      return (NoteCommentMoreReplyBinding)inflateInternal(inflater, com.fd.mod.itemdetail.R.layout.note_comment_more_reply, parent, attachToParent, component);
   }

   @Deprecated
   @NonNull
   public static NoteCommentMoreReplyBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
      return (NoteCommentMoreReplyBinding)inflateInternal(inflater, com.fd.mod.itemdetail.R.layout.note_comment_more_reply, (ViewGroup)null, false, component);
   }

   public static NoteCommentMoreReplyBinding bind(@NonNull View view) {
      // Wraps a row that is already inflated instead of creating a new one.
      return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static NoteCommentMoreReplyBinding bindWithComponent(@NonNull View view, @Nullable2 Object component) {
      return (NoteCommentMoreReplyBinding)bind(component, view, com.fd.mod.itemdetail.R.layout.note_comment_more_reply);
   }
}
