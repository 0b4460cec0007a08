/*
 * Holds sixteen views of a checkout form: a background, three groups of container, error text and
 * input (first name, identification, last name), a cancel image, a submit text, three labels and a
 * title. A subclass looks the views up and hands them to the protected constructor. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding, then
 * stores each view in a final field, so the fields cannot change for the life of the binding.
 */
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
public abstract class DialogCheckoutInputIdBinding extends ViewDataBinding {
    @NonNull
    public final View bg;

    @NonNull
    public final View firstNameLayout;

    @NonNull
    public final TextView firstNameError;

    @NonNull
    public final AppCompatEditText firstNameInput;

    /**
     * identifyLayout, identifyError and identifyInput repeat the container, error and input
     * pattern used for the first and last name.
     */
    @NonNull
    public final View identifyLayout;

    @NonNull
    public final TextView identifyError;

    @NonNull
    public final AppCompatEditText identifyInput;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final View lastNameLayout;

    @NonNull
    public final TextView lastNameError;

    @NonNull
    public final AppCompatEditText lastNameInput;

    @NonNull
    public final TextView submitButton;

    @NonNull
    public final TextView tvFirstName;

    @NonNull
    public final TextView identifyText;

    @NonNull
    public final TextView tvLastName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Views arrive by position, so a subclass that swaps two arguments of the same type, such as
     * two TextViews, still compiles but puts each view in the other's field.
     */
    protected DialogCheckoutInputIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View bg,
            View firstNameLayout,
            TextView firstNameError,
            AppCompatEditText firstNameInput,
            View identifyLayout,
            TextView identifyError,
            AppCompatEditText identifyInput,
            ImageView cancelButton,
            View lastNameLayout,
            TextView lastNameError,
            AppCompatEditText lastNameInput,
            TextView submitButton,
            TextView tvFirstName,
            TextView identifyText,
            TextView tvLastName,
            TextView tvTitle) {
        // Java requires the superclass call first. _localFieldCount sizes the array
        // ViewDataBinding uses to track observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.firstNameLayout = firstNameLayout;
        this.firstNameError = firstNameError;
        this.firstNameInput = firstNameInput;
        this.identifyLayout = identifyLayout;
        this.identifyError = identifyError;
        this.identifyInput = identifyInput;
        this.cancelButton = cancelButton;
        this.lastNameLayout = lastNameLayout;
        this.lastNameError = lastNameError;
        this.lastNameInput = lastNameInput;
        this.submitButton = submitButton;
        this.tvFirstName = tvFirstName;
        this.identifyText = identifyText;
        this.tvLastName = tvLastName;
        this.tvTitle = tvTitle;
    }
}
