/*
 * Holds typed references to the views of the additional-information form, so screens read and
 * write them without their own lookups. The form is a column of field rows, each kept as title,
 * input, underline, error text and icon, with a container per row, header texts, the back, quit
 * and confirm controls, an empty view, the two address-type choices and the scroll container. The
 * class is abstract, so inflate and bind hand off to the data-binding library, which returns a
 * concrete subclass that calls the protected constructor with the views it found.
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
import com.brimeto.lib.view.EmptyView;

import com.brimeto.android.R;

/**
 * Binding of layout activity_additional_info: its views by id, for the screens and holders that use it.
 */
public abstract class AdditionalInfoBinding extends ViewDataBinding {
    /**
     * Address-detail row as title, editable input, underline, error text and icon; the landmark,
     * zipcode, alternate-phone, email, identify and tax-number rows below keep the same five-field
     * order, and the constructor's parameter list repeats it.
     */
    @NonNull
    public final TextView addressDetailTitle;

    @NonNull
    public final EditText addressDetailInput;

    @NonNull
    public final View addressDetailLine;

    @NonNull
    public final TextView addressDetailError;

    @NonNull
    public final ImageView addressDetailIcon;

    @NonNull
    public final TextView landmarkTitle;

    @NonNull
    public final EditText landmarkInput;

    @NonNull
    public final View landmarkLine;

    @NonNull
    public final TextView landmarkError;

    @NonNull
    public final ImageView landmarkIcon;

    /**
     * The zipcode row also has zipcodeLayout, zipcodeSelect and zipcodeArrow further down, so code
     * that changes this row must account for three more views besides the five that every row
     * shares.
     */
    @NonNull
    public final TextView zipcodeTitle;

    @NonNull
    public final EditText zipcodeInput;

    @NonNull
    public final View zipcodeLine;

    @NonNull
    public final TextView zipcodeError;

    @NonNull
    public final ImageView zipcodeIcon;

    /**
     * The alternate-phone row goes with callingCode further down, a separate text that is not part
     * of the five-field group.
     */
    @NonNull
    public final TextView alternatePhoneTitle;

    @NonNull
    public final EditText alternatePhoneInput;

    @NonNull
    public final View alternatePhoneLine;

    @NonNull
    public final TextView alternatePhoneError;

    @NonNull
    public final ImageView alternatePhoneIcon;

    @NonNull
    public final TextView emailTitle;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final View emailLine;

    @NonNull
    public final TextView emailError;

    @NonNull
    public final ImageView emailIcon;

    @NonNull
    public final TextView identifyTitle;

    @NonNull
    public final EditText identifyInput;

    @NonNull
    public final View identifyLine;

    @NonNull
    public final TextView identifyError;

    @NonNull
    public final ImageView identifyIcon;

    @NonNull
    public final TextView taxNumberTitle;

    @NonNull
    public final EditText taxNumberInput;

    @NonNull
    public final View taxNumberLine;

    @NonNull
    public final TextView taxNumberError;

    @NonNull
    public final ImageView taxNumberIcon;

    /**
     * Page-level views that belong to no field row: the header texts, the quit and confirm
     * controls, the back icon and the empty-state view.
     */
    @NonNull
    public final TextView pageTitle;

    @NonNull
    public final TextView pageDescription;

    @NonNull
    public final TextView quitButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final ImageView back;

    @NonNull
    public final EmptyView emptyView;

    /**
     * The two address-type options are typed as plain Views, so only View behaviour is reachable
     * through them; their wrapper is addressTypeLayout.
     */
    @NonNull
    public final View addressTypeHome;

    @NonNull
    public final View addressTypeBusiness;

    @NonNull
    public final ConstraintLayout zipcodeLayout;

    @NonNull
    public final TextView zipcodeSelect;

    /**
     * One ConstraintLayout per field row; the zipcode row's container is declared earlier, next to
     * zipcodeSelect.
     */
    @NonNull
    public final ConstraintLayout addressDetailLayout;

    @NonNull
    public final ConstraintLayout landmarkLayout;

    @NonNull
    public final ConstraintLayout alternatePhoneLayout;

    @NonNull
    public final ConstraintLayout emailLayout;

    @NonNull
    public final ConstraintLayout identifyLayout;

    @NonNull
    public final ConstraintLayout taxNumberLayout;

    @NonNull
    public final ConstraintLayout addressTypeLayout;

    @NonNull
    public final TextView callingCode;

    @NonNull
    public final ImageView zipcodeArrow;

