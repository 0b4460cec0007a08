/*
 * Immutable pairing of a value with a double weight that nothing checks.
 */
package unnamed;

/**
 * 权重值模板
 */
public class WeightedValue<T> {
    // 值
    public final T value;
    // 权重
    public final double weight;

    public WeightedValue(T value, double weight) {
        this.value = value;
        this.weight = weight;
    }

    public T getValue() {
        return value;
    }

    public double getWeight() {
        return weight;
    }
}
