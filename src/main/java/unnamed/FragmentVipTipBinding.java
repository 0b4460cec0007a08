/*
 * Holds the three views of the VIP tip layout, each looked up once by id when the binding is
 * built. inflate creates the layout and hands its root to the private constructor, and getRoot
 * returns that same root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fd.mod.trade.R;

/** View binding of layout fragment_vip_tip (VipTipDialogFragment): the VIP tag, the head line and the text. */
public final class FragmentVipTipBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivVipTag;

    @NonNull
    public final TextView tvTipHead;

    @NonNull
    public final TextView tvTipContext;

    private FragmentVipTipBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.ivVipTag = rootView.findViewById(R.id.iv_vip_tag);
        this.tvTipHead = rootView.findViewById(R.id.tv_tip_head);
        this.tvTipContext = rootView.findViewById(R.id.tv_tip_context);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVipTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater build layout params for parent's
        // type; attaching is done by hand below, so parent must not be null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_vip_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentVipTipBinding(root);
    }
}
