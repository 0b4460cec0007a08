package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The default binding component that the bindings pass when their caller gives none. */
public final class BindingComponents {

    private BindingComponents() {
    }

    public static DataBindingComponent getDefault() {
        return DataBindingUtil.getDefaultComponent();
    }

    public static DataBindingComponent getDefaultComponent() {
        return DataBindingUtil.getDefaultComponent();
    }
}
