/*
 * Describes the EmailSuffix entity to ObjectBox: its names, entity id and three properties, plus
 * the cursor factory and id getter the store uses for it. EmailSuffixCursor reads the region and
 * suffix property ids from here, so changing those numbers changes what put writes.
 */
package com.brimeto.android.model.sign;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.CursorFactory;
import unnamed.IdExtractor;
import unnamed.Inject2;

/**
 * Properties for entity "EmailSuffix". Can be used for QueryBuilder and for referencing DB names.
 */
public final class EmailSuffix_ implements EntityInfo<EmailSuffix> {

    public static final String __DB_NAME = "EmailSuffix";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "EmailSuffix";

    public static final Class<EmailSuffix> __ENTITY_CLASS = EmailSuffix.class;

    public static final CursorFactory<EmailSuffix> __CURSOR_FACTORY = new EmailSuffixCursor.Factory();

    @Inject2
    static final EmailSuffixIdGetter __ID_GETTER = new EmailSuffixIdGetter();

    /**
     * This must stay above the Property fields, since static fields initialise in order and each
     * Property takes __INSTANCE; moved below, they would get null.
     */
    public final static EmailSuffix_ __INSTANCE = new EmailSuffix_();

    /**
     * The second and third arguments are the position in __ALL_PROPERTIES and the property id;
     * true marks this as the id property.
     */
    public final static Property<EmailSuffix> id = new Property<EmailSuffix>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Property id 2 is what EmailSuffixCursor copies into __ID_region, and 3 below into
     * __ID_suffix.
     */
    public final static Property<EmailSuffix> region = new Property<EmailSuffix>(__INSTANCE, 1, 2, String.class, "region");

    public final static Property<EmailSuffix> suffix = new Property<EmailSuffix>(__INSTANCE, 2, 3, String.class, "suffix");

    /**
     * The order here matches the positions 0, 1 and 2 given to each property.
     */
    public final static Property<EmailSuffix>[] __ALL_PROPERTIES = new Property[]{
            id,
            region,
            suffix
    };

    public final static Property<EmailSuffix> __ID_PROPERTY = id;

    @Override
    public Property<EmailSuffix>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<EmailSuffix> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdExtractor<EmailSuffix> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<EmailSuffix> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<EmailSuffix> getEntityClass() {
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
    public static final class EmailSuffixIdGetter implements IdExtractor<EmailSuffix> {

        @Override
        public long getId(EmailSuffix object) {
            return object.getId();
        }
    }
}
