package unnamed;

/**
 * A code read by the scanner view: its text and the format it was read in.
 */
public class ScanResult {

    private final String content;
    private final Format format;

    public ScanResult(String content, Format format) {
        this.content = content;
        this.format = format;
    }

    public String getContent() {
        return content;
    }

    public Format getFormat() {
        return format;
    }

    /** The barcode format, by name (QR_CODE, EAN_13, ...). */
    public static class Format {
        private final String name;

        public Format(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
