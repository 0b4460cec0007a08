/*
 * Creates a WebSourceRegistrationRequest builder from a raw list and a URI, passing both straight
 * to the platform builder's constructor.
 */
package unnamed;

import android.adservices.measurement.WebSourceRegistrationRequest;
import android.net.Uri;

import java.util.List;

/** Creates {@link WebSourceRegistrationRequest.Builder} objects. */
public final class WebSourceRequestFactory {
    public static WebSourceRegistrationRequest.Builder newBuilder(List list, Uri uri) {
        return new WebSourceRegistrationRequest.Builder(list, uri);
    }
}
