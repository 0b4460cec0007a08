/*
 * Creates PrimaryProvider and SecondaryProvider instances from the Context given at construction.
 * Each call builds a new instance, and the public context field can be replaced between calls.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory implements ProviderPair<PrimaryProvider, SecondaryProvider> {
    public Context context;

    public ProviderFactory(Context context) {
        this.context = context;
    }

    @Override
    public PrimaryProvider createPrimary() {
        return new PrimaryProvider(context);
    }

    @Override
    public SecondaryProvider createSecondary() {
        return new SecondaryProvider(context);
    }
}
