/*
 * View binding for an item whose root is a ConstraintLayout holding one required divider view.
 * inflate always inflates detached, adds the root to the parent by hand if asked, then hands the
 * root to bind, which looks up the divider and builds the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.lib.common.CommonResources;

public final class ItemCommonDividerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  public ItemCommonDividerBinding(@NonNull ConstraintLayout root, @NonNull View divider) {
    this.root = root;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommonDividerBinding bind(@NonNull View view) {
        
        int id;
        // The labeled block lets a failed lookup jump past the constructor to the shared error
        // path, which reports the resource name of the missing id.
        missingId: {
          id = CommonResources.id.divider;
          View divider = ViewBindings.findChildViewById(view, id);
          if (divider == null) {
            break missingId;
          }
          // The view passed in must itself be a ConstraintLayout, or this cast throws
          // ClassCastException.
          return new ItemCommonDividerBinding((ConstraintLayout) view, divider  );
        }
        String missingId = view.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        return null;
  }

  @NonNull
  public static ItemCommonDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(CommonResources.layout.item_common_divider, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
    return bind(root);
  }

}
