package unnamed;

/**
 * HTTP request method names.
 */
public final class HttpMethod {

    /**
     * Protocol method CONNECT
     */
    public static final String methodConnect = "CONNECT";

    /**
     * Protocol method DELETE
     */
    public static final String methodDelete = "DELETE";

    /**
     * Protocol method GET
     */
    public static final String methodGet = "GET";

    /**
     * Protocol method HEAD
     */
    public static final String methodHead = "HEAD";

    /**
     * Protocol method OPTIONS
     */
    public static final String methodOptions = "OPTIONS";

    /**
     * Protocol method POST
     */
    public static final String methodPost = "POST";

    /**
     * Protocol method PATCH
     */
    public static final String methodPatch = "PATCH";

    /**
     * Protocol method PUT
     */
    public static final String methodPut = "PUT";

    /**
     * Protocol method TRACE
     */
    public static final String methodTrace = "TRACE";
}
