/*
 * Gives typed access to the address guide's recipient form. It has six fields: first name, last
 * name, identity, tax number, phone and email. Each field has a label, an input, an underline, an
 * error text, a clear icon and a row layout. A calling code text, a bottom bar and a scroll view
 * sit beside them. The bottom bar is the binding of an included layout, so its views are reached
 * through bottomBar. As in the other bindings, inflate and bind resolve the implementation by
 * layout id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout fragment_address_guide_recipient_2: its views by id, for the screens and holders that use it.
 */
public abstract class AddressGuideRecipient2Binding extends ViewDataBinding {
    /**
     * The first name group. The same five roles (label, input, underline, error, clear icon)
     * repeat in this order for each of the next five fields.
     */
    @NonNull
    public final TextView firstnameLabel;

    @NonNull
    public final EditText firstnameInput;

    /**
     * The underline is a plain View, so only View-level changes apply to it, such as background or
     * visibility.
     */
    @NonNull
    public final View firstnameLine;

    @NonNull
    public final TextView firstnameError;

    @NonNull
    public final ImageView firstnameClear;

    @NonNull
    public final TextView lastnameLabel;

    @NonNull
    public final EditText lastnameInput;

    @NonNull
    public final View lastnameLine;

    @NonNull
    public final TextView lastnameError;

    @NonNull
    public final ImageView lastnameClear;

    @NonNull
    public final TextView identifyLabel;

    @NonNull
    public final EditText identifyInput;

    @NonNull
    public final View identifyLine;

    @NonNull
    public final TextView identifyError;

    @NonNull
    public final ImageView identifyClear;

    @NonNull
    public final TextView taxNumberLabel;

    @NonNull
    public final EditText taxNumberInput;

    @NonNull
    public final View taxNumberLine;

    @NonNull
    public final TextView taxNumberError;

    @NonNull
    public final ImageView taxNumberClear;

    /**
     * The phone group. callingCodeText, declared further down, is the only other view here named
     * for the phone number's calling code.
     */
    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final View phoneLine;

    @NonNull
    public final TextView phoneError;

    @NonNull
    public final ImageView phoneClear;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final View emailLine;

    @NonNull
    public final TextView emailError;

    @NonNull
    public final ImageView emailClear;

    /**
     * A nested binding, not a view. Its fields belong to the included bottom bar layout, and its
     * getRoot is the included view inside this layout.
     */
    @NonNull
    public final AddressGuideBottomBarBinding bottomBar;

    @NonNull
    public final TextView callingCodeText;

    /**
     * The six row layouts, one per field, in the same order as the field groups above.
     */
    @NonNull
    public final ConstraintLayout firstnameLayout;

    @NonNull
    public final ConstraintLayout lastnameLayout;

    @NonNull
    public final ConstraintLayout identifyLayout;

    @NonNull
    public final ConstraintLayout taxNumberLayout;

    @NonNull
    public final ConstraintLayout phoneLayout;

    @NonNull
    public final ConstraintLayout emailLayout;

    /**
     * The form's scroll container. A NestedScrollView can act as both parent and child in nested
     * scrolling.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Takes the views by position: 39 of them after the three base arguments. Each is assigned to
     * the field of the same name. If two views of the same type are passed in swapped order, the
     * code still compiles but the wrong view is bound.
     */
    protected AddressGuideRecipient2Binding(Object bindingComponent, View root, int localFieldCount, TextView firstnameLabel, EditText firstnameInput, View firstnameLine, TextView firstnameError, ImageView firstnameClear, TextView lastnameLabel, EditText lastnameInput, View lastnameLine, TextView lastnameError, ImageView lastnameClear, TextView identifyLabel, EditText identifyInput, View identifyLine, TextView identifyError, ImageView identifyClear, TextView taxNumberLabel, EditText taxNumberInput, View taxNumberLine, TextView taxNumberError, ImageView taxNumberClear, TextView phoneLabel, EditText phoneInput, View phoneLine, TextView phoneError, ImageView phoneClear, TextView emailLabel, EditText emailInput, View emailLine, TextView emailError, ImageView emailClear, AddressGuideBottomBarBinding bottomBar, TextView callingCodeText, ConstraintLayout firstnameLayout, ConstraintLayout lastnameLayout, ConstraintLayout identifyLayout, ConstraintLayout taxNumberLayout, ConstraintLayout phoneLayout, ConstraintLayout emailLayout, NestedScrollView scrollView) {
        // The base constructor receives the root and the count of observable local fields before
        // any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.firstnameLabel = firstnameLabel;
        this.firstnameInput = firstnameInput;
        this.firstnameLine = firstnameLine;
        this.firstnameError = firstnameError;
        this.firstnameClear = firstnameClear;
        this.lastnameLabel = lastnameLabel;
        this.lastnameInput = lastnameInput;
        this.lastnameLine = lastnameLine;
        this.lastnameError = lastnameError;
        this.lastnameClear = lastnameClear;
        this.identifyLabel = identifyLabel;
        this.identifyInput = identifyInput;
        this.identifyLine = identifyLine;
        this.identifyError = identifyError;
        this.identifyClear = identifyClear;
        this.taxNumberLabel = taxNumberLabel;
        this.taxNumberInput = taxNumberInput;
        this.taxNumberLine = taxNumberLine;
        this.taxNumberError = taxNumberError;
        this.taxNumberClear = taxNumberClear;
        this.phoneLabel = phoneLabel;
        this.phoneInput = phoneInput;
        this.phoneLine = phoneLine;
        this.phoneError = phoneError;
        this.phoneClear = phoneClear;
        this.emailLabel = emailLabel;
        this.emailInput = emailInput;
        this.emailLine = emailLine;
        this.emailError = emailError;
        this.emailClear = emailClear;
        this.bottomBar = bottomBar;
        this.callingCodeText = callingCodeText;
        this.firstnameLayout = firstnameLayout;
        this.lastnameLayout = lastnameLayout;
        this.identifyLayout = identifyLayout;
        this.taxNumberLayout = taxNumberLayout;
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
        this.scrollView = scrollView;
    }

    @NonNull
    public static AddressGuideRecipient2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressGuideRecipient2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Unlike the one-argument overload, this one attaches the root to the given parent at once
        // when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address_guide_recipient_2, root, attachToRoot, null);
    }

    public static AddressGuideRecipient2Binding bind(@NonNull View view) {
        return (AddressGuideRecipient2Binding) ViewDataBinding.bind(null, view, R.layout.fragment_address_guide_recipient_2);
    }

}
