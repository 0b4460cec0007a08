/*
 * Resolves twenty-six views of layout fragment_outside_goods by id, passes them to the
 * FragmentOutsideGoodsBinding constructor, then tags the root with this binding. The three
 * variables are the activity view model, the click handler and the view model. They can be set
 * through their setters or through setVariable by BR id, and each setter stores the value in the
 * inherited field and requests a rebind. executeBindings does nothing with these values and
 * hasPendingBindings always reports false, so a requested rebind updates no view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.brimeto.android.ui.home.OutsideGoodsFragment;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;
import com.brimeto.android.view.StatusBar;
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel;
import com.brimeto.android.viewmodel.ItemDetailViewModel2;
import com.fd.mod.itemdetail.ItemDetailResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fd.mod.itemdetail.R;

/** Binding of fragment_outside_goods: the views of FragmentOutsideGoodsBinding found by id; its variables are stored as they are set. */
public class FragmentOutsideGoodsBindingImpl extends FragmentOutsideGoodsBinding {

    /**
     * Each cast depends on argument position, so this order must match the superclass
     * constructor's parameters; a view absent from the layout leaves its field null, as
     * findViewById returns null.
     */
    public FragmentOutsideGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) root.findViewById(R.id.constraint_layout),
                (ConstraintLayout) root.findViewById(R.id.constraint_layout2),
                (ConstraintLayout) root.findViewById(R.id.constraint_layout3),
                (ConstraintLayout) root.findViewById(R.id.constraint_layout4),
                (ConstraintLayout) root.findViewById(R.id.constraint_layout5),
                (RecyclerView) root.findViewById(R.id.recycler_view2),
                (ImageView) root.findViewById(R.id.image_view),
                (ImageView) root.findViewById(R.id.image_view2),
                (ImageView) root.findViewById(R.id.image_view3),
                (ImageView) root.findViewById(R.id.image_view4),
                (ImageView) root.findViewById(R.id.image_view5),
                (ImageView) root.findViewById(R.id.image_view6),
                (ImageView) root.findViewById(R.id.image_view7),
                (ImageView) root.findViewById(R.id.image_view8),
                (LottieAnimationView) root.findViewById(R.id.lottie_animation_view),
                (ConstraintLayout) root.findViewById(R.id.constraint_layout6),
                (RefreshHeaderView) root.findViewById(R.id.refresh_header_view),
                (RefreshLayout) root.findViewById(R.id.refresh_layout2),
                (StatusBar) root.findViewById(R.id.status_bar2),
                (ConstraintLayout) root.findViewById(R.id.constraint_layout7),
                (TextView) root.findViewById(R.id.text_view),
                (TextView) root.findViewById(R.id.text_view2),
                (TextView) root.findViewById(R.id.text_view3),
                (TextView) root.findViewById(R.id.text_view4),
                (TextView) root.findViewById(R.id.text_view5),
                (ConstraintLayout) root.findViewById(R.id.constraint_layout8));
        // The tag that the mapper matched is cleared, as generated bindings do.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setActivityViewModel(@Nullable ItemDetailActivityViewModel itemDetailActivityViewModel) {
        activityViewModel = itemDetailActivityViewModel;
        // requestRebind schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable OutsideGoodsFragment.ClickHandler clickHandler2) {
        clickHandler = clickHandler2;
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ItemDetailViewModel2 itemDetailViewModel2) {
        viewModel = itemDetailViewModel2;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Compares the id with each generated BR constant in turn; the first match casts the value
        // to that variable's type, stores it and reports it as handled.
        if (BR.activityViewModel == variableId) {
            // A value of the wrong type fails this cast with ClassCastException; null passes the
            // cast and clears the variable.
            setActivityViewModel((ItemDetailActivityViewModel) variable);
            return true;
        }
        // For example, setVariable(BR.clickHandler, handler) fails the first test, matches here,
        // stores handler and returns true.
        if (BR.clickHandler == variableId) {
            setClickHandler((OutsideGoodsFragment.ClickHandler) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((ItemDetailViewModel2) variable);
            return true;
        }
        // An id that matches none of the three variables is reported as not handled and changes no
        // state.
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
        // No dirty state is kept, even right after a setter requests a rebind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
