/*
 * Exposes the ten views of layout_score_select as public final fields and creates the binding for
 * that layout. The constructor runs ViewDataBinding's own setup first and then stores each view it
 * is given. The static inflate asks DataBindingUtil for whatever binding class belongs to the
 * layout and hands it back as the subtype the caller names.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fd.lib.common.R;

/** The views of layout_score_select (RateView's five stars and their labels); RateBinding binds them. */
public abstract class RateBaseBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor, so a binding keeps the same
     * views for its whole life.
     */
    @NonNull
    public final LinearLayout llRate1;
    @NonNull
    public final LinearLayout llRate2;
    @NonNull
    public final LinearLayout llRate3;
    @NonNull
    public final LinearLayout llRate4;
    @NonNull
    public final LinearLayout llRate5;
    @NonNull
    public final TextView tvRate1;
    @NonNull
    public final TextView tvRate2;
    @NonNull
    public final TextView tvRate3;
    @NonNull
    public final TextView tvRate4;
    @NonNull
    public final TextView tvRate5;

    /**
     * The views come in a fixed order: llRate1 to llRate5, then tvRate1 to tvRate5. Within each
     * group all five share one type, so a caller that passes them out of order still compiles but
     * stores them under the wrong names. localFieldCount goes to ViewDataBinding unchanged.
     */
    protected RateBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout llRate1, LinearLayout llRate2, LinearLayout llRate3, LinearLayout llRate4, LinearLayout llRate5,
            TextView tvRate1, TextView tvRate2, TextView tvRate3, TextView tvRate4, TextView tvRate5) {
        super(bindingComponent, root, localFieldCount);
        this.llRate1 = llRate1;
        this.llRate2 = llRate2;
        this.llRate3 = llRate3;
        this.llRate4 = llRate4;
        this.llRate5 = llRate5;
        this.tvRate1 = tvRate1;
        this.tvRate2 = tvRate2;
        this.tvRate3 = tvRate3;
        this.tvRate4 = tvRate4;
        this.tvRate5 = tvRate5;
    }

    /**
     * T is inferred at the call site and is not checked here. DataBindingUtil returns the binding
     * class for layout_score_select, so asking for a different subtype fails with a
     * ClassCastException where the result is assigned.
     */
    @NonNull
    public static <T extends RateBaseBinding> T inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_score_select, root, attachToRoot);
    }
}
