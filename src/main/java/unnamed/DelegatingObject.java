package unnamed;

/** Abstract {@link Object} that has a visible delegate. */
@CompatibleApi
@ApiAnnotation
public abstract class DelegatingObject extends Object{

  @Override
  public String toString() {
    // The delegate must be non-null, or toString throws.
    return delegate().toString();
  }

  public abstract Object delegate();
}
