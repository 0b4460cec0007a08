package unnamed;

/** What ItemSource extends: a source that names its media item. */
public interface Allocator {
    int getMediaItem();
}
