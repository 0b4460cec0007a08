/*
 * Holds the quantity stepper's three views: the text input and the add and subtract buttons. The
 * subclass finds them and passes them in constructor order. No bindable variables are declared.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of QuantityInputBinding's layout, in the order its constructor hands them on.
 */
public abstract class QuantityInputBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText etInput;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivSub;

    /**
     * ivAdd and ivSub share a type, so swapping them in the subclass's call would compile and wire
     * each button to the other's field.
     */
    protected QuantityInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText etInput,
            ImageView ivAdd,
            ImageView ivSub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.ivAdd = ivAdd;
        this.ivSub = ivSub;
    }
}
