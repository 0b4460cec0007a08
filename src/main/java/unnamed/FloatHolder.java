package unnamed;

/**
 * Wraps a float in a mutable object (not thread-safe).
 */
public final class FloatHolder {

    /**
     * Public field. Direct reads and writes skip the accessors and need outside synchronization.
     */
    public float value = 0.0F;

    /**
     * Constructs a FloatHolder with the given value.
     */
    public FloatHolder(float value) {
        setValue(value);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public FloatHolder() {}
}
