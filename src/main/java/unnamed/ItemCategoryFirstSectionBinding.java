/*
 * Holds a ConstraintLayout root and its tv_name TextView. inflate builds the views from
 * item_category_first_section, and bind finds the child by id and casts the root; both views then
 * go to the constructor. getRoot returns the stored root.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemCategoryFirstSectionBinding implements RootViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final TextView tvName;

   public ItemCategoryFirstSectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName) {
      this.rootView = rootView;
      this.tvName = tvName;
   }

   @NonNull
   public static ItemCategoryFirstSectionBinding bind(@NonNull View rootView) {
      // If no tv_name child is found, BindingChecks.fail receives the id's full resource name and
      // null is returned. rootView must itself be a ConstraintLayout, or the cast below fails.
      int id = com.fd.mod.search.R.id.tv_name;
      TextView tvName = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
         BindingChecks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
         return null;
      } else {
         return new ItemCategoryFirstSectionBinding((ConstraintLayout)rootView, tvName);
      }
   }

   @NonNull
   public static ItemCategoryFirstSectionBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemCategoryFirstSectionBinding inflate(@NonNull LayoutInflater inflater, @MaybeNull ViewGroup parent, boolean attachToParent) {
      // Inflates unattached even when attachToParent is true and adds the root afterwards, so
      // parent must be non-null in that case.
      View root = inflater.inflate(com.fd.mod.search.R.layout.item_category_first_section, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
