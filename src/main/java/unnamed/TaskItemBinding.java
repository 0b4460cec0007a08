/*
 * Gives typed access to the views of one publish-task row. inflate builds the row from
 * item_publish_task, and the private constructor looks up each view by id once, so callers read
 * the fields instead of searching the view tree again. getRoot returns the inflated row, which is
 * the view to use as the list item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.brimeto.android.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/** Binding of item_publish_task (a post being published: cover, title, progress, retry and cancel): its views are found by id. */
public final class TaskItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout coverContainer;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final FrameLayout flProcessBar;

    @NonNull
    public final LinearProgressIndicator pbProgress;

    @NonNull
    public final TextView tvProgressPercent;

    @NonNull
    public final ImageView ivProgressCancel;

    @NonNull
    public final ImageView ivRetry;

    /**
     * A ConstraintLayout Group: setting its visibility shows or hides all the views it references
     * at once.
     */
    @NonNull
    public final Group groupRetry;

    private TaskItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
        coverContainer = rootView.findViewById(R.id.cover_container);
        ivCover = rootView.findViewById(R.id.iv_cover);
        tvTitle = rootView.findViewById(R.id.tv_title);
        flProcessBar = rootView.findViewById(R.id.fl_process_bar);
        pbProgress = rootView.findViewById(R.id.pb_progress);
        tvProgressPercent = rootView.findViewById(R.id.tv_progress_percent);
        ivProgressCancel = rootView.findViewById(R.id.iv_progress_cancel);
        ivRetry = rootView.findViewById(R.id.iv_retry);
        groupRetry = rootView.findViewById(R.id.group_retry);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that the parent still supplies layout params, while the
        // binding holds the row view itself rather than the parent. The row is added to the parent
        // only when attachToParent is set.
        View root = inflater.inflate(R.layout.item_publish_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TaskItemBinding(root);
    }
}
