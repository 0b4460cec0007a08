package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of dialog_arrival_reminder_open_push, which binds no views or variables. */
public class DialogArrivalReminderOpenPushBinding extends LayoutOnlyBinding {

    public DialogArrivalReminderOpenPushBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
