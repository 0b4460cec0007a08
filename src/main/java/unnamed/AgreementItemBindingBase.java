/*
 * Holds the two views of an agreement row, a check icon and the agreement text. A subclass looks
 * them up and passes them to the protected constructor.
 */
package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of AgreementItemBinding's layout, in the order its constructor hands them on.
 */
public abstract class AgreementItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView tvAgreement;

    protected AgreementItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCheck,
            TextView tvAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheck = ivCheck;
        this.tvAgreement = tvAgreement;
    }
}
