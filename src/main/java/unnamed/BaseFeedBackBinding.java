/*
 * Declares the view references and two variables of the feedback submit screen's layout as a
 * ViewDataBinding subclass: a view model and an action handler. The concrete binding hands every
 * view to the constructor, which stores each in a final field, and it implements setVm and
 * setHandler. The static inflate goes through DataBindingUtil, so the binding class registered for
 * the layout decides which object comes back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeto.android.R;
import com.brimeto.android.ui.feedback.ui.feedbacksubmit.FeedBackSubmitFragment;
import com.brimeto.android.ui.feedback.ui.feedbacksubmit.FeedBackSubmitViewModel;
import com.google.android.flexbox.FlexboxLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The views of FeedBackSubmitBindingImpl's layout, in the order its constructor hands them on.
 */
public abstract class BaseFeedBackBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so the references stay fixed for
     * the binding's life. A layout change that adds or removes a view must change both the field
     * list and the constructor.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final View bgPhone;

    @NonNull
    public final View regionArea;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final ConstraintLayout phoneLayout;

    @NonNull
    public final View contactBackground;

    @NonNull
    public final View contactDivider;

    @NonNull
    public final EditText contentInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final FlexboxLayout tagContainer;

    /**
     * Guideline references used for the layout's constraints; they draw nothing.
     */
    @NonNull
    public final Guideline glE;

    @NonNull
    public final Guideline glE0;

    @NonNull
    public final Guideline glS;

    @NonNull
    public final Guideline glS0;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final RecyclerView rvPhotos;

    @NonNull
    public final View s1;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView submitButton;

    @NonNull
    public final TextView regionNameText;

    @NonNull
    public final TextView contactTitle;

    @NonNull
    public final TextView contentTitle;

    @NonNull
    public final TextView callingCodeText;

    @NonNull
    public final TextView emailTab;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvRegion;

    @NonNull
    public final TextView typeTitle;

    @NonNull
    public final View tagsDivider;

    @Nullable
    protected FeedBackSubmitViewModel viewModel;

    /**
     * The handler type is nested in FeedBackSubmitFragment; like viewModel, nothing in this class
     * assigns it.
     */
    @Nullable
    protected FeedBackSubmitFragment.ActionHandler handler;

    /**
     * The concrete binding must pass the parameters in this exact order. Many neighbours share a
     * type, such as the TextViews, so two swapped by mistake would still compile and bind the
     * wrong views.
     */
    protected BaseFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier,
            View bgPhone,
            View regionArea,
            TextView tvNotice,
            ConstraintLayout phoneLayout,
            View contactBackground,
            View contactDivider,
            EditText contentInput,
            EditText emailInput,
            FlexboxLayout tagContainer,
            Guideline glE,
            Guideline glE0,
            Guideline glS,
            Guideline glS0,
            ImageView ivArrow,
            RecyclerView rvPhotos,
            View s1,
            TextView title,
            TextView submitButton,
            TextView regionNameText,
            TextView contactTitle,
            TextView contentTitle,
            TextView callingCodeText,
            TextView emailTab,
            TextView tvPrivacyPolicy,
            TextView tvRegion,
            TextView typeTitle,
            View tagsDivider) {
        // ViewDataBinding must be constructed first; it receives the binding component, the root
        // view and the count of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.bgPhone = bgPhone;
        this.regionArea = regionArea;
        this.tvNotice = tvNotice;
        this.phoneLayout = phoneLayout;
        this.contactBackground = contactBackground;
        this.contactDivider = contactDivider;
        this.contentInput = contentInput;
        this.emailInput = emailInput;
        this.tagContainer = tagContainer;
        this.glE = glE;
        this.glE0 = glE0;
        this.glS = glS;
        this.glS0 = glS0;
        this.ivArrow = ivArrow;
        this.rvPhotos = rvPhotos;
        this.s1 = s1;
        this.title = title;
        this.submitButton = submitButton;
        this.regionNameText = regionNameText;
        this.contactTitle = contactTitle;
        this.contentTitle = contentTitle;
        this.callingCodeText = callingCodeText;
        this.emailTab = emailTab;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRegion = tvRegion;
        this.typeTitle = typeTitle;
        this.tagsDivider = tagsDivider;
    }

    /**
     * Abstract, so the concrete binding decides how the handler is stored and which views refresh;
     * null is allowed.
     */
    public abstract void setHandler(@Nullable FeedBackSubmitFragment.ActionHandler value);

    /**
     * Setter for the view model variable; null is accepted, as the annotation says.
     */
    public abstract void setVm(@Nullable FeedBackSubmitViewModel value);

    /** Inflates feed_back_submit_fragment through data binding (the app mapper builds FeedBackSubmitBindingImpl). */
    @NonNull
    public static BaseFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Type inference casts the result to BaseFeedBackBinding, so the binding registered for
        // this layout must extend this class. With attachToRoot true, the root view is also added
        // to root.
        return DataBindingUtil.inflate(inflater, R.layout.feed_back_submit_fragment, root, attachToRoot);
    }
}
