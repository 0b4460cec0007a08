/*
 * Abstract base that holds an empty-state binding's EmptyView and two images, which the subclass
 * constructor passes in that order. It also keeps three protected fields, for the text, an image
 * request listener and a flag, that the subclass's abstract setters fill.
 */
package unnamed;

import com.bumptech.glide.request.RequestListener;
import android.graphics.drawable.Drawable;
import android.view.View;

import android.widget.ImageView;
import com.brimeto.lib.view.EmptyView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of ItemEmptyViewBinding's layout, in the order its constructor hands them on.
 */
public abstract class ItemEmptyViewBaseBinding extends ViewDataBinding {
    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView arrowIcon;

    protected String mText;

    /**
     * Holds a Glide RequestListener for drawables rather than an image source.
     */
    protected RequestListener<Drawable> mImage;

    protected boolean mFlag;

    protected ItemEmptyViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EmptyView emptyView,
            ImageView icon,
            ImageView arrowIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.icon = icon;
        this.arrowIcon = arrowIcon;
    }

    public abstract void setText(String value);

    public abstract void setImage(RequestListener<Drawable> value);

    public abstract void setFlag(boolean value);

    @NonNull
    public static ItemEmptyViewBaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates dialog_sec_kill_result with no parent and returns the binding DataBindingUtil
        // generated for that layout, typed as this class.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.fd.mod.itemdetail.R.layout.dialog_sec_kill_result, null, false);
    }
}
