package unnamed;

/** Converts a domain name between its Unicode form and its ASCII (IDNA) form. */
public interface DomainConverter {
    String toAscii(String domain);

    String toUnicode(String asciiDomain);
}
