package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;

/** Hints of form fields. */
public final class HintFormatter {
    private HintFormatter() {
    }

    /** The hint of a text box from the text the server suggests for it; empty when there is none. */
    public static SpannableStringBuilder build(Context context, String text) {
        return new SpannableStringBuilder(text == null ? "" : text);
    }
}
