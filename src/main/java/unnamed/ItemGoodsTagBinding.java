/*
 * A view binding for a layout whose root is a single TextView tag. The inflate methods inflate the
 * item_goods_tag layout and optionally attach it, and bind wraps the root view as tagView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;

import com.fd.lib.common.CommonResources;

public final class ItemGoodsTagBinding implements ViewBinding {
    @NonNull
    public final TextView tagView;

    public ItemGoodsTagBinding(@NonNull TextView tagView) {
        this.tagView = tagView;
    }

    @NonNull
    public static ItemGoodsTagBinding bind(@NonNull View rootView) {
        // A null root goes to Preconditions3.failNull with the name rootView.
        if (rootView == null) {
            Preconditions3.failNull("rootView");
            return null;
        }
        return new ItemGoodsTagBinding((TextView) rootView);
    }

    @NonNull
    public static ItemGoodsTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsTagBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to supply layout parameters, and attaching is done by hand
        // afterward. attachToParent true with a null parent throws a NullPointerException.
        View inflatedView = inflater.inflate(CommonResources.layout.item_goods_tag, parent, false);
        if (attachToParent) {
            parent.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return tagView;
    }
}
