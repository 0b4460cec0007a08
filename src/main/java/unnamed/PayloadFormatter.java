package unnamed;

/** One of AldabexApiClient's body formatters: the signed payload. */
public class PayloadFormatter {
}
