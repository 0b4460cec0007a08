/*
 * View binding for the ps_item_grid_audio layout, whose root is a SquareRelativeLayout holding a
 * cover image, a text view and a duration label. inflate always inflates unattached, adds the root
 * to the parent itself when asked, and then passes the root to bind. bind looks up each child by
 * id and builds the binding; a missing child ends in Preconditions3.fail with that child's
 * resource name.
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

import com.fd.mod.media.MediaResources;
import com.fd.mod.media.mediapicker.lib.widget.MediumBoldTextView;
import com.fd.mod.media.mediapicker.lib.widget.SquareRelativeLayout;

public final class PsItemGridAudioBinding implements ViewBinding {
  @NonNull
  public final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final MediumBoldTextView durationText;

  public PsItemGridAudioBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView image, @NonNull TextView text,
      @NonNull MediumBoldTextView durationText) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsItemGridAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsItemGridAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and bind
    // needs that root; parent still supplies layout params.
    View root = inflater.inflate(MediaResources.layout.ps_item_grid_audio, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsItemGridAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = MediaResources.id.iv_cover;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = MediaResources.id.ps_tv_check;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = MediaResources.id.tv_duration;
      MediumBoldTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a SquareRelativeLayout.
      return new PsItemGridAudioBinding((SquareRelativeLayout) rootView, image, text,
          durationText);
    }
    // id still holds the id of the lookup that failed, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
