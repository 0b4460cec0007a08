/*
 * Holds an optional PrivacyRequestContext as its only state. Equality and hashing depend on that
 * value alone, and a Builder creates instances from it.
 */
package unnamed;

public final class ExternalPrivacyContext extends PrivacyContext {
    public final PrivacyRequestContext prequest;

    public ExternalPrivacyContext(@Nullable PrivacyRequestContext prequest) {
        this.prequest = prequest;
    }

    @Override
    @Nullable
    public PrivacyRequestContext getPrequest() {
        return prequest;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any PrivacyContext through getPrequest, so an instance of another
        // subclass with an equal prequest also counts as equal.
        if (o instanceof PrivacyContext) {
            PrivacyContext that = (PrivacyContext) o;
            PrivacyRequestContext prequest = this.prequest;
            if (prequest == null) {
                return that.getPrequest() == null;
            }
            return prequest.equals(that.getPrequest());
        }
        return false;
    }

    @Override
    public int hashCode() {
        PrivacyRequestContext prequest = this.prequest;
        // A null prequest hashes to 0 ^ 0xf4243, which is 0xf4243.
        return (prequest == null ? 0 : prequest.hashCode()) ^ 0xf4243;
    }

    @Override
    public String toString() {
        return "ExternalPrivacyContext{prequest=" + prequest + "}";
    }

    public static final class Builder extends PrivacyContext.Builder {
        public PrivacyRequestContext prequest;

        @Override
        public PrivacyContext build() {
            // Passes whatever setPrequest last stored, or null if it was never called.
            return new ExternalPrivacyContext(prequest);
        }

        @Override
        public PrivacyContext.Builder setPrequest(@Nullable PrivacyRequestContext prequest) {
            this.prequest = prequest;
            return this;
        }
    }
}
