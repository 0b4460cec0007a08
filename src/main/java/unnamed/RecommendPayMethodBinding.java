/*
 * Gives code typed access to the six views of trade_dailog_recommend_pay_method. The constructor
 * stores each view once. The static inflate and bind methods go through ViewDataBinding, which
 * finds the binding class for the layout and casts it to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.R;

/**
 * Binding of layout trade_dailog_recommend_pay_method: its views by id, for the screens and holders that use it.
 */
public abstract class RecommendPayMethodBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final RecyclerView rvPaymentMethods;

    @NonNull
    public final TextView tvRemark;

    /**
     * The views are stored as passed, in the order the parameters list them; tvContinue, tvTitle,
     * tvConfirm and tvRemark share a type, so a mixed order compiles.
     */
    protected RecommendPayMethodBinding(Object bindingComponent, View root, int localFieldCount, TextView tvContinue, TextView tvTitle, ImageView close, TextView tvConfirm, RecyclerView rvPaymentMethods, TextView tvRemark) {
        super(bindingComponent, root, localFieldCount);
        this.tvContinue = tvContinue;
        this.tvTitle = tvTitle;
        this.close = close;
        this.tvConfirm = tvConfirm;
        this.rvPaymentMethods = rvPaymentMethods;
        this.tvRemark = tvRemark;
    }

    /**
     * Inflates with no parent and does not attach, so the caller places the root itself, for
     * example as a dialog's content.
     */
    @NonNull
    public static RecommendPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendPayMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // No DataBindingComponent is passed, so the binding is built without one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.trade_dailog_recommend_pay_method, root, attachToRoot, null);
    }

    /**
     * The view is bound against this layout's id, and the result is cast to this type.
     */
    public static RecommendPayMethodBinding bind(@NonNull View view) {
        return (RecommendPayMethodBinding) ViewDataBinding.bind(null, view, R.layout.trade_dailog_recommend_pay_method);
    }

}
