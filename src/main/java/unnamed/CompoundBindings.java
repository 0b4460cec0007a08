package unnamed;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/** The compound button binding adapters under the name that the bindings use. */
public final class CompoundBindings extends CompoundButtonBindingAdapter {

    /** The checked listener and the two-way checked listener of a check box or radio button. */
    public static void bindCheckedChanged(CompoundButton view, CompoundButton.OnCheckedChangeListener listener,
                                          InverseBindingListener attrChange) {
        setListeners(view, listener, attrChange);
    }

    public static void setCheckedListener(CompoundButton view, CompoundButton.OnCheckedChangeListener listener,
                                          InverseBindingListener attrChange) {
        setListeners(view, listener, attrChange);
    }
}
