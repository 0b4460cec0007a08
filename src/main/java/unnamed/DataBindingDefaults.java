package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The default binding component that the bindings pass when their caller gives none. */
public final class DataBindingDefaults {

    private DataBindingDefaults() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return DataBindingUtil.getDefaultComponent();
    }
}
