/*
 * Holds a non-null Throwable as a d3i.a value. Equality and hashing are based on that error alone.
 */
package unnamed;

public final class ErrorWrapper extends d3i.a {
    public final Throwable error;

    public ErrorWrapper(Throwable error) {
        // A null error is rejected: after fbd.a is called with the message, throw null raises a
        // NullPointerException.
        if (error == null) {
            fbd.a("Null error");
            throw null;
        }
        this.error = error;
    }

    @Override
    public Throwable a() {
        return error;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any d3i.a whose a() equals this error, not only ErrorWrapper instances.
        if (o instanceof d3i.a) {
            d3i.a that = (d3i.a) o;
            return error.equals(that.a());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hash is the error's hash XORed with a fixed constant.
        return error.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        return "ErrorWrapper{error=" + error + "}";
    }
}
