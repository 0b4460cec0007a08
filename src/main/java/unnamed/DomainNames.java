/*
 * Routes domain-name conversion to and from ASCII through one static DomainConverter, a
 * PunycodeConverter by default, replaceable process-wide.
 */
package unnamed;

public class DomainNames {
    public static DomainConverter converter = new PunycodeConverter();

    public static void setConverter(DomainConverter theConverter) {
        // Null is refused via IllegalArgs.throwIllegal, leaving the current converter in place.
        if (theConverter != null) {
            converter = theConverter;
        } else {
            IllegalArgs.throwIllegal();
        }
    }

    public static String toAscii(String domain) {
        return converter.toAscii(domain);
    }

    public static String toUnicode(String asciiDomain) {
        return converter.toUnicode(asciiDomain);
    }
}
