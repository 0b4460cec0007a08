package unnamed;

import androidx.annotation.RestrictTo;

/**
 * Footer that can be told whether more data can be loaded.
 */
public interface LoadMoreFooter extends Marker {

    /**
     * Sets whether there is no more data to load.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
