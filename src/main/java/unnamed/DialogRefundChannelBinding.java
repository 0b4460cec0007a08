/*
 * Data binding for the dialog_refund_channel layout, holding non-null references to its root
 * layout, empty view, image, channel list and two text views. The static bind and inflate methods
 * hand the view or layout id to ViewDataBinding and cast the result. The overloads without a
 * component take it from DataBindingDefaults, while the deprecated overloads accept the component
 * explicitly. The constructor lets the superclass set up the root and local field count, then
 * stores each view.
 */
package unnamed;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.R;
import com.brimeto.android.view.EmptyView;

public abstract class DialogRefundChannelBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ImageView dialogImage;

    @NonNull
    public final RecyclerView channelList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public DialogRefundChannelBinding(Object bindingComponent, View root, int localFieldCount,
                                      ConstraintLayout rootLayout, EmptyView emptyView, ImageView dialogImage,
                                      RecyclerView channelList, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.dialogImage = dialogImage;
        this.channelList = channelList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static DialogRefundChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingDefaults.getDefaultComponent());
    }

    @Deprecated
    public static DialogRefundChannelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when ViewDataBinding.bind produces the binding for
        // dialog_refund_channel, so the view should come from that layout.
        return (DialogRefundChannelBinding) ViewDataBinding.bind(component, view, R.layout.dialog_refund_channel);
    }

    @NonNull
    public static DialogRefundChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingDefaults.getDefaultComponent());
    }

    @NonNull
    public static DialogRefundChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingDefaults.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRefundChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        return (DialogRefundChannelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_refund_channel, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogRefundChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root.
        return (DialogRefundChannelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_refund_channel, null, false, component);
    }
}
