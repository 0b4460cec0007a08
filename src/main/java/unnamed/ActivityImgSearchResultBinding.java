package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of activity_img_search_result, which binds no views or variables. */
public class ActivityImgSearchResultBinding extends LayoutOnlyBinding {

    public ActivityImgSearchResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
