/*
 * Platform Fragment whose delegate API does nothing. setDelegate discards its argument and
 * getDelegate always returns null. getDelegateProvider returns a new provider on each call, and
 * that provider's set is always empty.
 */
package unnamed;

import android.app.Fragment;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

@Deprecated
public class LegacyDelegateFragment extends Fragment {

    @Deprecated
    public void setDelegate(@Nullable2 Delegate delegate) {
    }

    @Deprecated
    @Nullable2
    public Delegate getDelegate() {
        return null;
    }

    @Deprecated
    @NonNull
    public DelegateProvider getDelegateProvider() {
        return new DelegateProvider() {
            @Override
            @NonNull
            public Set<Delegate> getDelegates() {
                return Collections.emptySet();
            }
        };
    }
}
