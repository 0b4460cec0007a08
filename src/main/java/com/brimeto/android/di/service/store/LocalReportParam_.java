/*
 * Describes the LocalReportParam entity to ObjectBox: its names, its entity id, its nine
 * properties with their schema ids, which property is the id, how to read that id and which cursor
 * factory to use. The static fields are built once when the class loads, and the EntityInfo
 * getters only return them, so the cursor and the store share the same Property objects.
 */
package com.brimeto.android.di.service.store;

import com.google.gson.JsonElement;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.CursorFactory;
import unnamed.IdExtractor;
import unnamed.Inject2;

/**
 * Properties for entity "LocalReportParam".
 */
public final class LocalReportParam_ implements EntityInfo<LocalReportParam> {

    public static final String __DB_NAME = "LocalReportParam";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "LocalReportParam";

    public static final Class<LocalReportParam> __ENTITY_CLASS = LocalReportParam.class;

    /**
     * Creating the factory here makes LocalReportParamCursor.Factory the cursor source that
     * ObjectBox gets through getCursorFactory.
     */
    public static final CursorFactory<LocalReportParam> __CURSOR_FACTORY = new LocalReportParamCursor.Factory();

    @Inject2
    static final IdGetter __ID_GETTER = new IdGetter();

    /**
     * __INSTANCE must stay above the Property fields because each one passes it to its
     * constructor; static fields initialize in text order, so moving it below them would hand them
     * null.
     */
    public final static LocalReportParam_ __INSTANCE = new LocalReportParam_();

    /**
     * The arguments are the owner, the position in __ALL_PROPERTIES, the schema property id, the
     * stored type and the field name. Where given, they are followed by the id flag, the database
     * name, the converter and the entity-side type. context and data are stored as String but held
     * as JsonElement on the entity.
     */
    public final static Property<LocalReportParam> context = new Property<>(__INSTANCE, 0, 6, String.class, "context", false, "context", JsonPropertyConverter.class, JsonElement.class);

    public final static Property<LocalReportParam> data = new Property<>(__INSTANCE, 1, 7, String.class, "data", false, "data", JsonPropertyConverter.class, JsonElement.class);

    /**
     * _id is the only property flagged as the id, and __ID_PROPERTY points at it.
     */
    public final static Property<LocalReportParam> _id = new Property<>(__INSTANCE, 2, 8, long.class, "_id", true, "_id");

    public final static Property<LocalReportParam> what = new Property<>(__INSTANCE, 3, 9, String.class, "what");

    public final static Property<LocalReportParam> who = new Property<>(__INSTANCE, 4, 1, String.class, "who");

    public final static Property<LocalReportParam> when = new Property<>(__INSTANCE, 5, 2, long.class, "when");

    public final static Property<LocalReportParam> platform = new Property<>(__INSTANCE, 6, 3, String.class, "platform");

    public final static Property<LocalReportParam> app = new Property<>(__INSTANCE, 7, 4, String.class, "app");

    public final static Property<LocalReportParam> ip = new Property<>(__INSTANCE, 8, 5, String.class, "ip");

    /**
     * The array order follows each property's position argument, from 0 to 8.
     */
    @SuppressWarnings("unchecked")
    public final static Property<LocalReportParam>[] __ALL_PROPERTIES = new Property[]{
            context,
            data,
            _id,
            what,
            who,
            when,
            platform,
            app,
            ip
    };

    public final static Property<LocalReportParam> __ID_PROPERTY = _id;

    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<LocalReportParam> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<LocalReportParam>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LocalReportParam> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdExtractor<LocalReportParam> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LocalReportParam> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Takes the id from the entity's _id property.
     */
    @Inject2
    public static final class IdGetter implements IdExtractor<LocalReportParam> {
        @Override
        public long getId(LocalReportParam object) {
            return object.get_id();
        }
    }

}
