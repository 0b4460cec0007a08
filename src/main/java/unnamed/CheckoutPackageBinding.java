package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.trade.R;

/**
 * The views of the checkout's shipping choice of a package (trade_checkout_package_select_freight),
 * found by id: the warehouse line, the container of the shipping option rows and the service fee line.
 */
public abstract class CheckoutPackageBinding extends ViewDataBinding {
    @NonNull
    public final TextView warehouseText;

    @NonNull
    public final LinearLayout freightContainer;

    @NonNull
    public final TextView serviceFeeText;

    protected CheckoutPackageBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.warehouseText = root.findViewById(R.id.tv_warehouse);
        this.freightContainer = root.findViewById(R.id.ll_freight_container);
        this.serviceFeeText = root.findViewById(R.id.tv_service_fee);
    }
}
