package unnamed;

import java.util.Map;

import javax.annotation.CheckForNull;

/**
 * A char escaper backed by an array of replacements indexed by character, with a range of safe characters that are
 * left unescaped.
 */
@ElementAnnotation
@ApiAnnotation
public abstract class ArrayBasedCharEscaper extends Escaper {

    public final char[][] replacements;
    public final int replacementsLength;
    public final char safeMin;
    public final char safeMax;

    /**
     * Creates a new Escaper with the specified safe range.
     *
     * @param replacementMap a map of characters to their escaped representations
     * @param safeMin        the lowest (numerically) unescaped character
     * @param safeMax        the highest (numerically) unescaped character
     */
    public ArrayBasedCharEscaper(Map<Character, String> replacementMap, char safeMin, char safeMax) {
        this(EscaperMap.create(replacementMap), safeMin, safeMax);
    }

    /**
     * Creates a new Escaper with the specified safe range.
     *
     * @param escaperMap the {@link EscaperMap} containing the replacements
     * @param safeMin    the lowest (numerically) unescaped character
     * @param safeMax    the highest (numerically) unescaped character
     */
    public ArrayBasedCharEscaper(EscaperMap escaperMap, char safeMin, char safeMax) {
        Assertions.checkNotNull(escaperMap);
        // The replacement table is indexed by char code. Chars at or past its length count as
        // unmapped.
        this.replacements = escaperMap.getReplacements();
        this.replacementsLength = replacements.length;
        if (safeMax < safeMin) {
            // If the safe range is empty, set the range limits to opposite extremes
            // to ensure that every character will be deemed unsafe by the fast path
            // below.
            safeMax = Character.MIN_VALUE;
            safeMin = Character.MAX_VALUE;
        }
        this.safeMin = safeMin;
        this.safeMax = safeMax;
    }

    @Override
    public final String escape(String s) {
        Assertions.checkNotNull(s);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // At the first char that has a replacement or lies outside the safe range, the rest of
            // the work goes to escapeSlow from that index.
            if (c < replacementsLength && replacements[c] != null || c > safeMax || c < safeMin) {
                return escapeSlow(s, i);
            }
        }
        // When nothing needs escaping, the same instance is returned.
        return s;
    }

    @CheckForNull
    @Override
    public final char[] escape(char c) {
        // A mapped replacement wins even for a char inside the safe range.
        if (c < replacementsLength) {
            final char[] chars = replacements[c];
            if (chars != null) {
                return chars;
            }
        }
        if (c >= safeMin && c <= safeMax) {
            // Null means the char is left as is.
            return null;
        } else {
            return escapeUnmapped(c);
        }
    }

    /**
     * Escapes the given character which is outside the 'safe' range as defined by the constructor arguments.
     *
     * @param c the character to escape
     * @return the replacement characters, or null for no (or default) escaping
     */
    @CheckForNull
    public abstract char[] escapeUnmapped(char c);

}
