package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fd.lib.common.R;

/** Binding of item_wall_location_tip (the wall's row about the location it shows): its view is found by id. */
public final class LocationTipBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvTip;

    private LocationTipBinding(@NonNull View rootView) {
        this.rootView = rootView;
        tvTip = rootView.findViewById(R.id.tv_tip);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationTipBinding bind(@NonNull View rootView) {
        return new LocationTipBinding(rootView);
    }
}
