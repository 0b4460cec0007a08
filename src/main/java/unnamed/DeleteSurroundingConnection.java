/*
 * Wraps a text view's input connection so that surrounding-text deletions from an input method go
 * first to EmojiCompat, which works on the view's current Editable. They reach the wrapped
 * connection only when EmojiCompat does not handle them.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * An input connection wrapper that lets {@link EmojiCompat} handle deletion of surrounding text
 * before falling back to the wrapped connection.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
@RequiresSdk(19)
public final class DeleteSurroundingConnection extends InputConnectionWrapper {

    public final TextView textView;


    public DeleteSurroundingConnection(@NonNull TextView textView, @NonNull InputConnection inputConnection, @NonNull EditorInfo editorInfo) {
        super(inputConnection, false);
        this.textView = textView;
        // Updates the caller's EditorInfo in place during construction.
        EmojiCompat.get().updateEditorInfo(editorInfo);
    }

    public final Editable getEditable() {
        return textView.getEditableText();
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // The check short-circuits: when EmojiCompat reports the deletion as handled, the wrapped
        // connection is never called. Passing false counts lengths in UTF-16 code units, while the
        // override below passes true for code points.
        return EmojiCompat.handleDeleteSurroundingText(this, getEditable(), beforeLength, afterLength, false /* isCodePoint */)
            || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        return EmojiCompat.handleDeleteSurroundingText(this, getEditable(), beforeLength, afterLength, true /* isCodePoint */)
            || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
