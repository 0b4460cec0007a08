/*
 * Checks availability by passing the api name and version to its base class and, when asked,
 * starting the holder's delegate with the given activity and bundle and returning the task that
 * call produces.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;

public final class ApiAvailabilityChecker extends AvailabilityChecker {
    public final ApiHolder apiHolder;

    public ApiAvailabilityChecker(
            final ApiHolder apiHolder,
            final String apiName,
            final long apiVersion
    ) {
        super(apiName, apiVersion);
        this.apiHolder = apiHolder;
    }

    @Override
    public final Task checkAvailability(
            final Activity activity, final Bundle bundle
    ) {
        return apiHolder.delegate.start(activity, bundle);
    }
}
