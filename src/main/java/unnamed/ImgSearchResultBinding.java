/*
 * Holds view references for the image search result layout and offers factory methods that build
 * them. Each factory either inflates the layout or binds an existing view, and casts the
 * ViewDataBinding result to this type. The views come in as constructor arguments and stay fixed
 * for the binding's life.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.search.SearchResources;

public abstract class ImgSearchResultBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final ImageView cameraIcon;
    @NonNull
    public final TextView countText;

    /**
     * Parameters arrive in a different order from the field declarations, so callers must pass
     * views by position exactly as listed here.
     */
    public ImgSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , ImageView searchImage
            , ImageView cameraIcon
            , ImageView backButton
            , RecyclerView resultList
            , TextView titleText
            , TextView countText
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.searchImage = searchImage;
        this.cameraIcon = cameraIcon;
        this.backButton = backButton;
        this.resultList = resultList;
        this.titleText = titleText;
        this.countText = countText;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * tree.
     */
    @NonNull
    public static ImgSearchResultBinding inflateView(@NonNull LayoutInflater inflater) {
        // The plain variants pass DataBindingUtil.getDefaultComponent() as the binding component.
        return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated layout is added to root. root may be null only when
     * attachToRoot is false.
     */
    @NonNull
    public static ImgSearchResultBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot) {
        return inflateViewInGroupWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must already hold the activity_img_search_result layout, because bind checks it
     * against that layout id.
     */
    public static ImgSearchResultBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the given binding component in place of the default one. Otherwise it matches
     * inflateView.
     */
    @Deprecated
    @NonNull
    public static ImgSearchResultBinding inflateViewWith(@NonNull LayoutInflater inflater, @Nullable2 Object bindingComponent) {
        return (ImgSearchResultBinding) inflateInternal(inflater, SearchResources.LayoutRes.activity_img_search_result, null, false
                , bindingComponent);
    }

    /**
     * Same as inflateViewInGroup, but with a caller-chosen binding component.
     */
    @Deprecated
    @NonNull
    public static ImgSearchResultBinding inflateViewInGroupWith(@NonNull LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object bindingComponent) {
        return (ImgSearchResultBinding) inflateInternal(inflater, SearchResources.LayoutRes.activity_img_search_result, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds an already inflated view using the given component.
     */
    @Deprecated
    public static ImgSearchResultBinding bindViewWith(@NonNull View view, @Nullable2 Object bindingComponent) {
        return (ImgSearchResultBinding) bind(bindingComponent, view, SearchResources.LayoutRes.activity_img_search_result);
    }
}
