package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.itemdetail.R;

/** Binding of item_note_header_img (a note header's image page in its media banner): the image and the touch layer over it. */
public class ItemNoteHeaderImgBinding extends LayoutOnlyBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View touchLayout;

    public ItemNoteHeaderImgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        imageView = root.findViewById(R.id.image_view);
        touchLayout = root.findViewById(R.id.touch_layout);
    }
}
