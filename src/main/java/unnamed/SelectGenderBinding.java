package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The generated base of page_select_gender's binding (the gender page): the close row and its button, the two options.
 * The usersettings mapper builds its concrete class.
 */
public abstract class SelectGenderBinding extends ViewDataBinding {

    @NonNull
    public final View closeButton;

    @NonNull
    public final View closeLayout;

    @NonNull
    public final View femaleOption;

    @NonNull
    public final View maleOption;

    protected SelectGenderBinding(Object bindingComponent, View root, int localFieldCount, View closeButton, View closeLayout,
                                  View femaleOption, View maleOption) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.closeLayout = closeLayout;
        this.femaleOption = femaleOption;
        this.maleOption = maleOption;
    }
}
