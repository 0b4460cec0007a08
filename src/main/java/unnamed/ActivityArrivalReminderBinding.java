/*
 * Builds the arrival-reminder binding from a newly inflated or an existing root, hands it to
 * LayoutOnlyBinding, and holds the page's ArrivalReminderViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.brimeto.android.ui.item.model.ArrivalReminderViewModel;

import com.fd.mod.itemdetail.R;

/** Binding of layout activity_arrival_reminder: the views its users read, found by id, and its variables. */
public class ActivityArrivalReminderBinding extends LayoutOnlyBinding {

    @Nullable
    private ArrivalReminderViewModel mViewModel;

    public ActivityArrivalReminderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    public void setViewModel(@Nullable ArrivalReminderViewModel v) {
        // Only stores the model; this method schedules no rebind itself.
        mViewModel = v;
    }

    @Nullable
    public ArrivalReminderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityArrivalReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent supplies layout params without adding the root. It is
        // added by hand when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_arrival_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding component is always null here.
        return new ActivityArrivalReminderBinding(null, root);
    }

    @NonNull
    public static ActivityArrivalReminderBinding bind(@NonNull View root) {
        return new ActivityArrivalReminderBinding(null, root);
    }
}
