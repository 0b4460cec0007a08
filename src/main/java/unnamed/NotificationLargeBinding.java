/*
 * View binding for the notification_large layout. The inflate overloads both finish in bind, which
 * finds the four required children under the root by id and builds the binding from them. When a
 * child is absent, it reports the resource name of the first missing id through
 * ExceptionHelper.throwNullPointer.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class NotificationLargeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  public NotificationLargeBinding(@NonNull LinearLayout root, @NonNull ImageView closeIcon,
      @NonNull ImageView imageView, @NonNull TextView descText, @NonNull TextView titleText) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.imageView = imageView;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotificationLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's LayoutParams but returns
    // the layout root itself; the addView below attaches it when asked. attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.notification_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLargeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a break leaves this block, id names the first
    // child that was not found and the later lookups are skipped.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = (ImageView) ChildViews.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView imageView = (ImageView) ChildViews.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = (TextView) ChildViews.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ChildViews.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new NotificationLargeBinding((LinearLayout) rootView, closeIcon, imageView, descText,
          titleText);
    }
    // The numeric id is turned into its package:type/entry resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionHelper.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
