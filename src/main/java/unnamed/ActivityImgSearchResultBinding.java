/*
 * Builds the binding for layout activity_img_search_result. It finds the seven views by id and
 * hands them to ImgSearchResultBinding's constructor in the order that constructor takes them.
 * Nothing is bound by data, so every data-binding override is empty or returns false.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.search.R;

/** Binding of activity_img_search_result (ImgSearchResultBinding): its views found by id; it binds no variables. */
public class ActivityImgSearchResultBinding extends ImgSearchResultBinding {

    public ActivityImgSearchResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 local fields. The views are looked up as arguments, before super runs, so any
        // change to their order here must match the parent's parameter list.
        super(bindingComponent, root, 0,
                (ConstraintLayout) root.findViewById(R.id.root_layout),
                (ImageView) root.findViewById(R.id.search_image),
                (ImageView) root.findViewById(R.id.camera_icon),
                (ImageView) root.findViewById(R.id.back_button),
                (RecyclerView) root.findViewById(R.id.result_list),
                (TextView) root.findViewById(R.id.title_text),
                (TextView) root.findViewById(R.id.count_text));
        // The tag that the mapper matched is cleared, as generated bindings do.
        root.setTag(null);
        // Stores this binding on the root view once its tag has been cleared.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Never pending, since there are no variables.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
