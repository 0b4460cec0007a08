/*
 * Abstract reader yielding six optional text values from a Q and an int type code from a possibly
 * null P; subclasses supply all behavior.
 */
package unnamed;

import javax.annotation.Nullable;

public abstract class ValueReader<Q, P> {

    // Text getters
    @Nullable
    public abstract String getPrimaryText(Q type);
    @Nullable
    public abstract String getSecondaryText(Q type);
    @Nullable
    public abstract String getTertiaryText(Q type);
    @Nullable
    public abstract String getDescription(Q type);
    @Nullable
    public abstract String getHint(Q type);
    @Nullable
    public abstract String getFooter(Q type);

    // Type getter
    public abstract int getTypeCode(@Nullable P crt);

}
