/*
 * Data binding base for the layout item_refund_return_info: it keeps the layout's views as final
 * fields and the bound ReturnInfo in mInfo, and a concrete subclass implements setInfo to apply
 * that info to the views. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this one layout id. The overloads that take no component pass
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fd.mod.refund.model.ReturnInfo;

/**
 * Abstract binding for item_refund_return_info
 */
public abstract class ReturnInfoBaseBinding extends ViewDataBinding {
    /**
     * groupNearbyLink, groupLocation and groupInstructLink are ConstraintLayout groups, so one
     * visibility change on a group shows or hides every view it references together.
     */
    @NonNull
    public final Group groupNearbyLink;

    @NonNull
    public final Group groupLocation;

    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final ImageView ivHelp;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivSmsaCard;

    @NonNull
    public final LinearLayout llCheck;

    @NonNull
    public final Group groupInstructLink;

    @NonNull
    public final TextView tvShipmentNoKey;

    @NonNull
    public final TextView tvLogisticsNo;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvNearbyLink;

    @NonNull
    public final TextView tvInstructLink;

    @NonNull
    public final View viewLine;


    /**
     * Only stores the views that the subclass looks up. The first three arguments go unchanged to
     * ViewDataBinding, which uses _localFieldCount as the number of observable fields it tracks.
     */
    public ReturnInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Group groupNearbyLink, Group groupLocation, ImageView ivCopy, ImageView ivHelp, ImageView ivLocation, ImageView ivSmsaCard, LinearLayout llCheck, Group groupInstructLink, TextView tvShipmentNoKey, TextView tvLogisticsNo, TextView tvDesc, TextView tvNearbyLink, TextView tvInstructLink, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupNearbyLink = groupNearbyLink;
        this.groupLocation = groupLocation;
        this.ivCopy = ivCopy;
        this.ivHelp = ivHelp;
        this.ivLocation = ivLocation;
        this.ivSmsaCard = ivSmsaCard;
        this.llCheck = llCheck;
        this.groupInstructLink = groupInstructLink;
        this.tvShipmentNoKey = tvShipmentNoKey;
        this.tvLogisticsNo = tvLogisticsNo;
        this.tvDesc = tvDesc;
        this.tvNearbyLink = tvNearbyLink;
        this.tvInstructLink = tvInstructLink;
        this.viewLine = viewLine;
    }

    @Bindable
    protected ReturnInfo mInfo;

    @Nullable
    public ReturnInfo getInfo() {
        return mInfo;
    }

    /**
     * The subclass implements this. getInfo reads mInfo only as the subclass leaves it.
     */
    public abstract void setInfo(@Nullable ReturnInfo info);

    @NonNull
    public static ReturnInfoBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null when no default component has been set, and inflation
        // still works without one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReturnInfoBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, adds it to root when attachToRoot is
        // true, and returns the binding that was created for it, cast to this type.
        return ViewDataBinding.<ReturnInfoBaseBinding>inflateInternal(inflater, com.fd.mod.refund.R.layout.item_refund_return_info, root, attachToRoot, component);
    }

    @NonNull
    public static ReturnInfoBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not applied until a parent
        // adds the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReturnInfoBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ReturnInfoBaseBinding>inflateInternal(inflater, com.fd.mod.refund.R.layout.item_refund_return_info, null, false, component);
    }

    public static ReturnInfoBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReturnInfoBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated, so the view must come from
        // item_refund_return_info for the returned binding to be this type.
        return (ReturnInfoBaseBinding) bind(component, view, com.fd.mod.refund.R.layout.item_refund_return_info);
    }
}
