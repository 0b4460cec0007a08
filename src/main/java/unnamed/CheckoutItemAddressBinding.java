/*
 * Binds the checkout_item_address layout and exposes twelve views by id as final fields. The
 * public constructor has mapBindings walk the tree into a 13-slot array. The private constructor
 * casts each slot to its field, stores the binding on the root and schedules a rebind. inflate and
 * bind are the entry points, and bind reuses a binding already stored on the view. The layout has
 * no variables or observed fields, so rebinding only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.airbnb.lottie.LottieAnimationView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import android.widget.ImageView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.trade.R;

/**
 * Binding of layout checkout_item_address: its views by id.
 */
public class CheckoutItemAddressBinding extends ViewDataBinding {
    /**
     * Maps each view id to a slot: the twelve ids take slots 1 to 12, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_address, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.tv_email, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.tv_location_tip, 6);
        sViewsWithIds.put(R.id.iv_address_arrow, 7);
        sViewsWithIds.put(R.id.cl_empty_address, 8);
        sViewsWithIds.put(R.id.tv_add_address, 9);
        sViewsWithIds.put(R.id.loading_view, 10);
        sViewsWithIds.put(R.id.lottie_loading, 11);
        sViewsWithIds.put(R.id.iv_address_line, 12);
    }

    @NonNull
    public final ConstraintLayout clAddress;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvLocationTip;

    @NonNull
    public final ImageView ivAddressArrow;

    @NonNull
    public final ConstraintLayout clEmptyAddress;

    @NonNull
    public final TextView tvAddAddress;

    @NonNull
    public final FrameLayout loadingView;

    @NonNull
    public final LottieAnimationView lottieLoading;

    @NonNull
    public final ImageView ivAddressLine;

    /**
     * Starts at -1, with all bits dirty. invalidateAll narrows it to bit 1 and executeBindings
     * clears it, so hasPendingBindings is true from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CheckoutItemAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 13 is the twelve id'd views plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private CheckoutItemAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast uses the slot given to that id in the static block. Changing one without the
        // other puts the wrong view in the field or throws a ClassCastException.
        this.clAddress = (ConstraintLayout) bindings[1];
        this.tvName = (TextView) bindings[2];
        this.tvPhone = (TextView) bindings[3];
        this.tvEmail = (TextView) bindings[4];
        this.tvAddress = (TextView) bindings[5];
        this.tvLocationTip = (TextView) bindings[6];
        this.ivAddressArrow = (ImageView) bindings[7];
        this.clEmptyAddress = (ConstraintLayout) bindings[8];
        this.tvAddAddress = (TextView) bindings[9];
        this.loadingView = (FrameLayout) bindings[10];
        this.lottieLoading = (LottieAnimationView) bindings[11];
        this.ivAddressLine = (ImageView) bindings[12];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static CheckoutItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is passed only for its layout params. Adding the view waits until after bind, so
        // the view is already tied to its binding.
        View view = inflater.inflate(R.layout.checkout_item_address, root, false);
        CheckoutItemAddressBinding binding = bind(view);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return binding;
    }

    @NonNull
    public static CheckoutItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The binding already set on [view], else a new one. */
    @NonNull
    public static CheckoutItemAddressBinding bind(@NonNull View view) {
        CheckoutItemAddressBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new CheckoutItemAddressBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
