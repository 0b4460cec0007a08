/*
 * Binds the item_chat_setting_switch_row layout by looking up its divider, switch and title
 * children by id, and keeps them as final fields. The inflate overloads always inflate without
 * attaching, then add the root to the parent themselves, then go through bind. getRoot returns the
 * ConstraintLayout that was passed to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.mod.customservice.AppResources;
import com.kyleduo.switchbutton.SwitchButton;

public final class ItemChatSettingSwitchRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView titleView;

  public ItemChatSettingSwitchRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull SwitchButton switchButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.divider = divider;
    this.switchButton = switchButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSettingSwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSettingSwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params but leaves attachment to the explicit
    // addView below.
    View root = inflater.inflate(AppResources.Layout.item_chat_setting_switch_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSettingSwitchRowBinding bind(@NonNull View rootView) {
      // id always holds the last id looked up, so when a lookup fails the message names the first
      // view that was missing.
      int id = AppResources.Id.divider;

      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider != null) {
        id = AppResources.Id.switch_button;

        SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
        if (switchButton != null) {
          id = AppResources.Id.tv_title;

          TextView titleView = ViewBindings.findChildViewById(rootView, id);
          if (titleView != null) {
        // Reached only when all three children exist, and the root must itself be a
        // ConstraintLayout for this cast to work.
        return new ItemChatSettingSwitchRowBinding((ConstraintLayout) rootView, divider, switchButton, titleView);
          }
        }
      }
    Preconditions3.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Reached only if throwMissingView returns without throwing.
    return null;
  }
}
