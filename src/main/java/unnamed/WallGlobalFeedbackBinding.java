/*
 * Binds the common feedback layout: an outer and an inner constraint layout, an icon and a message
 * text. The bind overloads wrap a view inflated from that layout and the inflate overloads create
 * one. Each overload lacking a component passes the default component down to the deprecated
 * overload that calls the data binding library.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.lib.common.CommonResources;

public abstract class WallGlobalFeedbackBinding extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final ConstraintLayout contentLayout;
   @NonNull
   public final ImageView icon;
   @NonNull
   public final AppCompatTextView messageText;

   /**
    * Only keeps the references; the superclass holds the component, the root and the observed
    * field count.
    */
   public WallGlobalFeedbackBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ConstraintLayout contentLayout, ImageView icon, AppCompatTextView messageText) {
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.contentLayout = contentLayout;
      this.icon = icon;
      this.messageText = messageText;
   }

   public static WallGlobalFeedbackBinding bind(@NonNull View view) {
      return bind(view, BindingDefaults.defaultComponent());
   }

   @Deprecated
   public static WallGlobalFeedbackBinding bind(@NonNull View view, @Nullable2 Object bindingComponent) {
      // The cast assumes the layout id resolves to this binding class.
      return (WallGlobalFeedbackBinding)ViewDataBinding.bind(bindingComponent, view, CommonResources.layout.wall_global_feedback);
   }

   @NonNull
   public static WallGlobalFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, BindingDefaults.defaultComponent());
   }

   @NonNull
   public static WallGlobalFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot) {
      // The parent supplies layout parameters; attachToRoot decides whether the inflated view is
      // also added to it.
      return inflate(inflater, root, attachToRoot, BindingDefaults.defaultComponent());
   }

   @Deprecated
   @NonNull
   public static WallGlobalFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object bindingComponent) {
      return (WallGlobalFeedbackBinding)ViewDataBinding.inflateInternal(inflater, CommonResources.layout.wall_global_feedback, root, attachToRoot, bindingComponent);
   }

   @Deprecated
   @NonNull
   public static WallGlobalFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object bindingComponent) {
      // No parent and no attach, so the caller adds the returned root to a container itself.
      return (WallGlobalFeedbackBinding)ViewDataBinding.inflateInternal(inflater, CommonResources.layout.wall_global_feedback, null, false, bindingComponent);
   }
}
