/*
 * Describes the RegionInfo entity to ObjectBox: its names, entity number, ordered Property objects
 * and id property, plus the factory that creates RegionInfoCursor and the getter that reads an
 * entity's id. Every interface method just returns one of these static fields. RegionInfoCursor
 * reads both __INSTANCE and the Property objects from here.
 */
package com.brimeto.android.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.Inject2;
import unnamed.IdExtractor;
import unnamed.CursorFactory;

/**
 * Properties for entity "RegionInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class RegionInfo_ implements EntityInfo<RegionInfo> {

    public static final String __DB_NAME = "RegionInfo";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "RegionInfo";

    public static final Class<RegionInfo> __ENTITY_CLASS = RegionInfo.class;

    /**
     * Created once at class load; getCursorFactory hands out this single instance.
     */
    public static final CursorFactory<RegionInfo> __CURSOR_FACTORY = new RegionInfoCursor.Factory();

    @Inject2
    static final RegionInfoIdGetter __ID_GETTER = new RegionInfoIdGetter();

    /**
     * Must stay above the Property fields, which take it as their first argument. Static
     * initializers run in text order, so placing it lower would give each Property a null owner.
     */
    public static final RegionInfo_ __INSTANCE = new RegionInfo_();

    /**
     * The first number matches the position in __ALL_PROPERTIES (0 to 9). The trailing true and
     * repeated name are given only here, on the field that __ID_PROPERTY also points to.
     */
    public static final Property<RegionInfo> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<RegionInfo> cur =
            new Property<>(__INSTANCE, 1, 2, String.class, "cur");

    public static final Property<RegionInfo> imgUrl =
            new Property<>(__INSTANCE, 2, 3, String.class, "imgUrl");

    public static final Property<RegionInfo> name =
            new Property<>(__INSTANCE, 3, 4, String.class, "name");

    public static final Property<RegionInfo> region =
            new Property<>(__INSTANCE, 4, 5, String.class, "region");

    public static final Property<RegionInfo> calling_code =
            new Property<>(__INSTANCE, 5, 6, String.class, "calling_code");

    /**
     * isDefault and available are boolean-typed, and RegionInfoCursor turns them into 1 or 0 when
     * writing.
     */
    public static final Property<RegionInfo> isDefault =
            new Property<>(__INSTANCE, 6, 7, boolean.class, "isDefault");

    public static final Property<RegionInfo> available =
            new Property<>(__INSTANCE, 7, 8, boolean.class, "available");

    public static final Property<RegionInfo> mainName =
            new Property<>(__INSTANCE, 8, 9, String.class, "mainName");

    public static final Property<RegionInfo> title =
            new Property<>(__INSTANCE, 9, 10, String.class, "title");
    
    /**
     * Order follows the first constructor number of each Property, from id at 0 to title at 9.
     */
    @SuppressWarnings("unchecked")
    public static final Property<RegionInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            cur,
            imgUrl,
            name,
            region,
            calling_code,
            isDefault,
            available,
            mainName,
            title
    };

    public static final Property<RegionInfo> __ID_PROPERTY = id;

    @Override
    public Property<RegionInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<RegionInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdExtractor<RegionInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<RegionInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<RegionInfo> getEntityClass() {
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

    /**
     * Reads the public id field directly. It serves getIdGetter here, and RegionInfoCursor.getId
     * reaches it through __ID_GETTER.
     */
    @Inject2
    public static final class RegionInfoIdGetter implements IdExtractor<RegionInfo> {
    
        @Override
        public long getId(RegionInfo object) {
            return object.id;
        }
    }
}
