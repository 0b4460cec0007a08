/*
 * Binds one order item row: an image, a divider and six text views from the login module's order
 * item layout. A mapper builds it from an inflated root by looking each view up by id, or the
 * static bind and inflate overloads obtain it through the data binding library. setOrderItem
 * stores the item and writes its fields straight into the views. The data binding hooks track no
 * variables and have no pending work.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

import com.fd.mod.login.R;
import com.fd.mod.login.model.OrderItem;

public class OrderItemBinding extends ViewDataBinding {
   @NonNull
   public final ImageView imageView;
   @NonNull
   public final View divider;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView priceText;
   @NonNull
   public final TextView statusText;
   @NonNull
   public final TextView timeText;
   @NonNull
   public final TextView amountText;
   @Bindable
   public OrderItem mOrderItem;

   /**
    * Stores the views in the order given; the two-argument constructor passes them in layout order
    * with zero observed fields.
    */
   public OrderItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, View divider, TextView titleText, TextView subtitleText, TextView priceText, TextView statusText, TextView timeText, TextView amountText) {
      super(bindingComponent, root, localFieldCount);
      this.imageView = imageView;
      this.divider = divider;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.priceText = priceText;
      this.statusText = statusText;
      this.timeText = timeText;
      this.amountText = amountText;
   }

    /** The binding that the layout's mapper builds: the views that its callers use, found by id. */
    public OrderItemBinding(@androidx.annotation.Nullable Object bindingComponent, @NonNull View root) {
        // Each view is looked up by id under the root; an id missing from the layout gives null
        // for a field marked NonNull, and a view of another type fails its cast.
        this(bindingComponent, root, 0,
                (ImageView) root.findViewById(com.fd.mod.login.R.id.image_view),
                root.findViewById(com.fd.mod.login.R.id.divider),
                (TextView) root.findViewById(com.fd.mod.login.R.id.title_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.subtitle_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.price_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.status_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.time_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.amount_text));
        // Tags the root with this binding so the data binding library can find it again from the
        // view.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variable id is accepted, so setting the item through a generic layout variable
        // returns false and leaves it unset; setOrderItem is the way in.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }


   public static OrderItemBinding bind(@NonNull View view) {
      // Wraps a view already inflated from the order item layout, using the default binding
      // component.
      return bind(view, BindingDefaults.defaultComponent());
   }

   @Deprecated
   public static OrderItemBinding bind(@NonNull View view, @Nullable2 Object bindingComponent) {
      return (OrderItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.sign_layout_order_item);
   }

   @NonNull
   public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, BindingDefaults.defaultComponent());
   }

   @NonNull
   public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, BindingDefaults.defaultComponent());
   }

   @Deprecated
   @NonNull
   public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object bindingComponent) {
      return (OrderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sign_layout_order_item, root, attachToRoot, bindingComponent);
   }

   @Deprecated
   @NonNull
   public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable2 Object bindingComponent) {
      // Inflates unattached with no parent, so the row gets no layout parameters from a container
      // until it is added to one.
      return (OrderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sign_layout_order_item, null, false, bindingComponent);
   }

   @Nullable2
   public OrderItem getOrderItem() {
      return this.mOrderItem;
   }

   /**
    * Shows the item in the row (picture, title, attributes, price, refund state, count); null is allowed
    * and leaves the views as they are.
    */
   public void setOrderItem(@Nullable2 OrderItem orderItem) {
      this.mOrderItem = orderItem;
      if (orderItem == null) {
         return;
      }
      // Glide ties the image load to the view and replaces any earlier load into it, which matters
      // when a row is reused for another item.
      Glide.with(imageView).load(orderItem.getImgPath()).into(imageView);
      titleText.setText(orderItem.getTitle());
      subtitleText.setText(orderItem.getDisplayTags());
      // A missing original price clears the price text instead of leaving the previous item's
      // price.
      priceText.setText(orderItem.getOriginPrice() == null ? null : orderItem.getOriginPrice().getDisplayWithCur());
      statusText.setText(orderItem.getRefundStatusName());
      // The count is shown with an x prefix; for example a number of 3 shows as x3.
      amountText.setText("x" + orderItem.getNumber());
   }
}
