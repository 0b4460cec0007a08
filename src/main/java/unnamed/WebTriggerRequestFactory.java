package unnamed;

import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;

import java.util.List;

/**
 * Helper class to create {@link WebTriggerRegistrationRequest.Builder} instances.
 */
public final class WebTriggerRequestFactory {

    /**
     * Create a new {@link WebTriggerRegistrationRequest.Builder}
     */
    static public WebTriggerRegistrationRequest.Builder newBuilder(List webTriggerParams, Uri destination) {
        // The raw-typed params list and the destination pass unchanged to the platform AdServices
        // builder.
        return new WebTriggerRegistrationRequest.Builder(webTriggerParams, destination);
    }
}
