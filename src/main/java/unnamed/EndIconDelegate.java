/*
 * Base for the end-icon behaviours of a text input field. Every hook returns a neutral default (0,
 * true, false, null or nothing), so a subclass overrides only what it needs. The constructor takes
 * the TextInputLayout, Context and CheckableImageButton from its endLayout argument and keeps them
 * in final fields that subclasses share.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconDelegate {
  public final CheckableImageButton endIconView;
  public final TextInputLayout textInputLayout;
  public final Context context;

  public final com.google.android.material.textfield.a endLayout;

  /**
   * Each field is read once here, so if endLayout later holds different objects, these fields keep
   * the ones seen at construction.
   */
  public EndIconDelegate(@NonNull com.google.android.material.textfield.a endLayout) {
    this.textInputLayout = endLayout.a_4;
    this.endLayout = endLayout;
    this.context = endLayout.getContext();
    this.endIconView = endLayout.t();
  }

  /**
   * 0 is Android's null resource id, so by default no drawable is named; the content description
   * getter below follows the same rule.
   */
  @ResourceTypeAnnotation
  public int getIconDrawableResId() {
    return 0;
  }

  @ResourceId
  public int getIconContentDescriptionResId() {
    return 0;
  }

  /**
   * Accepts every iconMode unless a subclass narrows it.
   */
  public boolean isIconModeSupported(int iconMode) {
    return true;
  }

  public boolean isBoxBackgroundSupported() {
    return false;
  }

  public boolean isIconSupported() {
    return false;
  }

  public boolean isIconCheckable() {
    return false;
  }

  public boolean isIconChecked() {
    return false;
  }

  public void setEndIconChecked(boolean checked) {
    // Default implementation is no-op.
  }

  public boolean shouldShowCloseIcon() {
    return false;
  }

  public void onAttach() {
    // Default implementation is no-op.
  }

  public void onDetach() {
    // Default implementation is no-op.
  }

  /**
   * A null result means this delegate supplies no listener; the other listener and delegate
   * getters below follow the same rule.
   */
  public View.OnFocusChangeListener getOnFocusChangeListener() {
    return null;
  }

  public View.OnClickListener getOnIconClickListener() {
    return null;
  }

  public View.OnFocusChangeListener getOnEditTextFocusChangeListener() {
    return null;
  }

  public AccessibilityCallbacks.TouchExplorationListener getAccessibilityDelegate() {
    return null;
  }

  public void setEditText(@Nullable2 EditText input) {
    // Default implementation is no-op.
  }

  public void onInitializeAccessibilityNodeInfo(View host, @NonNull AccessibilityNodeInfoWrapper info) {
    // Default implementation is no-op.
  }

  public void sendAccessibilityEvent(View host, @NonNull AccessibilityEvent event) {
    // Default implementation is no-op.
  }

  public void afterTextChanged(Editable s) {
    // Default implementation is no-op.
  }

  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Default implementation is no-op.
  }

  public final void resetEndIconState() {
    endLayout.P(false);
  }
}
