package unnamed;

import java.net.IDN;

/** The IDNA conversion of domain names (punycode labels), through java.net.IDN. */
public class PunycodeConverter implements DomainConverter {
    @Override
    public String toAscii(String domain) {
        return IDN.toASCII(domain, IDN.ALLOW_UNASSIGNED);
    }

    @Override
    public String toUnicode(String asciiDomain) {
        return IDN.toUnicode(asciiDomain, IDN.ALLOW_UNASSIGNED);
    }
}
