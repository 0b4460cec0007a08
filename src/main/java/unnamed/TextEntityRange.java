/*
 * Turns hashtag, mention, symbol and URL entities into one shape: a start and end offset, the text
 * as shown, a plain form and a link target.
 */
package unnamed;

import com.twitter.sdk.android.core.models.HashtagEntity;
import com.twitter.sdk.android.core.models.MentionEntity;
import com.twitter.sdk.android.core.models.SymbolEntity;
import com.twitter.sdk.android.core.models.UrlEntity;

public class TextEntityRange {

    /**
     * The offsets are not final, so a range can be shifted after creation.
     */
    public int start;
    public int end;
    public final String rawText;
    public final String plainText;

    /**
     * Filled from the linkUrl constructor argument.
     */
    public final String linkText;

    public TextEntityRange(int start, int end, String rawText, String plainText, String linkUrl) {
        this.start = start;
        this.end = end;
        this.rawText = rawText;
        this.plainText = plainText;
        this.linkText = linkUrl;
    }

    public static TextEntityRange fromHashtag (HashtagEntity entity) {
        final String escapedHashtag = TextEscaper.forHashtag(entity.text);
        // For a hashtag with the text news, rawText becomes #news, while plainText and linkText
        // both get the same escaped value from TextEscaper.forHashtag.
        return new TextEntityRange(entity.getStart(), entity.getEnd(),"#" + entity.text, escapedHashtag, escapedHashtag);
    }

    public static TextEntityRange fromMention (MentionEntity entity) {
        final String escapedMention = TextEscaper.forScreenName(entity.screenName);
        return new TextEntityRange(entity.getStart(), entity.getEnd(),"@" + entity.screenName, escapedMention, escapedMention);
    }

    public static TextEntityRange fromSymbol (SymbolEntity entity) {
        final String escapedSymbol = TextEscaper.forSymbol(entity.text);
        return new TextEntityRange(entity.getStart(), entity.getEnd(),"$" + entity.text, escapedSymbol, escapedSymbol);
    }

    public static TextEntityRange fromUrl (UrlEntity entity) {
        // Unlike the other factories, this one gives three different texts: displayUrl as rawText,
        // url as plainText and expandedUrl as linkText.
        return new TextEntityRange(entity.getStart(), entity.getEnd(),
                entity.displayUrl, entity.url, entity.expandedUrl);
    }
}
