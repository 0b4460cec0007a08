/*
 * Holds typed references to the item_wall_flex_index_cate_entry layout: two style containers, two
 * dividers, two style-A rows and four style-B rows. inflate builds the view tree and passes its
 * root to bind. bind finds each required child by ID, wraps the included rows in their own
 * bindings and builds the object. At the first missing ID it reports that ID's resource name
 * instead.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.lib.common.CommonResources;

/**
 * The root must be a LinearLayout, because bind casts the view it is given to that type.
 */
public final class FlexIndexCateEntryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clStyleA;

  @NonNull
  public final ConstraintLayout clStyleB;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  /**
   * layoutA0 and layoutA1 are bindings made by FlexCateEntryStyleABinding.bind on the found child
   * views, not the views themselves.
   */
  @NonNull
  public final FlexCateEntryStyleABinding layoutA0;

  @NonNull
  public final FlexCateEntryStyleABinding layoutA1;

  /**
   * layoutB0 to layoutB3 are four rows, each bound with FlexCateEntryStyleBBinding.bind.
   */
  @NonNull
  public final FlexCateEntryStyleBBinding layoutB0;

  @NonNull
  public final FlexCateEntryStyleBBinding layoutB1;

  @NonNull
  public final FlexCateEntryStyleBBinding layoutB2;

  @NonNull
  public final FlexCateEntryStyleBBinding layoutB3;

  public FlexIndexCateEntryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clStyleA, @NonNull ConstraintLayout clStyleB,
      @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull FlexCateEntryStyleABinding layoutA0,
      @NonNull FlexCateEntryStyleABinding layoutA1, @NonNull FlexCateEntryStyleBBinding layoutB0,
      @NonNull FlexCateEntryStyleBBinding layoutB1,
      @NonNull FlexCateEntryStyleBBinding layoutB2, @NonNull FlexCateEntryStyleBBinding layoutB3) {
    this.rootView = rootView;
    this.clStyleA = clStyleA;
    this.clStyleB = clStyleB;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.layoutA0 = layoutA0;
    this.layoutA1 = layoutA1;
    this.layoutB0 = layoutB0;
    this.layoutB1 = layoutB1;
    this.layoutB2 = layoutB2;
    this.layoutB3 = layoutB3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexIndexCateEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexIndexCateEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false and the view is added below. This way bind always gets
    // the layout root, not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(CommonResources.layout.item_wall_flex_index_cate_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexIndexCateEntryBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the ID that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error report. The only return
    // inside it is the fully built binding.
    missingId: {
      id = CommonResources.id.cl_style_a;
      ConstraintLayout clStyleA = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clStyleA == null) {
        break missingId;
      }

      id = CommonResources.id.cl_style_b;
      ConstraintLayout clStyleB = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clStyleB == null) {
        break missingId;
      }

      id = CommonResources.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = CommonResources.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = CommonResources.id.layout_a_0;
      // The include is found as a plain View and bound only after the null check, so a missing
      // include is reported under its own ID.
      View layoutA0_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutA0_ == null) {
        break missingId;
      }
      FlexCateEntryStyleABinding layoutA0 = FlexCateEntryStyleABinding.bind(layoutA0_);

      id = CommonResources.id.layout_a_1;
      View layoutA1_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutA1_ == null) {
        break missingId;
      }
      FlexCateEntryStyleABinding layoutA1 = FlexCateEntryStyleABinding.bind(layoutA1_);

      id = CommonResources.id.layout_b_0;
      View layoutB0_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutB0_ == null) {
        break missingId;
      }
      FlexCateEntryStyleBBinding layoutB0 = FlexCateEntryStyleBBinding.bind(layoutB0_);

      id = CommonResources.id.layout_b_1;
      View layoutB1_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutB1_ == null) {
        break missingId;
      }
      FlexCateEntryStyleBBinding layoutB1 = FlexCateEntryStyleBBinding.bind(layoutB1_);

      id = CommonResources.id.layout_b_2;
      View layoutB2_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutB2_ == null) {
        break missingId;
      }
      FlexCateEntryStyleBBinding layoutB2 = FlexCateEntryStyleBBinding.bind(layoutB2_);

      id = CommonResources.id.layout_b_3;
      View layoutB3_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutB3_ == null) {
        break missingId;
      }
      FlexCateEntryStyleBBinding layoutB3 = FlexCateEntryStyleBBinding.bind(layoutB3_);

      // Reached only when all ten lookups succeed.
      return new FlexIndexCateEntryBinding((LinearLayout) rootView, clStyleA, clStyleB,
          dividerBottom, dividerTop, layoutA0, layoutA1, layoutB0, layoutB1, layoutB2, layoutB3);
    }
    // Turns the numeric id into a readable resource name for the message. null is returned only if
    // Preconditions3.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
