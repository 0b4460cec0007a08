/*
 * Binds the item_address layout to typed view references. inflate creates the view tree, and bind
 * looks up fifteen required children by ID and fails on the first one that is absent. The
 * resulting object holds the root ConstraintLayout plus each child found, and getRoot returns that
 * root.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fd.mod.address.R;

/**
 * Each field is one child view; findChildViewById searches beneath the root, so the root itself is
 * kept separately in rootView.
 */
public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clActionBar;

  @NonNull
  public final Flow flowTag;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final View spacerBottom;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWrong;

  /**
   * Stores views already found by bind; it performs no lookup or null check itself, so the
   * non-null annotations rely on the caller.
   */
  public ItemAddressBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clActionBar,
      @NonNull Flow flowTag, @NonNull ImageView ivChoose, @NonNull ImageView ivEdit,
      @NonNull View spacerBottom, @NonNull TextView tvAddress, @NonNull TextView tvCheck,
      @NonNull TextView tvCompany, @NonNull TextView tvDefault, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvHome, @NonNull TextView tvMobile,
      @NonNull TextView tvName, @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.clActionBar = clActionBar;
    this.flowTag = flowTag;
    this.ivChoose = ivChoose;
    this.ivEdit = ivEdit;
    this.spacerBottom = spacerBottom;
    this.tvAddress = tvAddress;
    this.tvCheck = tvCheck;
    this.tvCompany = tvCompany;
    this.tvDefault = tvDefault;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvHome = tvHome;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters for the root here; attachment
    // happens in the next step so that bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    // Passing true for attachToParent requires a non-null parent; with null, this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns its resource ID to id before searching, so when a lookup returns null
    // the break leaves id holding exactly the missing view's ID.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only the earliest absent view
      // is ever reported.
      id = R.id.cl_action_bar;
      ConstraintLayout clActionBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clActionBar == null) {
        break missingId;
      }

      id = R.id.flow_tag;
      Flow flowTag = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flowTag == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.spacer_bottom;
      // spacer_bottom is kept as a plain View, so it needs no cast and any view type with this ID
      // is accepted.
      View spacerBottom = ViewBindings.findChildViewById(rootView, id);
      if (spacerBottom == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_wrong;
      TextView tvWrong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWrong == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root itself is cast, so a root of any
      // other type throws ClassCastException.
      return new ItemAddressBinding((ConstraintLayout) rootView, clActionBar, flowTag, ivChoose,
          ivEdit, spacerBottom, tvAddress, tvCheck, tvCompany, tvDefault, tvDelete, tvEdit,
          tvHome, tvMobile, tvName, tvWrong);
    }
    // Converts the numeric ID into its full resource name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    Failures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Failures.fail returns, in which case bind yields null.
    return null;
  }
}
