/*
 * Data-binding class for the conversation_fragment layout. It holds the conversation list, empty
 * view, image, refresh header, refresh layout and text view as final fields. bind wraps an
 * existing view, and inflate builds a new one from the layout. The short overloads supply
 * DataBindingUtil's default component and forward to the deprecated component-taking overloads.
 * Those overloads pass the layout id to ViewDataBinding and cast what comes back.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fd.mod.customservice.AppResources;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.RefreshHeaderView;
import com.brimeto.android.view.RefreshLayout;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListLayout;

public abstract class ConversationFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConversationListLayout conversationList;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RefreshHeaderView refreshHeader;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final TextView textView;

    /**
     * Takes views the concrete subclass has already found; the superclass receives the local field
     * count it tracks for observable changes.
     */
    public ConversationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ConversationListLayout conversationList, EmptyView emptyView, ImageView imageView,
                                          RefreshHeaderView refreshHeader, RefreshLayout refreshLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conversationList = conversationList;
        this.emptyView = emptyView;
        this.imageView = imageView;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
        this.textView = textView;
    }

    public static ConversationFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConversationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view whose layout maps to this binding type; otherwise the cast to this
        // class fails.
        return (ConversationFragmentBinding) ViewDataBinding.bind(component, view, AppResources.layout.conversation_fragment);
    }

    @NonNull
    public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so that callers need not pass one; attachToRoot decides
        // whether root becomes the parent or only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All the other inflate overloads end here or in the overload below, which use the same
        // conversation_fragment layout id.
        return (ConversationFragmentBinding) ViewDataBinding.inflateInternal(inflater, AppResources.layout.conversation_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the returned view is not attached to any parent.
        return (ConversationFragmentBinding) ViewDataBinding.inflateInternal(inflater, AppResources.layout.conversation_fragment, null, false, component);
    }
}
