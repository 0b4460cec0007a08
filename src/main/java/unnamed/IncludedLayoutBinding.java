package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brimeto.android.R;

/**
 * View binding of an included action item (note_detail_action_item: icon, count, like animation), as the note
 * detail's bottom bar includes it for like, collect, comment and share.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final ImageView ivIcon;
    @NonNull public final TextView tvCount;
    @NonNull public final LottieAnimationView animation;

    private IncludedLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
        ivIcon = rootView.findViewById(R.id.iv_icon);
        tvCount = rootView.findViewById(R.id.tv_count);
        animation = rootView.findViewById(R.id.animation);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View view) {
        return new IncludedLayoutBinding(view);
    }
}
