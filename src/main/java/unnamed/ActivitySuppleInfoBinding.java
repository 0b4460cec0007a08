package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brimeto.lib.view.EmptyView;

import com.brimeto.android.R;

/**
 * Binding of layout activity_supple_info: its views by id, with no bound expressions.
 */
public class ActivitySuppleInfoBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.a_supple_info_default_addret, 1);
        sViewsWithIds.put(R.id.a_supple_info_home_type_tv, 2);
        sViewsWithIds.put(R.id.a_suppleinfo_work_type_tv, 3);
        sViewsWithIds.put(R.id.address_progress_view, 4);
        sViewsWithIds.put(R.id.address_landmark, 5);
        sViewsWithIds.put(R.id.address_phone, 6);
        sViewsWithIds.put(R.id.address_landmark_label, 7);
        sViewsWithIds.put(R.id.address_landmark_warpper, 8);
        sViewsWithIds.put(R.id.address_landmark_error, 9);
        sViewsWithIds.put(R.id.address_alt_phone_label, 10);
        sViewsWithIds.put(R.id.address_phone_wrapper, 11);
        sViewsWithIds.put(R.id.address_phone_error, 12);
        sViewsWithIds.put(R.id.address_phone_codes, 13);
        sViewsWithIds.put(R.id.address_landmark_layout, 14);
        sViewsWithIds.put(R.id.address_phone_layout, 15);
        sViewsWithIds.put(R.id.a_supple_info_default_addret_layout, 16);
        sViewsWithIds.put(R.id.a_supple_info_save_btn, 17);
    }

    @NonNull
    public final CheckBox aSuppleInfoDefaultAddret;

    @NonNull
    public final TextView aSuppleInfoHomeTypeTv;

    @NonNull
    public final TextView aSuppleinfoWorkTypeTv;

    @NonNull
    public final EmptyView addressProgressView;

    @NonNull
    public final TextView addressLandmark;

    @NonNull
    public final TextView addressPhone;

    @NonNull
    public final TextView addressLandmarkLabel;

    @NonNull
    public final ConstraintLayout addressLandmarkWarpper;

    @NonNull
    public final TextView addressLandmarkError;

    @NonNull
    public final TextView addressAltPhoneLabel;

    @NonNull
    public final ConstraintLayout addressPhoneWrapper;

    @NonNull
    public final TextView addressPhoneError;

    @NonNull
    public final TextView addressPhoneCodes;

    @NonNull
    public final ConstraintLayout addressLandmarkLayout;

    @NonNull
    public final ConstraintLayout addressPhoneLayout;

    @NonNull
    public final ConstraintLayout aSuppleInfoDefaultAddretLayout;

    @NonNull
    public final TextView aSuppleInfoSaveBtn;

    private long mDirtyFlags = -1L;

    public ActivitySuppleInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ActivitySuppleInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.aSuppleInfoDefaultAddret = (CheckBox) bindings[1];
        this.aSuppleInfoHomeTypeTv = (TextView) bindings[2];
        this.aSuppleinfoWorkTypeTv = (TextView) bindings[3];
        this.addressProgressView = (EmptyView) bindings[4];
        this.addressLandmark = (TextView) bindings[5];
        this.addressPhone = (TextView) bindings[6];
        this.addressLandmarkLabel = (TextView) bindings[7];
        this.addressLandmarkWarpper = (ConstraintLayout) bindings[8];
        this.addressLandmarkError = (TextView) bindings[9];
        this.addressAltPhoneLabel = (TextView) bindings[10];
        this.addressPhoneWrapper = (ConstraintLayout) bindings[11];
        this.addressPhoneError = (TextView) bindings[12];
        this.addressPhoneCodes = (TextView) bindings[13];
        this.addressLandmarkLayout = (ConstraintLayout) bindings[14];
        this.addressPhoneLayout = (ConstraintLayout) bindings[15];
        this.aSuppleInfoDefaultAddretLayout = (ConstraintLayout) bindings[16];
        this.aSuppleInfoSaveBtn = (TextView) bindings[17];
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
    public static ActivitySuppleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySuppleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_supple_info, root, attachToRoot, null);
    }

    public static ActivitySuppleInfoBinding bind(@NonNull View view) {
        return (ActivitySuppleInfoBinding) ViewDataBinding.bind(null, view, R.layout.activity_supple_info);
    }

}
