/*
 * Writes LocalMedia entities into an ObjectBox store through a native cursor that belongs to a
 * transaction. put reads each field from the entity and sends them in a fixed series of collect
 * calls, opened by PUT_FLAG_FIRST and closed by PUT_FLAG_COMPLETE. The final call returns the
 * stored key, which is written back into the entity. Property ids and the id getter all come from
 * LocalMedia_, so the two classes must agree on the schema. CursorFactory is how LocalMedia_ hands
 * out new cursors.
 */
package com.fd.mod.media.mediapicker.lib.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import unnamed.Inject2;

public final class LocalMediaCursor extends Cursor<LocalMedia> {
    /**
     * Shared with LocalMedia_. It reads boxId, not the separate id field, so getId returns the
     * store key.
     */
    public static final LocalMedia_.LocalMediaIdGetter ID_GETTER = LocalMedia_.__ID_GETTER;

    /**
     * Each constant is the third constructor argument of the matching Property in LocalMedia_, not
     * its ordinal. For example __ID_displayName is 4 and __ID_isLivePhoto is 31.
     */
    public static final int __ID_id = LocalMedia_.id.id;
    public static final int __ID_bucketId = LocalMedia_.bucketId.id;
    public static final int __ID_displayName = LocalMedia_.displayName.id;
    public static final int __ID_bucketDisplayName = LocalMedia_.bucketDisplayName.id;
    public static final int __ID_path = LocalMedia_.path.id;
    public static final int __ID_absolutePath = LocalMedia_.absolutePath.id;
    public static final int __ID_mimeType = LocalMedia_.mimeType.id;
    public static final int __ID_width = LocalMedia_.width.id;
    public static final int __ID_height = LocalMedia_.height.id;
    public static final int __ID_cropPath = LocalMedia_.cropPath.id;
    public static final int __ID_editorPath = LocalMedia_.editorPath.id;
    public static final int __ID_cropWidth = LocalMedia_.cropWidth.id;
    public static final int __ID_cropHeight = LocalMedia_.cropHeight.id;
    public static final int __ID_cropOffsetX = LocalMedia_.cropOffsetX.id;
    public static final int __ID_cropOffsetY = LocalMedia_.cropOffsetY.id;
    public static final int __ID_cropAspectRatio = LocalMedia_.cropAspectRatio.id;
    public static final int __ID_duration = LocalMedia_.duration.id;
    public static final int __ID_size = LocalMedia_.size.id;
    public static final int __ID_dateAdded = LocalMedia_.dateAdded.id;
    public static final int __ID_orientation = LocalMedia_.orientation.id;
    public static final int __ID_editorData = LocalMedia_.editorData.id;
    public static final int __ID_sandboxPath = LocalMedia_.sandboxPath.id;
    public static final int __ID_originalPath = LocalMedia_.originalPath.id;
    public static final int __ID_compressPath = LocalMedia_.compressPath.id;
    public static final int __ID_watermarkPath = LocalMedia_.watermarkPath.id;
    public static final int __ID_customizeExtra = LocalMedia_.customizeExtra.id;
    public static final int __ID_videoThumbnailPath = LocalMedia_.videoThumbnailPath.id;
    public static final int __ID_isEnabledMask = LocalMedia_.isEnabledMask.id;
    public static final int __ID_isLivePhoto = LocalMedia_.isLivePhoto.id;
    public static final int __ID_compressed = LocalMedia_.compressed.id;

