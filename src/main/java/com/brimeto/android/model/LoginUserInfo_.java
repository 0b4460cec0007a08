/*
 * Describes the LoginUserInfo entity to ObjectBox. It holds one shared instance, a Property for
 * each of the ten fields, uid as the id property, the entity and database name "LoginUserInfo",
 * and entity id 1. It also supplies the cursor factory and the id getter that LoginUserInfoCursor
 * uses when writing. All getters return static constants set when the class loads.
 */
package com.brimeto.android.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.Inject2;
import unnamed.IdExtractor;
import unnamed.CursorFactory;

/**
 * Properties for entity "LoginUserInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class LoginUserInfo_ implements EntityInfo<LoginUserInfo> {

    public final static LoginUserInfo_ __INSTANCE = new LoginUserInfo_();

    /**
     * The arguments are position, property id, type and name. Positions run 0 to 9 in declaration
     * order, but property ids do not: token has id 1, sub_id 9 and employee 10.
     */
    public final static Property<LoginUserInfo> token = new Property<LoginUserInfo>(__INSTANCE, 0, 1, String.class, "token");

    /**
     * The trailing true and "uid" mark uid as the primary key; __ID_PROPERTY points here.
     */
    public final static Property<LoginUserInfo> uid = new Property<LoginUserInfo>(__INSTANCE, 1, 2, long.class, "uid", true, "uid");

    public final static Property<LoginUserInfo> sub_id = new Property<LoginUserInfo>(__INSTANCE, 2, 9, String.class, "sub_id");

    public final static Property<LoginUserInfo> user_level = new Property<LoginUserInfo>(__INSTANCE, 3, 7, int.class, "user_level");

    public final static Property<LoginUserInfo> user_deadline = new Property<LoginUserInfo>(__INSTANCE, 4, 8, String.class, "user_deadline");

    public final static Property<LoginUserInfo> mobile = new Property<LoginUserInfo>(__INSTANCE, 5, 3, String.class, "mobile");

    public final static Property<LoginUserInfo> profession = new Property<LoginUserInfo>(__INSTANCE, 6, 4, String.class, "profession");

    public final static Property<LoginUserInfo> business = new Property<LoginUserInfo>(__INSTANCE, 7, 5, String.class, "business");

    public final static Property<LoginUserInfo> corp = new Property<LoginUserInfo>(__INSTANCE, 8, 6, String.class, "corp");

    public final static Property<LoginUserInfo> employee = new Property<LoginUserInfo>(__INSTANCE, 9, 10, String.class, "employee");

    /**
     * The order here matches each property's position argument, from token at 0 to employee at 9.
     */
    @SuppressWarnings("unchecked")
    public final static Property<LoginUserInfo>[] __ALL_PROPERTIES = new Property[]{
            token,
            uid,
            sub_id,
            user_level,
            user_deadline,
            mobile,
            profession,
            business,
            corp,
            employee
    };

    public final static Property<LoginUserInfo> __ID_PROPERTY = uid;


    public final static CursorFactory<LoginUserInfo> __CURSOR_FACTORY = new LoginUserInfoCursor.Factory();


    @Override
    public Property<LoginUserInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LoginUserInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<LoginUserInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<LoginUserInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdExtractor<LoginUserInfo> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Entity id 1 in this store's model; KeyValueTable uses 14.
     */
    public static final int __ENTITY_ID = 1;
    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    public static final String __ENTITY_NAME = "LoginUserInfo";

    public static final String __DB_NAME = "LoginUserInfo";

    public static final Class<LoginUserInfo> __ENTITY_CLASS = LoginUserInfo.class;

    /**
     * Reads uid as a plain field, since LoginUserInfo has no getters. The cursor's getId and
     * getIdGetter both return this.
     */
    @Inject2
    public final static class LoginUserInfoIdGetter implements IdExtractor<LoginUserInfo> {
        @Override
        public long getId(LoginUserInfo object) {
            return object.uid;
        }
    }

    @Inject2
    final static LoginUserInfoIdGetter __ID_GETTER = new LoginUserInfoIdGetter();

}
