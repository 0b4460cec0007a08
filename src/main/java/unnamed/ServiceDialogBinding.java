/*
 * Holds the sheet's close, title and content views, found once by id in the constructor, plus the
 * last SaleServiceInfo given to setInfo. This class fills only the title view, so callers set the
 * content text and the close action themselves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.brimeto.android.model.item.SaleServiceInfo;
import com.fd.mod.itemdetail.R;

/** Binding of item_detail_service_dialog (a sale service's explanation sheet): its close button, title and content, found by id; setInfo shows the service's title. */
public class ServiceDialogBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView closeView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView contentView;

    @Nullable
    public SaleServiceInfo info;

    /** The service shown: its title goes into the title view. */
    public void setInfo(@Nullable SaleServiceInfo info) {
        this.info = info;
        // A null info clears the title rather than leaving the previous service's text.
        titleView.setText(info != null ? info.title : null);
    }

    public ServiceDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.closeView = (ImageView) root.findViewById(R.id.iv_close);
        this.titleView = (TextView) root.findViewById(R.id.tv_title);
        this.contentView = (TextView) root.findViewById(R.id.tv_content);
    }

    @NonNull
    public static ServiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is inflated detached, and the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate returns the binding that data binding maps to
        // item_detail_service_dialog, so that mapping must produce this class.
        return DataBindingUtil.inflate(inflater, R.layout.item_detail_service_dialog, parent, attachToParent);
    }
}
