package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.fd.mod.trade.R;

/**
 * Binding of layout checkout_item_address: its views by id (the checkout address row, AddressViewHolder's AddressBinding).
 */
public class CheckoutItemAddressBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_address, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.tv_email, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.iv_address_arrow, 6);
        sViewsWithIds.put(R.id.tv_location_tip, 7);
        sViewsWithIds.put(R.id.cl_empty_address, 8);
        sViewsWithIds.put(R.id.tv_add_address, 9);
        sViewsWithIds.put(R.id.iv_address_line, 10);
        sViewsWithIds.put(R.id.loading_view, 11);
        sViewsWithIds.put(R.id.lottie_loading, 12);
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
    public final ImageView ivAddressArrow;
    @NonNull
    public final TextView tvLocationTip;
    @NonNull
    public final ConstraintLayout clEmptyAddress;
    @NonNull
    public final TextView tvAddAddress;
    @NonNull
    public final ImageView ivAddressLine;
    @NonNull
    public final FrameLayout loadingView;
    @NonNull
    public final LottieAnimationView lottieLoading;

    private long mDirtyFlags = -1L;

    public CheckoutItemAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private CheckoutItemAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clAddress = (ConstraintLayout) bindings[1];
        this.tvName = (TextView) bindings[2];
        this.tvPhone = (TextView) bindings[3];
        this.tvEmail = (TextView) bindings[4];
        this.tvAddress = (TextView) bindings[5];
        this.ivAddressArrow = (ImageView) bindings[6];
        this.tvLocationTip = (TextView) bindings[7];
        this.clEmptyAddress = (ConstraintLayout) bindings[8];
        this.tvAddAddress = (TextView) bindings[9];
        this.ivAddressLine = (ImageView) bindings[10];
        this.loadingView = (FrameLayout) bindings[11];
        this.lottieLoading = (LottieAnimationView) bindings[12];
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
