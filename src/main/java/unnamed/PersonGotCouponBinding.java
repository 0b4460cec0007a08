/*
 * Looks up the five text views of dialog_person_got_coupon with findViewById in the constructor
 * rather than through mapBindings. It takes no part in the binding cycle: it has no variables,
 * nothing is ever pending and nothing is rebound. Both inflate and bind create it through bind,
 * which reuses a binding already stored on the view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout dialog_person_got_coupon: its views are found by id; inflate and bind build it directly. */
public class PersonGotCouponBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvDiscount;

    @NonNull
    public final android.widget.TextView tvPromotionDesc;

    @NonNull
    public final android.widget.TextView tvValidity;

    @NonNull
    public final android.widget.TextView tvAction;

    public PersonGotCouponBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        // findViewById searches root and its descendants; an id missing from the layout leaves its
        // field null.
        this.tvTitle = root.findViewById(com.brimeto.android.R.id.tv_title);
        this.tvDiscount = root.findViewById(com.brimeto.android.R.id.tv_discount);
        this.tvPromotionDesc = root.findViewById(com.brimeto.android.R.id.tv_promotion_desc);
        this.tvValidity = root.findViewById(com.brimeto.android.R.id.tv_validity);
        this.tvAction = root.findViewById(com.brimeto.android.R.id.tv_action);
        // Stores this binding on root so that bind returns it next time instead of searching
        // again.
        setRootTag(root);
    }

    @NonNull
    public static PersonGotCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation, so it is the layout root that bind needs,
        // while the parent still supplies layout params.
        View view = inflater.inflate(com.brimeto.android.R.layout.dialog_person_got_coupon, parent, false);
        PersonGotCouponBinding binding = bind(view);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return binding;
    }

    @NonNull
    public static PersonGotCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on the view, else a new one. */
    @NonNull
    public static PersonGotCouponBinding bind(@NonNull View view) {
        PersonGotCouponBinding binding = DataBindingUtil.getBinding(view);
        // A view with no binding yet gets a new one with the default component.
        return binding != null ? binding : new PersonGotCouponBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is bound, so executePendingBindings never has work here.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
