/*
 * Exposes the frame and title views of a search-category row and holds the SearchCat it shows. The
 * concrete binding passes both views in through the constructor and implements setCat.
 */
package unnamed;

import android.view.View;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.brimeto.android.model.category.SearchCat;

/**
 * The views of SearchCatBinding's layout, in the order its constructor hands them on.
 */
public abstract class BaseSearchCatBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView titleView;

    protected BaseSearchCatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameLayout,
            TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.titleView = titleView;
    }

    /**
     * Protected, so only a subclass's setCat changes it; getCat returns it unchanged.
     */
    @Bindable
    protected SearchCat cat;

    public abstract void setCat(SearchCat value);

    public SearchCat getCat() {
        return cat;
    }
}
