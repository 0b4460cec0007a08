/*
 * Holds the content text and the confirm and cancel buttons of dialog_not_bound_prompt, found by
 * id when the binding is built. inflate creates the view without attaching it, adds it to the
 * parent on request, then wraps it through bind. bind always constructs a fresh binding with no
 * component. There are no variables or observed fields, so every binding hook does nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.login.R;

/** Binding of layout dialog_not_bound_prompt: the views that its callers use, found by id. */
public class DialogNotBoundPromptBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnCancel;

  public DialogNotBoundPromptBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.contentText = (TextView) root.findViewById(R.id.content_text);
    this.btnConfirm = (TextView) root.findViewById(R.id.btn_confirm);
    this.btnCancel = (TextView) root.findViewById(R.id.btn_cancel);
    // Records this binding on the root so the library can look it up from that view.
    setRootTag(root);
  }

  @NonNull
  public static DialogNotBoundPromptBinding bind(@NonNull View root) {
    return new DialogNotBoundPromptBinding(null, root);
  }

  @NonNull
  public static DialogNotBoundPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotBoundPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.dialog_not_bound_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
