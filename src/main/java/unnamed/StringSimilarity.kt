/*
 * Scores how closely word matches target after trimming and removing spaces. Blank input scores 0
 * and an exact match scores Int.MAX_VALUE as a float. When one string is a prefix of the other, or
 * for strings longer than one character a substring, ignoring case, the score is the length ratio
 * w/t.
 */
package unnamed

import android.text.TextUtils
import java.util.Locale

class StringSimilarity {
    fun similarity(word: String, target: String): Float {
        if (TextUtils.isEmpty(word.trim()) || TextUtils.isEmpty(target.trim())) {
            return 0.0f
        } else {
            var w = word.trim().replace(" ", "");
            var t = target.trim().replace(" ", "");
            if (w == t) {
                return Int.MAX_VALUE.toFloat();
            } else if (t.startsWith(w, ignoreCase = true) || w.startsWith(
                    t,
                    ignoreCase = true
                )
            ) {
                // The ratio can exceed 1 when the word is the longer string; for example, w =
                // applepie and t = apple give 8/5 = 1.6.
                return w.length.toFloat() / t.length;//如果存在前缀，直接算作出现度
            } else if (w.length > 1 && t.length > 1 && (t.contains(w, ignoreCase = true) || w.contains(t, ignoreCase = true))) {
                return w.length.toFloat() / t.length;
            } else {
                var wl = mutableListOf<Char>()
                wl.addAll(w.lowercase(Locale.US).toList())
                var tl = mutableListOf<Char>()
                tl.addAll(t.lowercase(Locale.US).toList())
                var wll = wl.size
                var tll = tl.size
                if (wll == 0 || tll == 0) {
                    return 0f;
                } else {
                    // tl keeps only the target characters that occur in the word, and the score is
                    // nonzero only if what remains equals wl in order; for example, w = ab and t =
                    // axb keep [a, b] and give 2/3.
                    tl.retainAll(wl)
                    if (tl.size == wll && tl == wl) {
                        return wll.toFloat() / tll;
                    } else {
                        return 0f;
                    }
                }
            }
        }
    }
}
