package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the note_comment_more_reply layout. A subclass supplies the icon, container and
 * text views.
 */
public abstract class NoteCommentMoreReplyBinding extends ViewDataBinding {

   @NonNull
   public final ImageView icon;
   @NonNull
   public final LinearLayout container;
   @NonNull
   public final TextView textView;

   /**
    * localFieldCount goes to ViewDataBinding as the number of observed local fields.
    */
   public NoteCommentMoreReplyBinding(
         Object bindingComponent, View root, int localFieldCount,
         ImageView icon,
         LinearLayout container,
         TextView textView) {
      super(bindingComponent, root, localFieldCount);
      this.icon = icon;
      this.container = container;
      this.textView = textView;
   }

   @NonNull
   public static NoteCommentMoreReplyBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as inflateWithComponent with the default component.
      return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static NoteCommentMoreReplyBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
      return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static NoteCommentMoreReplyBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent, @Nullable2 Object component) {
      // With attachToParent true, the inflated root is added to parent.
      return (NoteCommentMoreReplyBinding)inflateInternal(inflater, com.fd.mod.itemdetail.R.layout.note_comment_more_reply, parent, attachToParent, component);
   }

   @Deprecated
   @NonNull
   public static NoteCommentMoreReplyBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable2 Object component) {
      // With no parent, the root's XML layout params are not applied.
      return (NoteCommentMoreReplyBinding)inflateInternal(inflater, com.fd.mod.itemdetail.R.layout.note_comment_more_reply, (ViewGroup)null, false, component);
   }

   /**
    * The view should be the root of an inflated note_comment_more_reply layout.
    */
   public static NoteCommentMoreReplyBinding bind(@NonNull View view) {
      return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static NoteCommentMoreReplyBinding bindWithComponent(@NonNull View view, @Nullable2 Object component) {
      return (NoteCommentMoreReplyBinding)bind(component, view, com.fd.mod.itemdetail.R.layout.note_comment_more_reply);
   }
}
