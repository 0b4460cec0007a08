package unnamed;

import javax.annotation.CheckForNull;

/**
 * A predicate that evaluates to a boolean for an input reference.
 */
@ApiAnnotation
@ErrorProneAnnotation
public interface ValuePredicate<T> {

    /**
     * The input may be null, and the result is a plain boolean.
     */
    boolean apply(@Nullable3 T from);


    @Override
    boolean equals(@CheckForNull Object object);
}
