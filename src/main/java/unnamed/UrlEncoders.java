/*
 * Static percent-encoders built from the character sets passed to PercentCharEncoder. The path set
 * is the sub-delims string plus '+', and the query set adds '/' and '?' to that. Only the
 * unreserved encoder receives true as its second argument.
 */
package unnamed;

@PortableApi @ApiAnnotation
public final class UrlEncoders {

  public static final String UNRESERVED_CHARS = "-_.*";
  public static final String SUB_DELIMS_AND_SCHEME = "-._~!$'()*,;&=@:";

  public static final CharEncoder UNRESERVED_ENCODER =
      new PercentCharEncoder("-_.*", true);
  public static final CharEncoder PATH_ENCODER =
      new PercentCharEncoder(SUB_DELIMS_AND_SCHEME + '+', false);
  public static final CharEncoder QUERY_ENCODER =
      new PercentCharEncoder(SUB_DELIMS_AND_SCHEME + '+' + '/' + '?', false);

  public static CharEncoder getUnreservedEncoder() {
    return UNRESERVED_ENCODER;
  }

  public static CharEncoder getQueryEncoder() {
    return QUERY_ENCODER;
  }

  public static CharEncoder getPathEncoder() {
    return PATH_ENCODER;
  }
}