    public LocalMediaCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LocalMedia_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LocalMedia entity) {
        // Gives 0 for an entity whose boxId has not been set yet.
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(LocalMedia entity) {
        String displayName = entity.getDisplayName();
        // A null string gets property id 0, and the collect call skips a slot whose id is 0, so
        // the field is left out rather than written as a value. Example: displayName "a.jpg" with
        // a null bucketDisplayName gives __id3 = 4 and __id4 = 0, and only displayName is sent in
        // the next call.
        int __id3 = displayName != null ? __ID_displayName : 0;
        String bucketDisplayName = entity.getBucketDisplayName();
        int __id4 = bucketDisplayName != null ? __ID_bucketDisplayName : 0;
        String path = entity.getPath();
        int __id5 = path != null ? __ID_path : 0;
        String absolutePath = entity.getAbsolutePath();
        int __id6 = absolutePath != null ? __ID_absolutePath : 0;

        // The first call must carry PUT_FLAG_FIRST and the last must carry PUT_FLAG_COMPLETE. The
        // calls in between pass 0. Moving or dropping a flagged call would break the sequence the
        // native put expects.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id3, displayName, __id4, bucketDisplayName, __id5, path, __id6, absolutePath);

        String mimeType = entity.getMimeType();
        int __id7 = mimeType != null ? __ID_mimeType : 0;
        String cropPath = entity.getCropPath();
        int __id8 = cropPath != null ? __ID_cropPath : 0;
        String editorPath = entity.getEditorPath();
        int __id9 = editorPath != null ? __ID_editorPath : 0;
        String editorData = entity.getEditorData();
        int __id20 = editorData != null ? __ID_editorData : 0;

        // The second group of four optional strings, sent the same way as the first.
        collect400000(cursor, 0, 0,
                __id7, mimeType, __id8, cropPath, __id9, editorPath, __id20, editorData);

        String sandboxPath = entity.getSandboxPath();
        int __id21 = sandboxPath != null ? __ID_sandboxPath : 0;
        String originalPath = entity.getOriginalPath();
        int __id22 = originalPath != null ? __ID_originalPath : 0;
        String compressPath = entity.getCompressPath();
        int __id23 = compressPath != null ? __ID_compressPath : 0;
        String watermarkPath = entity.getWatermarkPath();
        int __id24 = watermarkPath != null ? __ID_watermarkPath : 0;

        collect400000(cursor, 0, 0,
                __id21, sandboxPath, __id22, originalPath, __id23, compressPath, __id24, watermarkPath);

        String customizeExtra = entity.getCustomizeExtra();
        int __id25 = customizeExtra != null ? __ID_customizeExtra : 0;
        String videoThumbnailPath = entity.getVideoThumbnailPath();
        int __id26 = videoThumbnailPath != null ? __ID_videoThumbnailPath : 0;
        // The argument groups follow a fixed layout of slots. Here two strings fill the string
        // slots, and the two unused string slots get id 0 and null. Then come three longs (id,
        // bucketId, duration), three ints (width, height, cropWidth), the float cropAspectRatio,
        // and an empty final pair.
        collect313311(cursor, 0, 0,
                __id25, customizeExtra, __id26, videoThumbnailPath, 0, null, 0, null,
                __ID_id, entity.getId(), __ID_bucketId, entity.getBucketId(), __ID_duration, entity.getDuration(), __ID_width, entity.getWidth(), __ID_height, entity.getHeight(), __ID_cropWidth, entity.getCropWidth(), __ID_cropAspectRatio, entity.getCropAspectRatio(), 0, 0);
        // The string slots are left empty here. This call carries the second set of numbers: size,
        // dateAdded, the crop height and offsets, and orientation.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_size, entity.getSize(), __ID_dateAdded, entity.getDateAdded(), __ID_cropHeight, entity.getCropHeight(), __ID_cropOffsetX, entity.getCropOffsetX(), __ID_cropOffsetY, entity.getCropOffsetY(), __ID_orientation, entity.getOrientation(), 0, 0, 0, 0);
        // The key comes from getBoxId. ObjectBox treats a key of 0 as a new object and gives it a
        // fresh id. Booleans are sent as 1 or 0 because these slots hold numbers.
        long __insertedId = collect004000(cursor, entity.getBoxId(), PUT_FLAG_COMPLETE,
                __ID_isEnabledMask, entity.isEnabledMask() ? 1 : 0,
                __ID_isLivePhoto, entity.isLivePhoto() ? 1 : 0,
                __ID_compressed, entity.getCompressed() ? 1 : 0,
                0, 0);
        // Storing the returned key makes a later put of the same object update its row instead of
        // adding a new one.
        entity.setBoxId(__insertedId);
        return __insertedId;
    }

    @Inject2
    public static final class CursorFactory implements unnamed.CursorFactory<LocalMedia> {
        @Override
        public Cursor<LocalMedia> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LocalMediaCursor(tx, cursor, boxStore);
        }
    }
}
