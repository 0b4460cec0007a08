/*
 * Converts between byte arrays and encoded text using two encodings obtained from BaseEncoding, in
 * string and byte-array forms. Null input returns null.
 */
package unnamed;

import com.google.common.io.BaseEncoding;

/**
 * tool used to get the encode/decode value
 */
@Deprecated
public class BaseEncodingUtils {
    public static byte[] decodeBase64(String data) {
        if (data == null) {
            return null;
        }
        try {
            BaseEncoding base64 = BaseEncoding.d();
            return base64.g(data);
        } catch (IllegalArgumentException e) {
            // A second decode is tried only when the cause is a DecodingException. It uses the
            // second encoding on the trimmed input. Any other argument error is rethrown
            // unchanged.
            if (e.getCause() instanceof BaseEncoding.DecodingException) {
                BaseEncoding base64WebSafe = BaseEncoding.e();
                return base64WebSafe.g(data.trim());
            } else {
                throw e;
            }
        }
    }

    public static byte[] decodeBase64FromBytes(byte[] data) {
        // The byte forms convert through StringBytes and delegate to the string forms, so the same
        // decode fallback applies.
        return decodeBase64(StringBytes.fromBytes(data));
    }

    public static byte[] encodeBase64ToBytes(byte[] data) {
        return StringBytes.toBytes(encodeBase64(data));
    }

    public static String encodeBase64(byte[] data) {
        if (data == null) {
            return null;
        }
        return BaseEncoding.d().l(data);
    }

    public static byte[] encodeBase64UrlToBytes(byte[] data) {
        return StringBytes.toBytes(encodeBase64Url(data));
    }

    public static String encodeBase64Url(byte[] data) {
        if (data == null) {
            return null;
        }
        BaseEncoding base64 = BaseEncoding.e();
        return base64.w().l(data);
    }
}
