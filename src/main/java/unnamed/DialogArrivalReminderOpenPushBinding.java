/*
 * Wires the arrival reminder's push prompt to caller-supplied state. The two buttons are looked up
 * by id once in the constructor. Setting the click listener installs it on both buttons at once,
 * while the view model is only kept for getViewModel. inflate goes through DataBindingUtil, whose
 * mapper chooses the object built for the layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.brimeto.android.ui.item.model.ArrivalReminderViewModel;
import com.fd.mod.itemdetail.R;

/**
 * Binding of dialog_arrival_reminder_open_push (the arrival reminder's offer to turn on notifications): its two
 * buttons found by id, the view model and the buttons' click listener.
 */
public class DialogArrivalReminderOpenPushBinding extends LayoutOnlyBinding {

    @NonNull
    public final TextView tvRefuse;

    @NonNull
    public final TextView tvGoOn;

    @Nullable
    private ArrivalReminderViewModel viewModel;

    @Nullable
    private View.OnClickListener clickListener;

    public DialogArrivalReminderOpenPushBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.tvRefuse = (TextView) root.findViewById(R.id.tv_refuse);
        this.tvGoOn = (TextView) root.findViewById(R.id.tv_go_on);
    }

    /**
     * The model is only stored; no view here is updated from it.
     */
    public void setViewModel(@Nullable ArrivalReminderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public ArrivalReminderViewModel getViewModel() {
        return viewModel;
    }

    /** Both buttons report to [clickListener]. */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // One listener serves both buttons, so it must tell them apart by the View it receives,
        // for example by comparing that view with tvRefuse. Passing null clears both.
        this.clickListener = clickListener;
        tvRefuse.setOnClickListener(clickListener);
        tvGoOn.setOnClickListener(clickListener);
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @NonNull
    public static DialogArrivalReminderOpenPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // DataBindingUtil's generic result is returned as this class; the mapper registered for
        // this layout id decides which object that is.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_arrival_reminder_open_push, parent, attachToParent);
    }
}
