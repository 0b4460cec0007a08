/*
 * Wraps the wall's load-more footer as a plain view binding: bind finds the two progress bars and
 * the error text by id and passes them to the private constructor. getRoot returns the view that
 * was passed to bind.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fd.lib.common.R;

/** View binding of layout item_wall_load_more (the wall's load-more footer): its root and its three state views. */
public final class LoadMoreBinding2 implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final TextView errorView;

    /**
     * Private, so instances come only from bind.
     */
    private LoadMoreBinding2(@NonNull View rootView, @NonNull ProgressBar progressView, @NonNull ProgressBar loadingView,
            @NonNull TextView errorView) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.loadingView = loadingView;
        this.errorView = errorView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadMoreBinding2 bind(@NonNull View rootView) {
        // Both progress bars are looked up separately; which one a caller shows depends on the
        // footer's state.
        return new LoadMoreBinding2(rootView, rootView.findViewById(R.id.progress_view), rootView.findViewById(R.id.loading_view),
                rootView.findViewById(R.id.error_view));
    }
}
