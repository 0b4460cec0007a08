package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fd.lib.common.R;

/** View binding of the load-more row (item_load_more): the spinner while more loads, the text when there is no more. */
public final class ItemBinding4 implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final TextView noMoreView;

    private ItemBinding4(@NonNull View rootView) {
        this.rootView = rootView;
        this.loadingView = rootView.findViewById(R.id.pb);
        this.noMoreView = rootView.findViewById(R.id.tv);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinding4 bind(@NonNull View rootView) {
        return new ItemBinding4(rootView);
    }
}
