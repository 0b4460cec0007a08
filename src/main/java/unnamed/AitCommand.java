/*
 * Immutable media3 metadata entry that pairs an int control code with a URL string; the
 * constructor stores both as given, and toString prints them as Ait(controlCode=…,url=…).
 */
package unnamed;

/**
 * AIT 条目，包含控制码和 URL。
 */
@Immutable
public final class AitCommand implements androidx.media3.common.Metadata.Entry {

    public static final int controlCodeOne = 1;
    public static final int controlCodeTwo = 2;

    public final int controlCode;
    public final String url;

    public AitCommand(final int controlCode, final String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public String toString() {
        return "Ait(controlCode=" + controlCode + ",url=" + url + ")";
    }

}
