/*
 * Abstract base for the arrival reminder phone dialog's binding: it holds the nine views, which a
 * subclass's constructor passes in a fixed order, and the view model and click listener variables.
 * The setters are abstract, so the subclass decides how values reach the views. setClickListener
 * forwards to setClickHandler, and inflate goes through DataBindingUtil, which picks the concrete
 * class for the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brimeto.android.ui.item.model.ArrivalReminderViewModel;
import com.fd.mod.itemdetail.R;

/**
 * Base of the binding of dialog_arrival_reminder_phone_edit (the arrival reminder's phone dialog; the item detail
 * mapper builds its Impl ArrivalReminderBinding): the views in the Impl's order and its two variables.
 */
public abstract class ItemDetailComponentArrivalReminderBinding extends ViewDataBinding {

    @NonNull
    public final TextView content;

    @NonNull
    public final EditText inputEditText;

    @NonNull
    public final ImageView actionImage;

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView reminderText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final View vDivider;

    @Bindable
    protected ArrivalReminderViewModel viewModel;

    /**
     * Returned by getClickListener; it holds a value only if the subclass's setClickHandler stores
     * one here.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Does no lookups: the subclass passes the views in this parameter order, and a swapped pair
     * would land in the wrong fields.
     */
    protected ItemDetailComponentArrivalReminderBinding(Object bindingComponent, View root, int localFieldCount,
            TextView content, EditText inputEditText, ImageView actionImage, ImageView loadingImage, TextView title,
            TextView cancelText, TextView reminderText, TextView confirmText, View vDivider) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.inputEditText = inputEditText;
        this.actionImage = actionImage;
        this.loadingImage = loadingImage;
        this.title = title;
        this.cancelText = cancelText;
        this.reminderText = reminderText;
        this.confirmText = confirmText;
        this.vDivider = vDivider;
    }

    /**
     * The subclass must store the model and rebind the views that depend on it.
     */
    public abstract void setViewModel(@Nullable ArrivalReminderViewModel viewModel);

    @Nullable
    public ArrivalReminderViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    /** The dialog's buttons' listener (setClickHandler under the name the dialogs use). */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Both names reach the same subclass method, so callers may use either.
        setClickHandler(clickListener);
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @NonNull
    public static ItemDetailComponentArrivalReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil chooses the binding class from the library's mapping for this layout;
        // the result is this base type only if that mapping builds a subclass of it.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_arrival_reminder_phone_edit, parent, attachToParent);
    }
}
