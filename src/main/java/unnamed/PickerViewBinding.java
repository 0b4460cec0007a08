/*
 * Holds the views of the picker_view_fordeal layout: a root ConstraintLayout, six wheel views from
 * year to second, a divider, a container and four text views. inflate builds the layout and hands
 * its root to bind. bind looks up each required child by id and throws a NullPointerException
 * naming the first id it cannot find. getRoot returns the root given to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.fd.lib.common.R;

public final class PickerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final View dividerClose;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView year;

  /**
   * Only stores the given views and does no lookup, so callers outside bind must pass views that
   * are already non-null.
   */
  public PickerViewBinding(@NonNull ConstraintLayout rootView, @NonNull WheelView day,
      @NonNull View dividerClose, @NonNull WheelView hour, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull WheelView second, @NonNull LinearLayout timepicker,
      @NonNull TextView tvBottomTips, @NonNull TextView tvClose, @NonNull TextView tvDone,
      @NonNull TextView tvTitle, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.dividerClose = dividerClose;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvBottomTips = tvBottomTips;
    this.tvClose = tvClose;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.picker_view_fordeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves id set to the missing view. Lookups run in field order from day to year, and the
    // first miss stops the rest.
    missingId: {
      id = R.id.day;
      WheelView day = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.divider_close;
      View dividerClose = ViewBindings.findChildViewById(rootView, id);
      if (dividerClose == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // rootView itself is cast, not looked up, so it must be a ConstraintLayout or a
      // ClassCastException is thrown.
      return new PickerViewBinding((ConstraintLayout) rootView, day, dividerClose, hour, min,
          month, second, timepicker, tvBottomTips, tvClose, tvDone, tvTitle, year);
    }
    // Resolves the failing id to its package:type/entry resource name, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
