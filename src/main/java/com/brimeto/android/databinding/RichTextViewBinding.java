/*
 * Holds the views of the rich-text message layout: inflate creates the layout and hands its root
 * to bind, which finds the three child views by id and keeps them with the root.
 */
package com.brimeto.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.brimeto.android.R;

/** View binding of layout item_rich_text_view: the views its users reach by field. */
public final class RichTextViewBinding implements ViewBinding {
    /**
     * The layout's root, which bind casts to FrameLayout; a root of any other type throws
     * ClassCastException.
     */
    @NonNull private final FrameLayout rootView;
    @NonNull public final FrameLayout richTextMsgContent;
    @NonNull public final View richTextMsgViewMoreShadow;
    @NonNull public final TextView richTextMsgViewMore;

    private RichTextViewBinding(FrameLayout rootView, FrameLayout richTextMsgContent, View richTextMsgViewMoreShadow, TextView richTextMsgViewMore) {
        this.rootView = rootView;
        this.richTextMsgContent = richTextMsgContent;
        this.richTextMsgViewMoreShadow = richTextMsgViewMoreShadow;
        this.richTextMsgViewMore = richTextMsgViewMore;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RichTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RichTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so that the root bind gets is this layout's own root and not
        // the parent; it is added by hand below when asked.
        View root = inflater.inflate(R.layout.item_rich_text_view, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RichTextViewBinding bind(@NonNull View rootView) {
        return new RichTextViewBinding((FrameLayout) rootView, rootView.findViewById(R.id.rich_text_msg_content), rootView.findViewById(R.id.rich_text_msg_view_more_shadow), rootView.findViewById(R.id.rich_text_msg_view_more));
    }
}
