/*
 * Gives typed access to the checkout screen's views through data binding. The public constructor
 * has mapBindings fill a nine-slot array, with the root in slot 0 and each view in the slot that
 * sViewsWithIds assigns to its id; the private constructor then casts those slots into the fields.
 * The layout declares no variables, so setVariable and onFieldChange decline everything, and a
 * binding pass only clears the dirty flag. inflate goes through inflateInternal and bind goes
 * through ViewDataBinding.bind, both keyed by trade_activity_checkcout.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.lib.view.EmptyView;

import com.brimeto.android.R;

/**
 * Binding of layout trade_activity_checkcout: its views by id, with no bound expressions.
 */
public class TradeActivityCheckcoutBinding extends ViewDataBinding {
    /**
     * These slot numbers must match the casts in the private constructor; if a slot changes here
     * but not there, the wrong view would be cast into a field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.notice_layout, 3);
        sViewsWithIds.put(R.id.btn_checkout, 4);
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_notice, 7);
        sViewsWithIds.put(R.id.loading_frame, 8);
    }

    @NonNull
    public final EmptyView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout noticeLayout;

    @NonNull
    public final TextView btnCheckout;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final View loadingFrame;

    private long mDirtyFlags = -1L;

    public TradeActivityCheckcoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private TradeActivityCheckcoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.loadingView = (EmptyView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.noticeLayout = (ConstraintLayout) bindings[3];
        this.btnCheckout = (TextView) bindings[4];
        this.titleBar = (ConstraintLayout) bindings[5];
        this.ivBack = (ImageView) bindings[6];
        this.tvNotice = (TextView) bindings[7];
        this.loadingFrame = (View) bindings[8];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so the data binding library can find the binding from
        // the view.
        setRootTag(root);
        // Marks one pending pass; executeBindings only resets the flag, since there is nothing to
        // write.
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
    public static TradeActivityCheckcoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller places the returned root view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeActivityCheckcoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.trade_activity_checkcout, root, attachToRoot, null);
    }

    public static TradeActivityCheckcoutBinding bind(@NonNull View view) {
        // Binds by layout id with no binding component.
        return (TradeActivityCheckcoutBinding) ViewDataBinding.bind(null, view, R.layout.trade_activity_checkcout);
    }

}
