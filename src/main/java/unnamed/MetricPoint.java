/*
 * Immutable metric point pairing a Value with a yzi timestamp, both required non-null. Equality
 * and hashing combine the two, and any bne with equal c() and b() counts as equal.
 */
package unnamed;

import io.opencensus.metrics.export.Value;

public final class MetricPoint extends bne {
    public final Value value;
    public final yzi timestamp;

    public MetricPoint(Value value, yzi timestamp) {
        // Each null argument makes the constructor call fbd.a with a message and then throw a
        // NullPointerException through throw null.
        if (value == null) {
            fbd.a("Null value");
            throw null;
        }
        this.value = value;
        if (timestamp == null) {
            fbd.a("Null timestamp");
            throw null;
        }
        this.timestamp = timestamp;
    }

    /** The time at which this point's value was recorded. */
    @Override
    public yzi b() {
        return timestamp;
    }

    /** The value of this point. */
    @Override
    public Value c() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the bne accessors, so a different bne implementation with equal parts
        // is also equal.
        if (o instanceof bne) {
            bne that = (bne) o;
            if (value.equals(that.c()) && timestamp.equals(that.b())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is ((value hash XOR constant) times 1000003) XOR timestamp hash, so swapping
        // the two parts changes the result.
        int h = (value.hashCode() ^ 0xf4243) * 1000003;
        return timestamp.hashCode() ^ h;
    }

    @Override
    public String toString() {
        return "Point{value=" + value + ", timestamp=" + timestamp + "}";
    }
}
