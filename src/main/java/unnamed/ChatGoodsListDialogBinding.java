/*
 * Data-binding class for the chat_goods_list_dialog layout that exposes its check box, two images,
 * goods list and two text views as final fields. bind wraps a view that already exists, and
 * inflate creates one from the layout. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those overloads call
 * ViewDataBinding.bind or inflateInternal and cast the result to this class.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.customservice.AppResources;

public abstract class ChatGoodsListDialogBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final RecyclerView goodsList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;

    /**
     * Receives views that the subclass has already located in the layout, so each field is set
     * once and never reassigned; the count of observable local fields goes to the superclass.
     */
    public ChatGoodsListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         CheckBox checkBox, ImageView firstImage, ImageView secondImage, RecyclerView goodsList, TextView titleText,
                                         TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.goodsList = goodsList;
        this.titleText = titleText;
        this.countText = countText;
    }

    public static ChatGoodsListDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatGoodsListDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if the binding created for this layout id is an instance of this
        // class.
        return (ChatGoodsListDialogBinding) ViewDataBinding.bind(component, view, AppResources.layout.chat_goods_list_dialog);
    }

    @NonNull
    public static ChatGoodsListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatGoodsListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root; when it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatGoodsListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ChatGoodsListDialogBinding) ViewDataBinding.inflateInternal(inflater, AppResources.layout.chat_goods_list_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ChatGoodsListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false attachToRoot leave the inflated view detached and without parent
        // layout parameters, so the caller must add it somewhere.
        return (ChatGoodsListDialogBinding) ViewDataBinding.inflateInternal(inflater, AppResources.layout.chat_goods_list_dialog, null, false, component);
    }
}
