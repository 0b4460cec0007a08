package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.android.R;

/**
 * Binding of layout fragment_select_location_map: its views by id, for the screens and holders that use it.
 */
public abstract class SelectLocationMapBinding extends ViewDataBinding {
    @NonNull
    public final View locateVolume;

    @NonNull
    public final ImageView ivMarker;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final WebView webview;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final View map;

    protected SelectLocationMapBinding(Object bindingComponent, View root, int localFieldCount, View locateVolume, ImageView ivMarker, TextView btnCancel, ImageView ivBack, EditText etSearch, TextView tvConfirm, WebView webview, TextView tvAddress, View map) {
        super(bindingComponent, root, localFieldCount);
        this.locateVolume = locateVolume;
        this.ivMarker = ivMarker;
        this.btnCancel = btnCancel;
        this.ivBack = ivBack;
        this.etSearch = etSearch;
        this.tvConfirm = tvConfirm;
        this.webview = webview;
        this.tvAddress = tvAddress;
        this.map = map;
    }

    @NonNull
    public static SelectLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectLocationMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_location_map, root, attachToRoot, null);
    }

    public static SelectLocationMapBinding bind(@NonNull View view) {
        return (SelectLocationMapBinding) ViewDataBinding.bind(null, view, R.layout.fragment_select_location_map);
    }

}
