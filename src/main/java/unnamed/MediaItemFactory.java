/*
 * Declares one method that builds a media item from a request, or returns null.
 */
package unnamed;

@Immutable3
public interface MediaItemFactory {

    @Nullable
    androidx.media3.common.i createMediaItem(MediaItemRequest request);
}
