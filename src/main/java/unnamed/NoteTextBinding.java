/*
 * Wraps one text block of a note's rich content. It exposes the block's content TextView, found
 * once under the inflated root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimeto.android.R;

/** View binding of item_inspired_detail_content_text_block: one block of a note's rich text. */
public final class NoteTextBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final TextView tvContent;

    private NoteTextBinding(@NonNull View rootView) {
        this.rootView = rootView;
        tvContent = rootView.findViewById(R.id.tv_content);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The parent and attach flag are passed straight to LayoutInflater. With a parent and attach
     * false, the block gets that parent's LayoutParams but is not added to it.
     */
    @NonNull
    public static NoteTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new NoteTextBinding(inflater.inflate(R.layout.item_inspired_detail_content_text_block, parent, attachToParent));
    }
}
