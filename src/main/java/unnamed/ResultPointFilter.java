package unnamed;

import androidx.annotation.NonNull;

/**
 * Decides whether an {@link Event2} is accepted.
 */
public interface ResultPointFilter {

    /**
     * @param resultPoint the item to check
     * @return true if the provided item should be accepted
     */
    boolean accept(@NonNull Event2 resultPoint);
}
