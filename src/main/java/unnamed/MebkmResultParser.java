/*
 * Turns scanned text beginning with MEBKM: into a link holding the URL field and an optional
 * title; any other text yields null.
 */
package unnamed;

/**
 * Handles URIs which are prefixed with MEBKM
 */
public final class MebkmResultParser extends ResultParser {

    @Override
    public ParsedLink parse(Result3 result) {
        String rawText = result.getText();
        if (!rawText.startsWith("MEBKM:")) {
            return null;
        }
        String title = matchSinglePrefixedField("TITLE:", rawText, true);
        String[] rawUri = ResultParser.matchPrefixedField("URL:", rawText, true);
        // Only the first URL: value is used, and a missing or invalid URI returns null instead of
        // a link.
        if (rawUri == null) {
            return null;
        }
        String uri = rawUri[0];
        if (!UrlValidator.isValidUri(uri)) {
            return null;
        }
        return new ParsedLink(uri, title);
    }

}
