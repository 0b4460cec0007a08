/*
 * Gives callers a new, empty builder for a request to leave a custom audience.
 */
package unnamed;

import android.adservices.customaudience.LeaveCustomAudienceRequest;

public final class AdServicesRequests {

    public static LeaveCustomAudienceRequest.Builder newLeaveRequestBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }
}
