/*
 * Gives the topic result row its tvTopic view, found by id, while the data binding hooks stay
 * empty: no variables, no observed fields and nothing pending. Instances are made through
 * DataBindingUtil, whose mapper maps item_search_topic_result to this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Data binding of item_search_topic_result: the views that its screen reads. */
public class ItemSearchTopicResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTopic;

  public ItemSearchTopicResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The id comes from the itemdetail module's R class.
    this.tvTopic = root.findViewById(com.fd.mod.itemdetail.R.id.tv_topic);
    setRootTag(root);
    // This only requests a rebind, and since executeBindings is empty, the scheduled pass leaves
    // the view unchanged.
    invalidateAll();
  }

  @NonNull
  public static ItemSearchTopicResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil inflates the layout and returns the binding its mapper creates for it; the
    // generic return type is inferred from this method's result.
    return DataBindingUtil.inflate(inflater, com.fd.mod.itemdetail.R.layout.item_search_topic_result, parent, attachToParent);
  }

  @NonNull
  public static ItemSearchTopicResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  public static ItemSearchTopicResultBinding bind(@NonNull View view) {
    // Returns the binding already set on the view or one made by the mapper; the view must come
    // from this layout.
    return DataBindingUtil.bind(view);
  }

  @Override
  public void invalidateAll() {
    requestRebind();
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
