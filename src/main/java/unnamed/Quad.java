/*
 * Holds four Bound values in a fixed order; create hands all four to AutoQuad, which implements
 * the getters.
 */
package unnamed;

@AutoValue
public abstract class Quad {
  public static Quad create(Bound first, Bound second, Bound third, Bound fourth) {
    return new AutoQuad(first, second, third, fourth);
  }

  public abstract Bound getFirst();

  public abstract Bound getSecond();

  public abstract Bound getThird();

  public abstract Bound getFourth();
}
