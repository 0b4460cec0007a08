/*
 * Transition that never runs. One stateless instance is shared for every type parameter through
 * unchecked casts, and the factory hands out that same instance.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

/**
 * A {@link DrawableTransition} that does nothing.
 */
public class NoOpTransition<R> implements DrawableTransition<R> {

  public static final NoOpTransition<?> NO_TRANSITION = new NoOpTransition<>();

  public static <R> DrawableTransition<R> getNoTransition() {
    return (DrawableTransition<R>) NO_TRANSITION;
  }

  public static <R> ResourceLoader<R> getNoTransitionFactory() {
    return (ResourceLoader<R>) NO_TRANSITION_FACTORY;
  }

  @Override
  public boolean shouldTransition(R current, DrawableTransition.TargetAdapter adapter) {
    // Always returns false, whatever the current resource or adapter.
    return false;
  }

  public static final ResourceLoader<?> NO_TRANSITION_FACTORY = new NoTransitionFactory<>();

  public static class NoTransitionFactory<R> implements ResourceLoader<R> {
    @Override
    public DrawableTransition<R> load(DataSource dataSource, boolean isFirstResource) {
      // Ignores both the data source and the first-resource flag.
      return (DrawableTransition<R>) NO_TRANSITION;
    }
  }
}
