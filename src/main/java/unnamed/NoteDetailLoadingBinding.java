/*
 * Builds the view binding for the note detail loading screen. The screen shows a Lottie loading
 * animation or an error block with a message, a location button and an action button, plus a close
 * button. inflate creates the layout under an optional parent, and the constructor resolves all
 * seven views once by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brimeto.android.R;

/** View binding of fragment_note_detail_loading (NoteDetailLoadingFragment). */
public final class NoteDetailLoadingBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final ImageView closeButton;
    @NonNull public final View stateLayout;
    @NonNull public final View errorLayout;
    @NonNull public final LottieAnimationView loadingView;
    @NonNull public final TextView errorMessage;
    @NonNull public final TextView locationButton;
    @NonNull public final TextView actionButton;

    /**
     * Views are resolved against whatever root inflate returned. stateLayout and errorLayout are
     * kept as plain Views.
     */
    private NoteDetailLoadingBinding(@NonNull View rootView) {
        this.rootView = rootView;
        closeButton = rootView.findViewById(R.id.close_button);
        stateLayout = rootView.findViewById(R.id.state_layout);
        errorLayout = rootView.findViewById(R.id.error_layout);
        loadingView = rootView.findViewById(R.id.loading_view);
        errorMessage = rootView.findViewById(R.id.error_message);
        locationButton = rootView.findViewById(R.id.location_button);
        actionButton = rootView.findViewById(R.id.action_button);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The parent and attach flag go straight to LayoutInflater. When a parent is given with attach
     * false, the root takes LayoutParams from that parent without being added to it, which suits a
     * fragment's onCreateView.
     */
    @NonNull
    public static NoteDetailLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new NoteDetailLoadingBinding(inflater.inflate(R.layout.fragment_note_detail_loading, parent, attachToParent));
    }
}
