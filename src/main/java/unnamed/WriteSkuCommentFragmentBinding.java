/*
 * Base data binding for the write_sku_comment_fragment layout, holding final references to its
 * views plus two bindable variables, a click handler and a view model. A subclass implements the
 * abstract setters, while the getters here return the stored fields. Static bind and inflate
 * helpers fill in DataBindingUtil's default component when none is given, and cast what
 * ViewDataBinding returns for this layout to this type. Views reach the fields only through the
 * positional constructor.
 */
package unnamed;



import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.ui.comment.ui.WriteSkuCommentFragment;
import com.brimeto.android.ui.comment.ui.WriteSkuCommentViewModel;
import com.brimeto.ordercomment.R;
import com.google.android.flexbox.FlexboxLayout;

public abstract class WriteSkuCommentFragmentBinding extends ViewDataBinding {
    /**
     * getListener returns this field unchanged; it is null until something assigns it.
     */
    @Bindable
    public WriteSkuCommentFragment.ClickHandler mListener;
    /**
     * Read back unchanged by getViewModel; null until assigned.
     */
    @Bindable
    public WriteSkuCommentViewModel mViewModel;
    /**
     * The four dividers are separate views, passed as view arguments two to five in top, bottom,
     * left, right order.
     */
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerLeft;
    @NonNull
    public final View dividerRight;
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View emptyView;
    /**
     * The three EditTexts are ordered nicknameInput, contentInput, tagInput as the sixth to eighth
     * view arguments.
     */
    @NonNull
    public final EditText contentInput;
    @NonNull
    public final FrameLayout photoContainer;


    /**
     * Guidelines arrive in start, end, top, bottom order in the constructor, unlike their
     * declaration order here.
     */
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final ImageView photoIcon;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    /**
     * The six label texts are the last six constructor arguments, the 32nd to 37th views, in
     * number order.
     */
    @NonNull
    public final TextView labelText1;
    @NonNull
    public final TextView labelText2;
    @NonNull
    public final TextView labelText3;
    @NonNull
    public final TextView labelText4;
    @NonNull
    public final TextView labelText5;
    @NonNull
    public final TextView labelText6;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * titleText and subtitleText are the 28th and 29th view arguments; scoreLabel, also a
     * TextView, is the tenth.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView scoreLabel;


    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final EditText nicknameInput;

    /**
     * The three FlexboxLayouts share a type, so only position tells them apart: tagLayout is the
     * ninth view argument, skuLayout the twelfth and virtualTagLayout the thirteenth.
     */
    @NonNull
    public final FlexboxLayout skuLayout;

    @NonNull
    public final FlexboxLayout tagLayout;

    @NonNull
    public final EditText tagInput;

    @NonNull
    public final FlexboxLayout virtualTagLayout;

    @NonNull
    public final ConstraintLayout optionsLayout;

    /**
     * In the constructor the rating buttons are split: buttons 1 to 3 come before both groups and
     * buttons 4 and 5 come after them, so argument order differs from the numbering.
     */
    @NonNull
    public final RadioButton ratingButton1;

    @NonNull
    public final RadioButton ratingButton2;

    @NonNull
    public final RadioButton ratingButton3;

    @NonNull
    public final RadioButton ratingButton4;

    @NonNull
    public final RadioButton ratingButton5;

    @NonNull
    public final RadioGroup ratingGroup1;

    @NonNull
    public final RadioGroup ratingGroup2;


    /**
     * All 37 views are assigned by position, and the declaration order above does not match the
     * argument order, so a caller must follow this signature exactly, with optionsLayout first
     * after the field count and labelText6 last.
     */
    public WriteSkuCommentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout optionsLayout, View dividerTop, View dividerBottom, View dividerLeft, View dividerRight, EditText nicknameInput, EditText contentInput, EditText tagInput, FlexboxLayout tagLayout, TextView scoreLabel, FrameLayout photoContainer, FlexboxLayout skuLayout, FlexboxLayout virtualTagLayout, Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineTop, Guideline guidelineBottom, ImageView photoIcon, LinearLayout leftPanel, LinearLayout rightPanel, RadioButton ratingButton1, RadioButton ratingButton2, RadioButton ratingButton3, RadioGroup ratingGroup1, RadioGroup ratingGroup2, RadioButton ratingButton4, RadioButton ratingButton5, TextView titleText, TextView subtitleText, RecyclerView recyclerView, View emptyView, TextView labelText1, TextView labelText2, TextView labelText3, TextView labelText4, TextView labelText5, TextView labelText6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionsLayout = optionsLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
        this.nicknameInput = nicknameInput;
        this.contentInput = contentInput;
        this.tagInput = tagInput;
        this.tagLayout = tagLayout;
        this.scoreLabel = scoreLabel;
        this.photoContainer = photoContainer;
        this.skuLayout = skuLayout;
        this.virtualTagLayout = virtualTagLayout;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.photoIcon = photoIcon;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.ratingButton1 = ratingButton1;
        this.ratingButton2 = ratingButton2;
        this.ratingButton3 = ratingButton3;
        this.ratingGroup1 = ratingGroup1;
        this.ratingGroup2 = ratingGroup2;
        this.ratingButton4 = ratingButton4;
        this.ratingButton5 = ratingButton5;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;

    }

    /**
     * Implemented by a subclass; this class only declares the setter.
     */
    public abstract void setListener(@Nullable WriteSkuCommentFragment.ClickHandler listener);

    public abstract void setViewModel(@Nullable WriteSkuCommentViewModel viewModel);

    public static WriteSkuCommentFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WriteSkuCommentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view already inflated from write_sku_comment_fragment.
        return (WriteSkuCommentFragmentBinding) ViewDataBinding.bind(component, view, R.layout.write_sku_comment_fragment);
    }

    @NonNull
    public static WriteSkuCommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, through the overload that takes only a
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WriteSkuCommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the root and attach flag unchanged, adding only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WriteSkuCommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WriteSkuCommentFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.write_sku_comment_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WriteSkuCommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null root and false, so the inflated view gets no parent layout params.
        return (WriteSkuCommentFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.write_sku_comment_fragment, null, false, component);
    }

    @Nullable
    public WriteSkuCommentFragment.ClickHandler getListener() {
        // Returns the field as stored, with no default when it is unset.
        return mListener;
    }

    @Nullable
    public WriteSkuCommentViewModel getViewModel() {
        return mViewModel;
    }
}
