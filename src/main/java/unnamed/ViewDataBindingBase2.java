package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.model.comment.CommentTagWithIcon;
import com.fd.mod.itemdetail.R;

/** A review's tag chip (cell_comment_tag_with_icon): its text on the tag's colours. */
public abstract class ViewDataBindingBase2 extends ViewDataBinding {
    @NonNull
    public final TextView tvTag;

    @Bindable
    @Nullable
    protected CommentTagWithIcon tagWithIcon;

    protected ViewDataBindingBase2(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTag = tvTag;
    }

    public abstract void setTagWithIcon(@Nullable CommentTagWithIcon tagWithIcon);

    @Nullable
    public CommentTagWithIcon getTagWithIcon() {
        return tagWithIcon;
    }

    @NonNull
    public static ViewDataBindingBase2 inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.cell_comment_tag_with_icon, null, false);
    }
}
