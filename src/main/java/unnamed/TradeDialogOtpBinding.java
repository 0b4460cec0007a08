/*
 * Abstract data-binding class for an OTP dialog layout. It holds final references to fourteen
 * views and offers static helpers that inflate the layout or bind an existing view. Every helper
 * ends in one of two ViewDataBinding calls, each with the layout id: bind for an existing view and
 * inflateInternal for a new one. The default-component variants only fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through the
 * constructor.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.trade.TradeResIds;

/**
 * {@code androidx.databinding} {@code Binding} 类
 *
 * @see #inflate(LayoutInflater)
 * @see #inflateWithParent(LayoutInflater, ViewGroup, boolean)
 * @see #inflateWithComponent(LayoutInflater, Object)
 * @see #inflateWithParentAndComponent(LayoutInflater, ViewGroup, boolean, Object)
 * @see #bind(View)
 * @see #bindWithComponent(View, Object)
 */
public abstract class TradeDialogOtpBinding extends ViewDataBinding {

    /**
     * The view fields are final, set once in the constructor and have no setters, so the same view
     * objects stay in place for the binding's lifetime.
     */
    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final ConstraintLayout constraintBody;

    @NonNull
    public final ConstraintLayout constraintFooter;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * A platform EditText, separate from the AppCompatEditText in the next field; both are
     * exposed, so each must be reached through its own field.
     */
    @NonNull
    public final EditText inputEditText;

    @NonNull
    public final AppCompatEditText inputEditTextCompat;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView countdownText;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView helperText;

    @NonNull
    public final AppCompatTextView resendText;

    /**
     * The parameter order is the contract with the subclass: each view must sit in the position
     * that matches its field. Mixing up same-typed views, such as the seven AppCompatTextView or
     * three ConstraintLayout parameters, still compiles but wires the wrong view.
     */
    public TradeDialogOtpBinding(Object _bindingComponent
                                , View _root
                                , int _localFieldCount
                                , ConstraintLayout constraintRoot
                                , ConstraintLayout constraintBody
                                , ConstraintLayout constraintFooter
                                , View divider
                                , EditText inputEditText
                                , AppCompatEditText inputEditTextCompat
                                , ImageView icon
                                , AppCompatTextView titleText
                                , AppCompatTextView subtitleText
                                , AppCompatTextView countdownText
                                , AppCompatTextView errorText
                                , AppCompatTextView actionText
                                , AppCompatTextView helperText
                                , AppCompatTextView resendText)
    {
        // _localFieldCount goes to ViewDataBinding for its observable local fields; the view
        // fields are assigned only after the super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintRoot = constraintRoot;
        this.constraintBody = constraintBody;
        this.constraintFooter = constraintFooter;
        this.divider = divider;
        this.inputEditText = inputEditText;
        this.inputEditTextCompat = inputEditTextCompat;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countdownText = countdownText;
        this.errorText = errorText;
        this.actionText = actionText;
        this.helperText = helperText;
        this.resendText = resendText;
    }

    /**
     * 使用默认绑定组件, 通过{@link View}找到{@link TradeDialogOtpBinding}.
     *
     * @param view 此绑定类所负责的{@code TradeResIds.LayoutRes.trade_dialog_otp}视图
     * @return 此绑定类用于管理{@code TradeResIds.LayoutRes.trade_dialog_otp}
     */
    public static TradeDialogOtpBinding bind(@NonNull View view) {
        // Same as bindWithComponent with the default component; no view is created.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 使用给定的绑定组件, 通过{@link View}找到{@link TradeDialogOtpBinding}.
     *
     * @param view 此绑定类所负责的{@code TradeResIds.LayoutRes.trade_dialog_otp}视图
     * @param component 此绑定组件
     * @return 此绑定类用于管理{@code TradeResIds.LayoutRes.trade_dialog_otp}
     */
    @Deprecated
    public static TradeDialogOtpBinding bindWithComponent(@NonNull View view,
                                                     @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding on view for the trade_dialog_otp layout id,
        // and the cast assumes the result is this type.
        return (TradeDialogOtpBinding)ViewDataBinding.bind(component, view, TradeResIds.LayoutRes.trade_dialog_otp);
    }

    /**
     * 使用默认绑定组件, 通过{@code TradeResIds.LayoutRes.trade_dialog_otp}来创建视图.
     *
     * @param inflater 用于创建{@code TradeResIds.LayoutRes.trade_dialog_otp}视图的 LayoutInflater.
     * @return 此绑定类用于管理{@code TradeResIds.LayoutRes.trade_dialog_otp}
     */
    @NonNull
    public static TradeDialogOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, because inflateWithComponent passes a null root and false, so
        // the new view is left detached.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 使用默认绑定组件, 通过{@code TradeResIds.LayoutRes.trade_dialog_otp}来创建视图.
     *
     * @param inflater 用于创建{@code TradeResIds.LayoutRes.trade_dialog_otp}视图的 LayoutInflater.
     * @param root {@code TradeResIds.LayoutRes.trade_dialog_otp}视图的父对象
     * @param attachToRoot {@code TradeResIds.LayoutRes.trade_dialog_otp}视图是否连接到父视图 (root).
     * @return 此绑定类用于管理{@code TradeResIds.LayoutRes.trade_dialog_otp}
     */
    @NonNull
    public static TradeDialogOtpBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        // Only the parent and the attach flag differ from inflate. The component is again DataBindingUtil.getDefaultComponent().
        return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 使用给定的绑定组件, 通过{@code TradeResIds.LayoutRes.trade_dialog_otp}来创建视图.
     *
     * @param inflater 用于创建{@code TradeResIds.LayoutRes.trade_dialog_otp}视图的 LayoutInflater.
     * @param root {@code TradeResIds.LayoutRes.trade_dialog_otp}视图的父对象
     * @param attachToRoot {@code TradeResIds.LayoutRes.trade_dialog_otp}视图是否连接到父视图 (root).
     * @param component 此绑定组件.
     * @return 此绑定类用于管理{@code TradeResIds.LayoutRes.trade_dialog_otp}
     */
    @Deprecated
    @NonNull
    public static TradeDialogOtpBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot,
                                             @Nullable Object component) {
        // The only path that honours root and attachToRoot; when attachToRoot is true the view is
        // added to root during inflation. It is marked @Deprecated, yet inflateWithParent still
        // delegates here.
        return (TradeDialogOtpBinding)ViewDataBinding
                .inflateInternal(inflater, TradeResIds.LayoutRes.trade_dialog_otp, root, attachToRoot, component);
    }

    /**
     * 使用给定的绑定组件, 通过{@code TradeResIds.LayoutRes.trade_dialog_otp}来创建视图.
     *
     * @param inflater 用于创建{@code TradeResIds.LayoutRes.trade_dialog_otp}视图的 LayoutInflater.
     * @param component 此绑定组件
     * @return 此绑定类用于管理{@code TradeResIds.LayoutRes.trade_dialog_otp}
     */
    @Deprecated
    @NonNull
    public static TradeDialogOtpBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // With a null root and false, the view is added nowhere. LayoutInflater has no parent to
        // build the layout's root layout params from, so the caller supplies them when adding the
        // view.
        return (TradeDialogOtpBinding)ViewDataBinding
                .inflateInternal(inflater, TradeResIds.LayoutRes.trade_dialog_otp, null, false, component);
    }

}
