/*
 * Gives the post-guide dialog typed handles to seven views, each fetched once with findViewById in
 * the constructor. Nothing is bound by expressions, so setVariable refuses every id, invalidateAll
 * does nothing and hasPendingBindings is always false; executeBindings has no work.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fd.mod.itemdetail.R;

/**
 * Binding of dialog_review_to_post_guide (ReviewToPostGuideDialog): the sheet's content, its title,
 * the wall of reviews to post, the close button and the post button with its text and loading
 * animation. No variables: the dialog sets the views itself.
 */
public class DialogReviewToPostGuideBinding extends ViewDataBinding {
    @NonNull
    public final View layoutContent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RecyclerView rvWall;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final View btnPostNow;
    @NonNull
    public final TextView tvPostNow;
    @NonNull
    public final LottieAnimationView lottieLoading;

    /**
     * The superclass is told 0 local fields because no observable values are tracked.
     */
    public DialogReviewToPostGuideBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        layoutContent = root.findViewById(R.id.layout_content);
        tvTitle = root.findViewById(R.id.tv_title);
        rvWall = root.findViewById(R.id.rv_wall);
        btnClose = root.findViewById(R.id.btn_close);
        btnPostNow = root.findViewById(R.id.btn_post_now);
        tvPostNow = root.findViewById(R.id.tv_post_now);
        lottieLoading = root.findViewById(R.id.lottie_loading);
        // Clears the root's own tag before setRootTag stores this binding on it, so
        // DataBindingUtil.getBinding on the root can find it.
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * The layout declares no variables, so any id is declined.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false because no bind step ever has work pending.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
