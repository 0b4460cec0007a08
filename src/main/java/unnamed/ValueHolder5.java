/*
 * Wraps one AnimatableFloatValue, fixed at construction and exposed by getValue.
 */
package unnamed;

public class ValueHolder5 {
  public final AnimatableFloatValue value;

  public ValueHolder5(final AnimatableFloatValue value) {
    this.value = value;
  }

  public AnimatableFloatValue getValue() {
    return value;
  }
}
