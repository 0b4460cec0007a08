/*
 * Invalidates the host view only when content is set and bounds are non-empty; shouldInvalidate
 * always returns true, so those two checks decide.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public class SafeRedrawHelper extends InvalidatingBase {

    @Override
    public void invalidateIfNeeded(@NonNull View host) {
        if (content != null && !bounds.isEmpty()) {
            if (shouldInvalidate()) {
                host.invalidate();
            }
        }
    }

    @Override
    public boolean shouldInvalidate() {
        return true;
    }
}
