package unnamed;

import java.util.List;

/**
 * Stores all {@linkplain ContainerItem container items} in the motion photo.
 */
public final class MotionPhotoMetadata {
    /** Presentation time of the photo. */
    public final long photoPresentationTimeUs;
    /** Ordered list of files in the motion photo. */
    public final List<ContainerItem> containerItems;

    public MotionPhotoMetadata(long photoPresentationTimeUs, List<ContainerItem> containerItems) {
        this.photoPresentationTimeUs = photoPresentationTimeUs;
        this.containerItems = containerItems;
    }

    /**
     * Returns a {@link VideoSegment} representing the MP4 video embedded in the motion photo.
     *
     * @param fileEndPositionExcluded The end of the motion photo byte array, exclusive.
     * @return A {@link VideoSegment} if the motion photo includes an embedded video, or {@code null}
     *     otherwise.
     */
    @Nullable2
    public VideoSegment computeVideoSegment(long fileEndPositionExcluded) {
        // A single item cannot hold both a photo and a video, so fewer than two items means there
        // is no video.
        if (containerItems.size() < 2) {
            return null;
        }

        // Compute video byte segment.
        int i = containerItems.size() - 1;
        // Items are laid out backwards from the end of the file, and each item ends where the next
        // one starts. Example: end 1000, items [photo with padding 10, video of length 300] give a
        // video at 700..1000 and a photo at 0..690.
        long previousPosition = fileEndPositionExcluded;
        long videoLength = -1;
        long videoStartPosition = -1;
        long photoStartPosition = -1;
        long photoEndPositionExcluded = -1;
        while (i >= 0) {
            ContainerItem item = containerItems.get(i);
            boolean isVideo = item.mimeType.equals("video/mp4") || item.mimeType.equals("video/quicktime");
            long startPosition;
            // The first item always starts at 0. Its own length is not read; its end is whatever
            // remains once its padding is removed.
            if (i == 0) {
                // The first item's trailing padding is not part of it.
                previousPosition -= item.padding;
                startPosition = 0;
            } else {
                startPosition = previousPosition - item.length;
            }
            long endPosition = previousPosition;
            // A zero-length video item is skipped. With several video items the lowest-index one
            // wins, because the loop runs from last to first.
            if (isVideo && startPosition != endPosition) {
                videoStartPosition = startPosition;
                videoLength = endPosition - startPosition;
            }
            if (i == 0) {
                photoStartPosition = startPosition;
                photoEndPositionExcluded = endPosition;
            }
            previousPosition = startPosition;
            i--;
        }
        // Any value left at -1 means no non-empty video item was found.
        if (videoStartPosition == -1
                || videoLength == -1
                || photoStartPosition == -1
                || photoEndPositionExcluded == -1) {
            return null;
        }
        return new VideoSegment(
                photoStartPosition,
                photoEndPositionExcluded,
                photoPresentationTimeUs,
                videoStartPosition,
                videoLength);
    }

    /** Represents a file item in a motion photo container. */
    public static final class ContainerItem {
        /** The MIME type of the file. */
        public final String mimeType;
        /** Label of the file. */
        public final String label;
        /** Length of the file. */
        public final long length;
        /** Padding after the file. */
        public final long padding;

        public ContainerItem(String mimeType, String label, long length, long padding) {
            this.mimeType = mimeType;
            this.label = label;
            this.length = length;
            this.padding = padding;
        }
    }
}
