package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/** Titles of form fields. */
public final class TitleFormatter {
    private TitleFormatter() {
    }

    /** The title of a field that must be filled: the title followed by a red asterisk. */
    public static CharSequence required(String title, Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder(title).append(" *");
        builder.setSpan(new ForegroundColorSpan(Color.RED), builder.length() - 1, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
