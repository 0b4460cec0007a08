package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.ApiException;

/**
 * Convert bundle to GMS specific exception {@link ApiException}.
 */
public interface BundleExceptionFactory {

    /**
     * Convert bundle to GMS specific exception.
     *
     * @param bundle the bundle to convert.
     * @return exception {@link ApiException} of the bundle, or null.
     */
    @Nullable
    ApiException create(Bundle bundle);
}