    /**
     * The NestedScrollView that holds the form; it is the only scrolling container among the bound
     * views.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The super call must come first, as Java requires, and it passes localFieldCount on to
     * ViewDataBinding, which sizes its tracking of observable values from it. Each view argument
     * then goes into the field of the same name, in declaration order. Every field is final, so
     * the views stay fixed for the binding's lifetime.
     */
    protected AdditionalInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView addressDetailTitle, EditText addressDetailInput, View addressDetailLine, TextView addressDetailError, ImageView addressDetailIcon, TextView landmarkTitle, EditText landmarkInput, View landmarkLine, TextView landmarkError, ImageView landmarkIcon, TextView zipcodeTitle, EditText zipcodeInput, View zipcodeLine, TextView zipcodeError, ImageView zipcodeIcon, TextView alternatePhoneTitle, EditText alternatePhoneInput, View alternatePhoneLine, TextView alternatePhoneError, ImageView alternatePhoneIcon, TextView emailTitle, EditText emailInput, View emailLine, TextView emailError, ImageView emailIcon, TextView identifyTitle, EditText identifyInput, View identifyLine, TextView identifyError, ImageView identifyIcon, TextView taxNumberTitle, EditText taxNumberInput, View taxNumberLine, TextView taxNumberError, ImageView taxNumberIcon, TextView pageTitle, TextView pageDescription, TextView quitButton, TextView confirmButton, ImageView back, EmptyView emptyView, View addressTypeHome, View addressTypeBusiness, ConstraintLayout zipcodeLayout, TextView zipcodeSelect, ConstraintLayout addressDetailLayout, ConstraintLayout landmarkLayout, ConstraintLayout alternatePhoneLayout, ConstraintLayout emailLayout, ConstraintLayout identifyLayout, ConstraintLayout taxNumberLayout, ConstraintLayout addressTypeLayout, TextView callingCode, ImageView zipcodeArrow, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.addressDetailTitle = addressDetailTitle;
        this.addressDetailInput = addressDetailInput;
        this.addressDetailLine = addressDetailLine;
        this.addressDetailError = addressDetailError;
        this.addressDetailIcon = addressDetailIcon;
        this.landmarkTitle = landmarkTitle;
        this.landmarkInput = landmarkInput;
        this.landmarkLine = landmarkLine;
        this.landmarkError = landmarkError;
        this.landmarkIcon = landmarkIcon;
        this.zipcodeTitle = zipcodeTitle;
        this.zipcodeInput = zipcodeInput;
        this.zipcodeLine = zipcodeLine;
        this.zipcodeError = zipcodeError;
        this.zipcodeIcon = zipcodeIcon;
        this.alternatePhoneTitle = alternatePhoneTitle;
        this.alternatePhoneInput = alternatePhoneInput;
        this.alternatePhoneLine = alternatePhoneLine;
        this.alternatePhoneError = alternatePhoneError;
        this.alternatePhoneIcon = alternatePhoneIcon;
        this.emailTitle = emailTitle;
        this.emailInput = emailInput;
        this.emailLine = emailLine;
        this.emailError = emailError;
        this.emailIcon = emailIcon;
        this.identifyTitle = identifyTitle;
        this.identifyInput = identifyInput;
        this.identifyLine = identifyLine;
        this.identifyError = identifyError;
        this.identifyIcon = identifyIcon;
        this.taxNumberTitle = taxNumberTitle;
        this.taxNumberInput = taxNumberInput;
        this.taxNumberLine = taxNumberLine;
        this.taxNumberError = taxNumberError;
        this.taxNumberIcon = taxNumberIcon;
        this.pageTitle = pageTitle;
        this.pageDescription = pageDescription;
        this.quitButton = quitButton;
        this.confirmButton = confirmButton;
        this.back = back;
        this.emptyView = emptyView;
        this.addressTypeHome = addressTypeHome;
        this.addressTypeBusiness = addressTypeBusiness;
        this.zipcodeLayout = zipcodeLayout;
        this.zipcodeSelect = zipcodeSelect;
        this.addressDetailLayout = addressDetailLayout;
        this.landmarkLayout = landmarkLayout;
        this.alternatePhoneLayout = alternatePhoneLayout;
        this.emailLayout = emailLayout;
        this.identifyLayout = identifyLayout;
        this.taxNumberLayout = taxNumberLayout;
        this.addressTypeLayout = addressTypeLayout;
        this.callingCode = callingCode;
        this.zipcodeArrow = zipcodeArrow;
        this.scrollView = scrollView;
    }

    /**
     * Inflates with no parent and no attachment, so the layout's root gets no layout parameters
     * from a parent, and the caller has to add it to a container.
     */
    @NonNull
    public static AdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Delegates to ViewDataBinding.inflateInternal with this layout's resource id and no binding
     * component. With attachToRoot true the inflated view is added to root; with a null root
     * nothing is attached and no parent layout parameters are applied.
     */
    @NonNull
    public static AdditionalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_additional_info, root, attachToRoot, null);
    }

    public static AdditionalInfoBinding bind(@NonNull View view) {
        return (AdditionalInfoBinding) ViewDataBinding.bind(null, view, R.layout.activity_additional_info);
    }

}
