/*
 * Describes ForceUpdateInfo to ObjectBox: name, entity id, class, six properties, id property, id
 * extractor and cursor factory. The getters return the static constants, or literals that must
 * match them (name, entity id 9, class, database name). Queries use the Property constants, and
 * ForceUpdateInfoCursor takes its property ids from them.
 */
package com.brimeto.android.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.Inject2;
import unnamed.IdExtractor;
import unnamed.CursorFactory;

/**
 * ObjectBox entity metadata for ForceUpdateInfo.
 */
public final class ForceUpdateInfo_ implements EntityInfo<ForceUpdateInfo> {

    public static final String __ENTITY_NAME = "ForceUpdateInfo";

    public static final int __ENTITY_ID = 9;

    public static final Class<ForceUpdateInfo> __ENTITY_CLASS = ForceUpdateInfo.class;

    public static final String __DB_NAME = "ForceUpdateInfo";

    public static final CursorFactory<ForceUpdateInfo> __CURSOR_FACTORY = new ForceUpdateInfoCursor.Factory();

    @Inject2
    static final ForceUpdateInfoIdGetter __ID_GETTER = new ForceUpdateInfoIdGetter();

    /**
     * Must come before the Property fields, since statics initialise in text order and every
     * Property is built with __INSTANCE, which would still be null otherwise.
     */
    public final static ForceUpdateInfo_ __INSTANCE = new ForceUpdateInfo_();


    /**
     * Ordinal 0, property id 1, flagged as the id property; title through update_btn_text take
     * ordinals 1–5 and ids 2–6 in declaration order.
     */
    public static final Property<ForceUpdateInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ForceUpdateInfo> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");

    public static final Property<ForceUpdateInfo> subtitle = new Property<>(__INSTANCE, 2, 3, String.class, "subtitle");

    public static final Property<ForceUpdateInfo> update_msg_tip = new Property<>(__INSTANCE, 3, 4, String.class, "update_msg_tip");

    /**
     * android_build sits between two string properties here, though the cursor sends it in a
     * separate call from the strings.
     */
    public static final Property<ForceUpdateInfo> android_build = new Property<>(__INSTANCE, 4, 5, int.class, "android_build");

    public static final Property<ForceUpdateInfo> update_btn_text = new Property<>(__INSTANCE, 5, 6, String.class, "update_btn_text");

    @SuppressWarnings("unchecked")
    public static final Property<ForceUpdateInfo>[] __ALL_PROPERTIES = new Property[] {id, title, subtitle, update_msg_tip, android_build, update_btn_text};

    public static final Property<ForceUpdateInfo> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "ForceUpdateInfo";
    }

    @Override
    public int getEntityId() {
        return 9;
    }

    @Override
    public Class<ForceUpdateInfo> getEntityClass() {
        return ForceUpdateInfo.class;
    }

    @Override
    public String getDbName() {
        return "ForceUpdateInfo";
    }

    @Override
    public Property<ForceUpdateInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ForceUpdateInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdExtractor<ForceUpdateInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ForceUpdateInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id field; ForceUpdateInfoCursor.getId delegates here.
     */
    @Inject2
    public static final class ForceUpdateInfoIdGetter implements IdExtractor<ForceUpdateInfo> {
        @Override
        public long getId(ForceUpdateInfo object) {
            return object.id;
        }
    }

}
