/*
 * Describes RemoteConfigEntity to ObjectBox: its db and entity names, its entity id, its Java
 * class, seven Property descriptors, the cursor factory and the id getter.
 * RemoteConfigEntityCursor reads the property ids and the id getter from these static fields, and
 * the EntityInfo methods hand back the same objects through __INSTANCE. Static fields initialize
 * in textual order, so __INSTANCE is created before the Property fields that receive it as their
 * owner.
 */
package com.brimeto.android.model.rmconfig;

import io.objectbox.EntityInfo;

import unnamed.CursorFactory;
import unnamed.IdExtractor;
import unnamed.Inject2;

/**
 * Properties for entity "RemoteConfigEntity".
 */
public final class RemoteConfigEntity_ implements EntityInfo<RemoteConfigEntity> {
    public static final String __DB_NAME = "RemoteConfigEntity";

    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "RemoteConfigEntity";

    public static final Class<RemoteConfigEntity> __ENTITY_CLASS = RemoteConfigEntity.class;

    public static final CursorFactory<RemoteConfigEntity> __CURSOR_FACTORY = new RemoteConfigEntityCursor.Factory();

    @Inject2
    static final RemoteConfigEntityIdGetter __ID_GETTER = new RemoteConfigEntityIdGetter();

    @Override
    public CursorFactory<RemoteConfigEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdExtractor<RemoteConfigEntity> getIdGetter() {
        return __ID_GETTER;
    }
    public final static RemoteConfigEntity_ __INSTANCE = new RemoteConfigEntity_();

    /**
     * The primary key, with ordinal 0, property id 1 and the id flag set to true.
     */
    public final static io.objectbox.Property<RemoteConfigEntity> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<RemoteConfigEntity> conf_value = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "conf_value");

    public final static io.objectbox.Property<RemoteConfigEntity> conf_url = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "conf_url");

    public final static io.objectbox.Property<RemoteConfigEntity> md5 = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "md5");

    /**
     * conf_type and code are ints, yet the cursor sends them through long slots.
     */
    public final static io.objectbox.Property<RemoteConfigEntity> conf_type = new io.objectbox.Property<>(__INSTANCE, 4, 5, int.class, "conf_type");

    public final static io.objectbox.Property<RemoteConfigEntity> code = new io.objectbox.Property<>(__INSTANCE, 5, 6, int.class, "code");

    /**
     * remote_key is last here, with ordinal 6 and property id 7, but the cursor writes it in the
     * first call along with the other strings.
     */
    public final static io.objectbox.Property<RemoteConfigEntity> remote_key = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "remote_key");

    /**
     * Kept in ordinal order 0 to 6. A new field also needs a write in
     * RemoteConfigEntityCursor.put, or its value is never stored.
     */
    public final static io.objectbox.Property<RemoteConfigEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            conf_value,
            conf_url,
            md5,
            conf_type,
            code,
            remote_key
    };

    public final static io.objectbox.Property<RemoteConfigEntity> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        // Returns the same text as __DB_NAME, written as a literal, so both need changing
        // together.
        return "RemoteConfigEntity";
    }

    @Override
    public io.objectbox.Property<RemoteConfigEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<RemoteConfigEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<RemoteConfigEntity> getEntityClass() {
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
    public static final class RemoteConfigEntityIdGetter implements IdExtractor<RemoteConfigEntity> {

        @Override
        public long getId(RemoteConfigEntity object) {
            // A null argument throws NullPointerException here.
            return object.getId();
        }
    }

}
