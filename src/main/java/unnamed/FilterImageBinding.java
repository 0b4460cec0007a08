/*
 * Holds typed references to the root ConstraintLayout of the gv_filter_image layout and to three
 * of its children. Both inflate overloads inflate the layout, attach it only on request, and pass
 * the root to bind. bind looks up each child by ID in a fixed order and builds the binding only
 * when all three are found; otherwise the first missing ID's resource name goes to
 * ErrorHelper.fail.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class FilterImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView fiv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCover;

  public FilterImageBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView fiv,
      @NonNull ImageView ivClose, @NonNull TextView tvCover) {
    this.rootView = rootView;
    this.fiv = fiv;
    this.ivClose = ivClose;
    this.tvCover = tvCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so attaching is done by hand below; a non-null parent is
    // required when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(com.fd.mod.media.R.layout.gv_filter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, which is the name the message after the block reports.
    missingId: {
      id = com.fd.mod.media.R.id.fiv;
      ShapeableImageView fiv = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (fiv == null) {
        break missingId;
      }

      id = com.fd.mod.media.R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.fd.mod.media.R.id.tv_cover;
      TextView tvCover = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      // The bound root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FilterImageBinding((ConstraintLayout) rootView, fiv, ivClose, tvCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
