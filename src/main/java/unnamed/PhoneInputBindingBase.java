/*
 * Holds the twelve views of layout trade_dialog_otp_edit_phone as final fields, set once by the
 * constructor. Only the concrete binding calls the constructor, passing the views it found.
 * inflate goes through ViewDataBinding.inflateInternal, which inflates the layout and returns the
 * binding registered for it, typed as this base.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The views of PhoneInputBinding's layout, in the order its constructor hands them on.
 */
public abstract class PhoneInputBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout clPhone;

    @NonNull
    public final View dividerArea;

    @NonNull
    public final AppCompatEditText etPhone;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final AppCompatTextView tvAreaCode;

    @NonNull
    public final AppCompatTextView tvBack;

    @NonNull
    public final AppCompatTextView tvChangePhoneTip;

    @NonNull
    public final AppCompatTextView tvEnterNum;

    @NonNull
    public final AppCompatTextView tvSave;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The parameters after _localFieldCount map one to one onto the fields of the same name;
     * swapping two of the same type would still compile but would bind the wrong view.
     */
    protected PhoneInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout,
            ConstraintLayout clPhone,
            View dividerArea,
            AppCompatEditText etPhone,
            ImageView ivClear,
            ImageView ivClose,
            AppCompatTextView tvAreaCode,
            AppCompatTextView tvBack,
            AppCompatTextView tvChangePhoneTip,
            AppCompatTextView tvEnterNum,
            AppCompatTextView tvSave,
            AppCompatTextView tvTitle) {
        // _localFieldCount is the number of observed fields the concrete binding tracks, and it is
        // passed to ViewDataBinding as is.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.clPhone = clPhone;
        this.dividerArea = dividerArea;
        this.etPhone = etPhone;
        this.ivClear = ivClear;
        this.ivClose = ivClose;
        this.tvAreaCode = tvAreaCode;
        this.tvBack = tvBack;
        this.tvChangePhoneTip = tvChangePhoneTip;
        this.tvEnterNum = tvEnterNum;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static PhoneInputBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; root, when given, supplies layout params and
        // receives the view only if attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, com.fd.mod.trade.R.layout.trade_dialog_otp_edit_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
