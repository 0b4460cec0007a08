/*
 * Holds, as public fields, the ten views that a concrete binding of
 * dialog_create_collection_content finds and passes to the constructor. The fields are final, so
 * they point at the same views for the binding's whole life.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

/** Binding base of dialog_create_collection_content (name, cover mosaic, private switch, save); CollectionEditBinding is its class. */
public abstract class CreateCollectionBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSave;

    @NonNull
    public final EditText etCollectionName;

    @NonNull
    public final FrameLayout flMosaic;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivMosaicBottomRight;

    @NonNull
    public final ImageView ivMosaicLarge;

    @NonNull
    public final ImageView ivMosaicTopRight;

    /**
     * A switch from a third-party library rather than a platform widget, so its checked-state and
     * listener calls come from that library.
     */
    @NonNull
    public final SwitchButton switchPrivate;

    @NonNull
    public final TextView tvPrivateLabel;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments are stored one to one by position, so a subclass must pass them in this order.
     * Swapping two views of the same type, such as the three mosaic images, still compiles but
     * binds the wrong view.
     */
    protected CreateCollectionBinding(@Nullable DataBindingComponent component, @NonNull View root, int localFieldCount,
            TextView btnSave, EditText etCollectionName, FrameLayout flMosaic, ImageView ivClose,
            ImageView ivMosaicBottomRight, ImageView ivMosaicLarge, ImageView ivMosaicTopRight,
            SwitchButton switchPrivate, TextView tvPrivateLabel, TextView tvTitle) {
        super(component, root, localFieldCount);
        this.btnSave = btnSave;
        this.etCollectionName = etCollectionName;
        this.flMosaic = flMosaic;
        this.ivClose = ivClose;
        this.ivMosaicBottomRight = ivMosaicBottomRight;
        this.ivMosaicLarge = ivMosaicLarge;
        this.ivMosaicTopRight = ivMosaicTopRight;
        this.switchPrivate = switchPrivate;
        this.tvPrivateLabel = tvPrivateLabel;
        this.tvTitle = tvTitle;
    }
}
