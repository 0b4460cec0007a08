/*
 * Holds the views of the activity_phone layout: back and clear icons, a region row showing a
 * calling code and region name, the phone input, a next button and a title. Creating it through
 * inflate or bind goes through the data binding library for this layout id. The constructor
 * resolves every id once and then tags the root. With no variables or observed fields, the binding
 * hooks do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_phone: its views are found by id. */
public class ActivityPhoneBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so any widget with this id fits, but callers get only View methods such
     * as clicks and visibility. The same holds for llRegion, ivClear and btnNext.
     */
    @NonNull
    public final android.view.View ivBack;

    @NonNull
    public final android.view.View llRegion;

    /**
     * The et_phone view must be an EditText, or the generic findViewById result throws
     * ClassCastException on assignment.
     */
    @NonNull
    public final android.widget.EditText etPhone;

    @NonNull
    public final android.view.View ivClear;

    @NonNull
    public final android.view.View btnNext;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvCallingCode;

    @NonNull
    public final android.widget.TextView tvRegionName;


    /**
     * If an id is absent from the inflated tree, its field is null. Lookups run once, so views
     * added later are not picked up.
     */
    public ActivityPhoneBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.ivBack = root.findViewById(com.brimeto.android.R.id.iv_back);
        this.llRegion = root.findViewById(com.brimeto.android.R.id.ll_region);
        this.etPhone = root.findViewById(com.brimeto.android.R.id.et_phone);
        this.ivClear = root.findViewById(com.brimeto.android.R.id.iv_clear);
        this.btnNext = root.findViewById(com.brimeto.android.R.id.btn_next);
        this.tvTitle = root.findViewById(com.brimeto.android.R.id.tv_title);
        this.tvCallingCode = root.findViewById(com.brimeto.android.R.id.tv_calling_code);
        this.tvRegionName = root.findViewById(com.brimeto.android.R.id.tv_region_name);
        // Tagging the root lets the library find this binding again when bind is called on the
        // same view.
        setRootTag(root);
    }

    @NonNull
    public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent controls whether the inflated view joins parent, while parent itself
        // still supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.brimeto.android.R.layout.activity_phone, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout parameters are dropped and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneBinding bind(@NonNull View view) {
        // The cast assumes the library maps this layout id to this class.
        return (ActivityPhoneBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.brimeto.android.R.layout.activity_phone);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No binding expressions exist, so there is never pending work.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so each variable id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to the super constructor, there is nothing to observe.
        return false;
    }
}
