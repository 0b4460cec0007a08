/*
 * Holds the ObjectBox metadata for the LocalMedia entity: its names, entity id, one Property per
 * stored field, the key property, the id getter and the cursor factory. LocalMediaCursor reads the
 * property ids and the id getter from here when writing. Queries and the store reach the fields
 * through the static Property objects and through __ALL_PROPERTIES. Static fields are initialized
 * in the order they are written, and several fields depend on fields declared above them.
 */
package com.fd.mod.media.mediapicker.lib.entity;

import io.objectbox.EntityInfo;

import unnamed.CursorFactory;
import unnamed.IdExtractor;
import unnamed.Inject2;

/**
 * Properties for entity "LocalMedia".
 */
public final class LocalMedia_ implements EntityInfo<LocalMedia> {

    public static final String __DB_NAME = "LocalMedia";

    /**
     * Returned by getEntityId. It must match the entity id recorded in the store's model for this
     * class.
     */
    public static final int __ENTITY_ID = 15;
    public static final String __ENTITY_NAME = "LocalMedia";

    public static final Class<LocalMedia> __ENTITY_CLASS = LocalMedia.class;

    /**
     * Built once and shared. Every cursor the store opens for LocalMedia is created by this
     * factory.
     */
    public static final CursorFactory<LocalMedia> __CURSOR_FACTORY = new LocalMediaCursor.CursorFactory();

    @Inject2
    static final LocalMediaIdGetter __ID_GETTER = new LocalMediaIdGetter();

    /**
     * Must stay above the Property fields. Each Property is given __INSTANCE when it is built, and
     * if this field came after them it would still be null at that point.
     */
    public final static LocalMedia_ __INSTANCE = new LocalMedia_();

