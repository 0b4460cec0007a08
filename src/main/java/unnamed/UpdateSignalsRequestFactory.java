/*
 * Starts an UpdateSignalsRequest builder for the given update Uri, leaving further settings and
 * build() to the caller.
 */
package unnamed;

import android.adservices.signals.UpdateSignalsRequest;
import android.net.Uri;

public final class UpdateSignalsRequestFactory {
    public static UpdateSignalsRequest.Builder createBuilder(Uri updateUri) {
        return new UpdateSignalsRequest.Builder(updateUri);
    }
}
