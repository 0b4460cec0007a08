/*
 * Binds the views of the email-binding tips dialog layout and offers the usual inflate and bind
 * entry points. Inflation goes through ViewDataBinding, which builds this binding for the layout.
 * The two-argument constructor then finds each view by id under the root and keeps it in a public
 * field. The binding itself binds nothing: it observes no fields, accepts no variables and never
 * has pending work. So mailTips is only stored for callers, and the dialog fills its views
 * directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.login.LoginResources;
import com.fd.mod.login.model.BindingMailTipsDTO;

public class DialogEmailBindTipsBinding extends ViewDataBinding {
    /**
     * Read back by getMailTips; executeBindings is empty, so assigning it leaves every view as it
     * was.
     */
    @BindableProperty
    public BindingMailTipsDTO mailTips;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView tipIcon;
    @NonNull
    public final TextView firstTipText;
    @NonNull
    public final TextView secondTipText;
    @NonNull
    public final TextView thirdTipText;
    @NonNull
    public final TextView fourthTipText;
    @NonNull
    public final TextView fifthTipText;
    @NonNull
    public final TextView sixthTipText;
    @NonNull
    public final TextView seventhTipText;
    @NonNull
    public final TextView eighthTipText;
    @NonNull
    public final AppCompatTextView confirmButton;
    @NonNull
    public final TextView cancelButton;
    /** The dialog's own views: close, the sent-to tip, resend, the details toggle and its contact email. */
    public ImageView btnClose;
    public TextView tvTipsDesc;
    public TextView tvResend;
    public TextView tvDetailsToggle;
    public View layoutDetails;
    public TextView tvContactEmail;

    /**
     * Stores each view reference as given and hands the component, root and field count to
     * ViewDataBinding unchanged.
     */
    public DialogEmailBindTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, TextView messageText, ImageView tipIcon, TextView firstTipText, TextView secondTipText, TextView thirdTipText, TextView fourthTipText, TextView fifthTipText, TextView sixthTipText, TextView seventhTipText, TextView eighthTipText, AppCompatTextView confirmButton, TextView cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.tipIcon = tipIcon;
        this.firstTipText = firstTipText;
        this.secondTipText = secondTipText;
        this.thirdTipText = thirdTipText;
        this.fourthTipText = fourthTipText;
        this.fifthTipText = fifthTipText;
        this.sixthTipText = sixthTipText;
        this.seventhTipText = seventhTipText;
        this.eighthTipText = eighthTipText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    /** The binding that the layout's mapper builds: the views that its callers use, found by id. */
    public DialogEmailBindTipsBinding(@androidx.annotation.Nullable Object bindingComponent, @NonNull View root) {
        // The root itself is cast to ConstraintLayout, so the layout's top-level view must be one;
        // every other view is looked up by id below root and cast to its field's type.
        this(bindingComponent, root, 0,
                (ConstraintLayout) root,
                (TextView) root.findViewById(com.fd.mod.login.R.id.title_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.subtitle_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.message_text),
                (ImageView) root.findViewById(com.fd.mod.login.R.id.tip_icon),
                (TextView) root.findViewById(com.fd.mod.login.R.id.first_tip_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.second_tip_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.third_tip_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.fourth_tip_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.fifth_tip_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.sixth_tip_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.seventh_tip_text),
                (TextView) root.findViewById(com.fd.mod.login.R.id.eighth_tip_text),
                (AppCompatTextView) root.findViewById(com.fd.mod.login.R.id.confirm_button),
                (TextView) root.findViewById(com.fd.mod.login.R.id.cancel_button));
        // These six are found after the delegating call because the field constructor has no slots
        // for them; an id that matches no view leaves its field null.
        btnClose = root.findViewById(com.fd.mod.login.R.id.btn_close);
        tvTipsDesc = root.findViewById(com.fd.mod.login.R.id.tv_tips_desc);
        tvResend = root.findViewById(com.fd.mod.login.R.id.tv_resend);
        tvDetailsToggle = root.findViewById(com.fd.mod.login.R.id.tv_details_toggle);
        layoutDetails = root.findViewById(com.fd.mod.login.R.id.layout_details);
        tvContactEmail = root.findViewById(com.fd.mod.login.R.id.tv_contact_email);
        // Tags the root with this binding so that later lookups from the view return this same
        // object.
        setRootTag(root);
    }

    /**
     * No bound values exist, so there is nothing to mark dirty and no rebind is requested.
     */
    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, so executePendingBindings finds no work to run.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Returns false for every id, so no layout variable is accepted here; mailTips is set only
     * through setMailTips.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    /**
     * No observable is registered, so a field change is never handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }


    @NonNull
    public static DialogEmailBindTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, as do the other overloads that take none.
        return inflate(inflater,
            BindingComponents.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEmailBindTipsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable2 Object bindingComponent) {
        // Passes no parent and attachToRoot false, so the layout is inflated detached and without
        // a parent's layout params.
        return (DialogEmailBindTipsBinding)ViewDataBinding.inflateInternal(inflater, LoginResources.layout.dialog_email_bind_tips, null, false, bindingComponent);
    }

    @NonNull
    public static DialogEmailBindTipsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
            BindingComponents.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEmailBindTipsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object bindingComponent) {
        return (DialogEmailBindTipsBinding)ViewDataBinding.inflateInternal(inflater, LoginResources.layout.dialog_email_bind_tips, root, attachToRoot, bindingComponent);
    }

    public static DialogEmailBindTipsBinding bind(@NonNull View view) {
        // Wraps a view already inflated from dialog_email_bind_tips, using the default component.
        return bind(view, BindingComponents.getDefaultComponent());
    }

    @Deprecated
    public static DialogEmailBindTipsBinding bind(@NonNull View view,
        @Nullable2 Object bindingComponent) {
        // The view must come from the dialog_email_bind_tips layout; the result is cast to this
        // class.
        return (DialogEmailBindTipsBinding)ViewDataBinding.bind(bindingComponent, view, LoginResources.layout.dialog_email_bind_tips);
    }

    @Nullable2
    public BindingMailTipsDTO getMailTips() {
        return mailTips;
    }

    /**
     * Keeps the DTO; the dialog fills the views itself.
     */
    public void setMailTips(@Nullable2 BindingMailTipsDTO mailTips) {
        this.mailTips = mailTips;
    }
}
