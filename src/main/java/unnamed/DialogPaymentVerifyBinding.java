/*
 * Binds the dialog_payment_verify layout to typed fields, one for each of its 15 required child
 * views plus the root. bind looks the children up by id in a fixed order and builds the binding
 * only when every lookup succeeds. Otherwise it passes the name of the first missing id to
 * ErrorHelper.fail. The inflate methods inflate the layout without attaching it, add it to the
 * parent when asked, and then run bind. The fields are final and set once in the constructor, so a
 * binding always refers to the views it was built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fd.mod.trade.TradeResIds;

public final class DialogPaymentVerifyBinding implements ViewBinding {
    @NonNull
    public final View bottomView;
    @NonNull
    public final View boxView;
    @NonNull
    public final EditText codeEditText;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final AppCompatTextView etHintText;
    @NonNull
    public final ImageButton editAddressButton;
    @NonNull
    public final View dividerCode;
    @NonNull
    public final View dividerPhone;
    /**
     * The view passed to bind, cast to ConstraintLayout. getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView orderQuicklyText;
    @NonNull
    public final AppCompatTextView phoneText;
    @NonNull
    public final TextView sendText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView voiceText;

    /**
     * The parameters are not in the same order as the fields, and bind passes its arguments in
     * this order. Many neighbouring parameters share a type, for example sendText, tipText and
     * titleText are all TextView. A reorder on one side that is not copied to the other compiles
     * and silently swaps views.
     */
    public DialogPaymentVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull View boxView, @NonNull ImageButton editAddressButton, @NonNull View dividerCode, @NonNull View dividerPhone, @NonNull EditText codeEditText, @NonNull ImageView closeImage, @NonNull TextView confirmText, @NonNull AppCompatTextView etHintText, @NonNull TextView orderQuicklyText, @NonNull AppCompatTextView phoneText, @NonNull TextView sendText, @NonNull TextView tipText, @NonNull TextView titleText, @NonNull TextView voiceText, @NonNull View bottomView) {
        this.rootView = rootView;
        this.boxView = boxView;
        this.editAddressButton = editAddressButton;
        this.dividerCode = dividerCode;
        this.dividerPhone = dividerPhone;
        this.codeEditText = codeEditText;
        this.closeImage = closeImage;
        this.confirmText = confirmText;
        this.etHintText = etHintText;
        this.orderQuicklyText = orderQuicklyText;
        this.phoneText = phoneText;
        this.sendText = sendText;
        this.tipText = tipText;
        this.titleText = titleText;
        this.voiceText = voiceText;
        this.bottomView = bottomView;
    }

    /**
     * view must be the layout's root. Lookups search its descendants, and the root itself is cast
     * to ConstraintLayout, so any other type throws ClassCastException at construction.
     */
    @NonNull
    public static DialogPaymentVerifyBinding bind(@NonNull View view) {
        // id is reassigned before each lookup. When the chain stops early, it still holds the id
        // that was not found, which the failure message reports.
        int id = TradeResIds.IdRes.box;
        View boxView = ViewBindings.findChildViewById(view, id);
        // Each found view is cast to its field type right after lookup. A view with that id but a
        // different class throws ClassCastException there instead of reaching the missing-view
        // message.
        if (boxView != null) {
            id = TradeResIds.IdRes.btn_edit_address;
            ImageButton editAddressButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (editAddressButton != null) {
                id = TradeResIds.IdRes.divider_code;
                View dividerCode = ViewBindings.findChildViewById(view, id);
                if (dividerCode != null) {
                    id = TradeResIds.IdRes.divider_phone;
                    View dividerPhone = ViewBindings.findChildViewById(view, id);
                    if (dividerPhone != null) {
                        id = TradeResIds.IdRes.et_code;
                        EditText codeEditText = (EditText) ViewBindings.findChildViewById(view, id);
                        if (codeEditText != null) {
                            id = TradeResIds.IdRes.iv_close;
                            ImageView closeImage = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (closeImage != null) {
                                id = TradeResIds.IdRes.tv_confirm;
                                TextView confirmText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (confirmText != null) {
                                    id = TradeResIds.IdRes.tv_et_hint;
                                    AppCompatTextView etHintText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (etHintText != null) {
                                        id = TradeResIds.IdRes.tv_order_quickly;
                                        TextView orderQuicklyText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (orderQuicklyText != null) {
                                            id = TradeResIds.IdRes.tv_phone;
                                            AppCompatTextView phoneText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (phoneText != null) {
                                                id = TradeResIds.IdRes.tv_send;
                                                TextView sendText = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (sendText != null) {
                                                    id = TradeResIds.IdRes.tv_tip;
                                                    TextView tipText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tipText != null) {
                                                        id = TradeResIds.IdRes.tv_title;
                                                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (titleText != null) {
                                                            id = TradeResIds.IdRes.tv_voice;
                                                            TextView voiceText = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (voiceText != null) {
                                                                id = TradeResIds.IdRes.v_bottom;
                                                                View bottomView = ViewBindings.findChildViewById(view, id);
                                                                if (bottomView != null) {
                                                                    return new DialogPaymentVerifyBinding((ConstraintLayout) view, boxView, editAddressButton, dividerCode, dividerPhone, codeEditText, closeImage, confirmText, etHintText, orderQuicklyText, phoneText, sendText, tipText, titleText, voiceText, bottomView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        ErrorHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Reached only if ErrorHelper.fail returns instead of throwing.
        return null;
    }

    @NonNull
    public static DialogPaymentVerifyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the layout is inflated standalone and never attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogPaymentVerifyBinding inflate(@NonNull LayoutInflater layoutInflater, @MaybeNull ViewGroup viewGroup, boolean z) {
        // The parent is passed so the root's layout parameters are generated for it, but
        // attachToRoot stays false. Attaching is done below so that bind always receives the
        // inflated layout root rather than the parent.
        View inflate = layoutInflater.inflate(TradeResIds.LayoutRes.dialog_payment_verify, viewGroup, false);
        if (z) {
            // When z is true, viewGroup must be non-null. Otherwise this call throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
