/*
 * Abstract data binding base that stores the twelve views of the wallet menu layout. A concrete
 * subclass passes them in through the protected constructor, which forwards the component, root
 * and field count to ViewDataBinding and then keeps each view in a final field. Callers read the
 * entry containers, the flow, the icons and the texts straight from these fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.lib.views.RtlImageView;

/** The generated base of the Me page's wallet menu binding (WalletMenuBinding): business, help center and wallet entries. */
public abstract class GeneratedBindingBase2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clBusiness;
    @NonNull
    public final ConstraintLayout clHelpCenter;
    @NonNull
    public final ConstraintLayout clWallet;
    @NonNull
    public final View dividerMenu;
    @NonNull
    public final Flow flowCard;
    @NonNull
    public final RtlImageView ivHelpCenter;
    @NonNull
    public final RtlImageView ivWallet;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvBusiness;
    @NonNull
    public final TextView tvHelpCenter;
    @NonNull
    public final TextView tvHelpDesc;
    @NonNull
    public final TextView tvWallet;

    /**
     * The view arguments are matched to the fields by position, so a subclass must pass them in
     * exactly this order; a swapped pair of the same type, such as two of the three
     * ConstraintLayouts, would compile and bind the wrong views.
     */
    protected GeneratedBindingBase2(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clBusiness,
                                    ConstraintLayout clHelpCenter, ConstraintLayout clWallet, View dividerMenu,
                                    Flow flowCard, RtlImageView ivHelpCenter, RtlImageView ivWallet, TextView tvAmount,
                                    TextView tvBusiness, TextView tvHelpCenter, TextView tvHelpDesc, TextView tvWallet) {
        super(bindingComponent, root, localFieldCount);
        this.clBusiness = clBusiness;
        this.clHelpCenter = clHelpCenter;
        this.clWallet = clWallet;
        this.dividerMenu = dividerMenu;
        this.flowCard = flowCard;
        this.ivHelpCenter = ivHelpCenter;
        this.ivWallet = ivWallet;
        this.tvAmount = tvAmount;
        this.tvBusiness = tvBusiness;
        this.tvHelpCenter = tvHelpCenter;
        this.tvHelpDesc = tvHelpDesc;
        this.tvWallet = tvWallet;
    }
}