    /**
     * The arguments are the owning entity, the ordinal position, the property id, the Java type,
     * the field name, and for this field the id flag with its database name. The true flag makes
     * boxId the key column, which is separate from the plain long id field below.
     */
    public static final io.objectbox.Property<LocalMedia> boxId = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "boxId", true, "boxId");

    /**
     * Stored as an ordinary long with property id 2. put writes it like any other value, and it is
     * never used as the key.
     */
    public static final io.objectbox.Property<LocalMedia> id = new io.objectbox.Property<>(__INSTANCE, 1, 2, long.class, "id");

    public static final io.objectbox.Property<LocalMedia> bucketId = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "bucketId");

    public static final io.objectbox.Property<LocalMedia> displayName = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "displayName");

    public static final io.objectbox.Property<LocalMedia> bucketDisplayName = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "bucketDisplayName");

    public static final io.objectbox.Property<LocalMedia> path = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "path");

    public static final io.objectbox.Property<LocalMedia> absolutePath = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "absolutePath");

    public static final io.objectbox.Property<LocalMedia> mimeType = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "mimeType");

    public static final io.objectbox.Property<LocalMedia> width = new io.objectbox.Property<>(__INSTANCE, 8, 9, int.class, "width");

    public static final io.objectbox.Property<LocalMedia> height = new io.objectbox.Property<>(__INSTANCE, 9, 10, int.class, "height");

    public static final io.objectbox.Property<LocalMedia> cropPath = new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "cropPath");

    public static final io.objectbox.Property<LocalMedia> editorPath = new io.objectbox.Property<>(__INSTANCE, 11, 12, String.class, "editorPath");

    public static final io.objectbox.Property<LocalMedia> cropWidth = new io.objectbox.Property<>(__INSTANCE, 12, 13, int.class, "cropWidth");

    public static final io.objectbox.Property<LocalMedia> cropHeight = new io.objectbox.Property<>(__INSTANCE, 13, 14, int.class, "cropHeight");

    public static final io.objectbox.Property<LocalMedia> cropOffsetX = new io.objectbox.Property<>(__INSTANCE, 14, 15, int.class, "cropOffsetX");

    public static final io.objectbox.Property<LocalMedia> cropOffsetY = new io.objectbox.Property<>(__INSTANCE, 15, 16, int.class, "cropOffsetY");

    public static final io.objectbox.Property<LocalMedia> cropAspectRatio = new io.objectbox.Property<>(__INSTANCE, 16, 17, float.class, "cropAspectRatio");

    public static final io.objectbox.Property<LocalMedia> duration = new io.objectbox.Property<>(__INSTANCE, 17, 18, long.class, "duration");

    public static final io.objectbox.Property<LocalMedia> size = new io.objectbox.Property<>(__INSTANCE, 18, 19, long.class, "size");

    public static final io.objectbox.Property<LocalMedia> dateAdded = new io.objectbox.Property<>(__INSTANCE, 19, 20, long.class, "dateAdded");

    public static final io.objectbox.Property<LocalMedia> orientation = new io.objectbox.Property<>(__INSTANCE, 20, 21, int.class, "orientation");

    public static final io.objectbox.Property<LocalMedia> editorData = new io.objectbox.Property<>(__INSTANCE, 21, 22, String.class, "editorData");

    public static final io.objectbox.Property<LocalMedia> sandboxPath = new io.objectbox.Property<>(__INSTANCE, 22, 23, String.class, "sandboxPath");

    public static final io.objectbox.Property<LocalMedia> originalPath = new io.objectbox.Property<>(__INSTANCE, 23, 24, String.class, "originalPath");

    public static final io.objectbox.Property<LocalMedia> compressPath = new io.objectbox.Property<>(__INSTANCE, 24, 25, String.class, "compressPath");

    public static final io.objectbox.Property<LocalMedia> watermarkPath = new io.objectbox.Property<>(__INSTANCE, 25, 26, String.class, "watermarkPath");

    public static final io.objectbox.Property<LocalMedia> customizeExtra = new io.objectbox.Property<>(__INSTANCE, 26, 27, String.class, "customizeExtra");

    public static final io.objectbox.Property<LocalMedia> videoThumbnailPath = new io.objectbox.Property<>(__INSTANCE, 27, 28, String.class, "videoThumbnailPath");

    public static final io.objectbox.Property<LocalMedia> isEnabledMask = new io.objectbox.Property<>(__INSTANCE, 28, 29, boolean.class, "isEnabledMask");

    /**
     * Ordinals run 0 to 30 in declaration order, and ids are ordinal plus one up to isEnabledMask.
     * isLivePhoto has id 31 and compressed has id 30, so code that looks up a field must use
     * Property.id and not ordinal plus one.
     */
    public static final io.objectbox.Property<LocalMedia> isLivePhoto = new io.objectbox.Property<>(__INSTANCE, 29, 31, boolean.class, "isLivePhoto");

    public static final io.objectbox.Property<LocalMedia> compressed = new io.objectbox.Property<>(__INSTANCE, 30, 30, boolean.class, "compressed");

    /**
     * The array order matches the ordinals, so the property at index n is the one with ordinal n.
     * It holds 31 entries.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<LocalMedia>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            boxId,
            id,
            bucketId,
            displayName,
            bucketDisplayName,
            path,
            absolutePath,
            mimeType,
            width,
            height,
            cropPath,
            editorPath,
            cropWidth,
            cropHeight,
            cropOffsetX,
            cropOffsetY,
            cropAspectRatio,
            duration,
            size,
            dateAdded,
            orientation,
            editorData,
            sandboxPath,
            originalPath,
            compressPath,
            watermarkPath,
            customizeExtra,
            videoThumbnailPath,
            isEnabledMask,
            isLivePhoto,
            compressed
    };

    /**
     * The same object as boxId, so getIdProperty and the flagged key column always agree.
     */
    public static final io.objectbox.Property<LocalMedia> __ID_PROPERTY = boxId;

    @Override
    public io.objectbox.Property<LocalMedia>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<LocalMedia> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdExtractor<LocalMedia> getIdGetter() {
        // The same shared instance that LocalMediaCursor uses as ID_GETTER.
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LocalMedia> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<LocalMedia> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Inject2
    public static final class LocalMediaIdGetter implements IdExtractor<LocalMedia> {
        @Override
        public long getId(LocalMedia entity) {
            return entity.getBoxId();
        }
    }

}
