package unnamed;

import android.view.View;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.flexbox.FlexboxLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of FeedBackSubmitBindingImpl's layout, in the order its constructor hands them on.
 */
public abstract class BaseFeedBackBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final View bgPhone;

    @NonNull
    public final View callingCodeText;

    @NonNull
    public final TextView contactBackground;

    @NonNull
    public final ConstraintLayout contactDivider;

    @NonNull
    public final View contactTitle;

    @NonNull
    public final View contentInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText emailTab;

    @NonNull
    public final FlexboxLayout view3;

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
    public final RecyclerView noticeText;

    @NonNull
    public final View s1;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView view20;

    @NonNull
    public final TextView view16;

    @NonNull
    public final TextView view9;

    @NonNull
    public final TextView view5;

    @NonNull
    public final TextView view15;

    @NonNull
    public final TextView view12;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvRegion;

    @NonNull
    public final TextView view2;

    @NonNull
    public final View view4;

    protected BaseFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier,
            View bgPhone,
            View callingCodeText,
            TextView contactBackground,
            ConstraintLayout contactDivider,
            View contactTitle,
            View contentInput,
            EditText emailInput,
            EditText emailTab,
            FlexboxLayout view3,
            Guideline glE,
            Guideline glE0,
            Guideline glS,
            Guideline glS0,
            ImageView ivArrow,
            RecyclerView noticeText,
            View s1,
            TextView title,
            TextView view20,
            TextView view16,
            TextView view9,
            TextView view5,
            TextView view15,
            TextView view12,
            TextView tvPrivacyPolicy,
            TextView tvRegion,
            TextView view2,
            View view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.bgPhone = bgPhone;
        this.callingCodeText = callingCodeText;
        this.contactBackground = contactBackground;
        this.contactDivider = contactDivider;
        this.contactTitle = contactTitle;
        this.contentInput = contentInput;
        this.emailInput = emailInput;
        this.emailTab = emailTab;
        this.view3 = view3;
        this.glE = glE;
        this.glE0 = glE0;
        this.glS = glS;
        this.glS0 = glS0;
        this.ivArrow = ivArrow;
        this.noticeText = noticeText;
        this.s1 = s1;
        this.title = title;
        this.view20 = view20;
        this.view16 = view16;
        this.view9 = view9;
        this.view5 = view5;
        this.view15 = view15;
        this.view12 = view12;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRegion = tvRegion;
        this.view2 = view2;
        this.view4 = view4;
    }

    public abstract void setFragmentHandler(FeedBackSubmitFragment.ActionHandler value);

    public abstract void setViewModel(FeedBackSubmitViewModel value);
}
