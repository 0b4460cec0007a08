/*
 * Binds a list-item layout whose root view is itself an ImageView, exposing that single view both
 * as root and as image; inflate creates the layout and hands it to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brimeto.ordercomment.R;

public final class ItemImageBinding2 implements ViewBinding {
   @NonNull
   public final ImageView rootImage;

   @NonNull
   public final ImageView image;

   public ItemImageBinding2(@NonNull ImageView rootImage, @NonNull ImageView image) {
      this.rootImage = rootImage;
      this.image = image;
   }

   @NonNull
   @Override
   public ImageView getRoot() {
      return rootImage;
   }

   @NonNull
   public static ItemImageBinding2 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
      // The view is always inflated unattached and added by hand afterwards, so parent must be
      // non-null whenever attachToParent is true.
      View root = inflater.inflate(R.layout.rv_image_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemImageBinding2 bind(@NonNull View rootView) {
      // A null view is passed to Preconditions3.checkParameterNotNull by parameter name, and null
      // is returned if that call returns.
      if (rootView == null) {
         Preconditions3.checkParameterNotNull("rootView");
         return null;
      }

      // The root view is the image itself.
      ImageView image = (ImageView) rootView;
      return new ItemImageBinding2(image, image);
   }
}
