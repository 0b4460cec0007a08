package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of TradeFormBinding's layout, in the order its constructor hands them on.
 */
public abstract class AbstractTradeFormBinding extends ViewDataBinding {
    @NonNull
    public final View bg;

    @NonNull
    public final View firstNameDivider;

    @NonNull
    public final TextView firstNameError;

    @NonNull
    public final AppCompatEditText firstNameInput;

    @NonNull
    public final View idDivider;

    @NonNull
    public final TextView idError;

    @NonNull
    public final AppCompatEditText idInput;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final View lastNameDivider;

    @NonNull
    public final TextView lastNameError;

    @NonNull
    public final AppCompatEditText lastNameInput;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvFirstName;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvLastName;

    @NonNull
    public final TextView tvTitle;

    protected AbstractTradeFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View bg,
            View firstNameDivider,
            TextView firstNameError,
            AppCompatEditText firstNameInput,
            View idDivider,
            TextView idError,
            AppCompatEditText idInput,
            ImageView ivCancel,
            View lastNameDivider,
            TextView lastNameError,
            AppCompatEditText lastNameInput,
            TextView tvConfirm,
            TextView tvFirstName,
            TextView tvId,
            TextView tvLastName,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.firstNameDivider = firstNameDivider;
        this.firstNameError = firstNameError;
        this.firstNameInput = firstNameInput;
        this.idDivider = idDivider;
        this.idError = idError;
        this.idInput = idInput;
        this.ivCancel = ivCancel;
        this.lastNameDivider = lastNameDivider;
        this.lastNameError = lastNameError;
        this.lastNameInput = lastNameInput;
        this.tvConfirm = tvConfirm;
        this.tvFirstName = tvFirstName;
        this.tvId = tvId;
        this.tvLastName = tvLastName;
        this.tvTitle = tvTitle;
    }
}
