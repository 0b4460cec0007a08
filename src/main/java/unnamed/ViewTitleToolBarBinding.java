/*
 * Holds the title toolbar's back icon, title and action row after its merge layout is inflated
 * straight into a host ViewGroup. A merge layout has no root of its own, so the host parent is the
 * binding's root and the three views are looked up inside it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of view_title_tool_bar (a merge layout): TitleToolBar's back icon, title and action row. */
public final class ViewTitleToolBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout llActions;

    private ViewTitleToolBarBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(com.brimeto.android.R.id.iv_back);
        this.tvTitle = rootView.findViewById(com.brimeto.android.R.id.tv_title);
        this.llActions = rootView.findViewById(com.brimeto.android.R.id.ll_actions);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the merge layout into parent, which becomes the root. */
    @NonNull
    public static ViewTitleToolBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating with a parent attaches the merged children to it, which a merge layout
        // requires; each call adds another set of children.
        inflater.inflate(com.brimeto.android.R.layout.view_title_tool_bar, parent);
        return new ViewTitleToolBarBinding(parent);
    }
}
