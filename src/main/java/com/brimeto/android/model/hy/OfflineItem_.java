/*
 * Holds the ObjectBox metadata for OfflineItem: its entity name and id, its Java class, nine
 * Property descriptors, the cursor factory and the id getter. OfflineItemCursor reads property ids
 * and the id getter from these static fields. The EntityInfo methods return the same objects
 * through __INSTANCE. Static fields initialize from top to bottom, so __INSTANCE is built before
 * the Property fields that take it as their owner.
 */
package com.brimeto.android.model.hy;

import io.objectbox.EntityInfo;

import unnamed.CursorFactory;
import unnamed.IdExtractor;
import unnamed.Inject2;

/**
 * Properties for entity "OfflineItem".
 */
public final class OfflineItem_ implements EntityInfo<OfflineItem> {
    public static final String __DB_NAME = "OfflineItem";

    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "OfflineItem";

    public static final Class<OfflineItem> __ENTITY_CLASS = OfflineItem.class;

    public static final CursorFactory<OfflineItem> __CURSOR_FACTORY = new OfflineItemCursor.Factory();

    @Inject2
    static final OfflineItemIdGetter __ID_GETTER = new OfflineItemIdGetter();

    @Override
    public CursorFactory<OfflineItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdExtractor<OfflineItem> getIdGetter() {
        return __ID_GETTER;
    }
    public final static OfflineItem_ __INSTANCE = new OfflineItem_();

    /**
     * Ordinal 0 and property id 1, flagged true as the id property.
     */
    public final static io.objectbox.Property<OfflineItem> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * order is declared as int here, yet OfflineItemCursor writes it through a long slot.
     */
    public final static io.objectbox.Property<OfflineItem> order = new io.objectbox.Property<>(__INSTANCE, 1, 2, int.class, "order");

    public final static io.objectbox.Property<OfflineItem> type = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "type");

    public final static io.objectbox.Property<OfflineItem> url = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "url");

    public final static io.objectbox.Property<OfflineItem> lang = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "lang");

    public final static io.objectbox.Property<OfflineItem> version = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "version");

    public final static io.objectbox.Property<OfflineItem> envType = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "envType");

    /**
     * Declared as Integer so it can hold null. The cursor sends property id 0 when it is null.
     */
    public final static io.objectbox.Property<OfflineItem> confVersion = new io.objectbox.Property<>(__INSTANCE, 7, 8, Integer.class, "confVersion");

    /**
     * mimeType has ordinal 8 and property id 9, the last entry in __ALL_PROPERTIES, and the cursor
     * writes it in its second collect call.
     */
    public final static io.objectbox.Property<OfflineItem> mimeType = new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "mimeType");

    /**
     * Listed in ordinal order from 0 to 8. A field added here also needs a write in
     * OfflineItemCursor.put, or its value is never stored.
     */
    public final static io.objectbox.Property<OfflineItem>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            order,
            type,
            url,
            lang,
            version,
            envType,
            confVersion,
            mimeType
    };

    public final static io.objectbox.Property<OfflineItem> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        // Returns the same text as __DB_NAME, written as a literal, so both must change together.
        return "OfflineItem";
    }

    @Override
    public io.objectbox.Property<OfflineItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<OfflineItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<OfflineItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Inject2
    public static final class OfflineItemIdGetter implements IdExtractor<OfflineItem> {

        @Override
        public long getId(OfflineItem object) {
            // A null argument throws NullPointerException here.
            return object.getId();
        }
    }

}
