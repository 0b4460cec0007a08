/*
 * Binds one review tag row. setVariable accepts only BR.data, takes the TagPercentItem out of the
 * UITagPercent it is given, and writes the item's name, percent text and integer percent into the
 * views straight away.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fd.mod.itemdetail.R;
import com.fd.models.coment.TagPercentItem;

/** Binding of item_tag_percent: one review tag's name, its share as a bar, and the share's text. */
public class ItemTagPercentBinding extends LayoutOnlyBinding {
    @NonNull public final TextView tagName;
    @NonNull public final ProgressBar percentBar;
    @NonNull public final TextView percentText;

    public ItemTagPercentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        tagName = root.findViewById(R.id.tv_tag_name);
        percentBar = root.findViewById(R.id.pb_percent);
        percentText = root.findViewById(R.id.tv_percent);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.data) {
            return false;
        }
        // Any variable that is not null must be a UITagPercent, or the cast throws
        // ClassCastException.
        TagPercentItem item = variable == null ? null : ((UITagPercent) variable).getData();
        tagName.setText(item == null ? "" : item.tagName);
        percentText.setText(item == null ? "" : item.percent);
        Integer value = item == null ? null : item.getPercentValInt();
        // A null item or a null integer percent resets the bar to 0; e.g. a getPercentValInt of 35
        // sets the progress to 35.
        percentBar.setProgress(value == null ? 0 : value);
        // Returning true tells the caller the variable was consumed.
        return true;
    }
}
