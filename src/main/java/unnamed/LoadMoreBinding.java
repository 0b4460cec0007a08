/*
 * View binding for the common load-more layout: a RelativeLayout root holding a progress bar and a
 * text view. inflate always inflates without attaching, then adds the root to the parent itself
 * when asked. bind looks up both children by id and fails with the resource name of the first one
 * missing.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fd.lib.common.CommonResources;

public final class LoadMoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  public LoadMoreBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params. attachToParent true
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(CommonResources.layout.layout_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = CommonResources.id.pb;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = CommonResources.id.tv;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the root is this layout's RelativeLayout; any other view type throws
      // ClassCastException.
      return new LoadMoreBinding((RelativeLayout) rootView, progressBar, textView);
    }
    // id still holds the id of whichever lookup failed, so a missing text view reports the tv
    // resource name, not the pb one.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.failNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
