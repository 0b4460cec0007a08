/*
 * Describes the NavigationIconInfo entity to ObjectBox: one Property per stored column, the id
 * accessor, the cursor factory, and the entity's names and model id. Each Property gets the shared
 * __INSTANCE, an ordinal equal to its index in __ALL_PROPERTIES, and a property id one higher than
 * that ordinal. Only the id property is flagged as the primary key. Every EntityInfo getter
 * returns a static field or a literal, so the store sees the same objects on each call.
 */
package com.brimeto.android.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import unnamed.IdExtractor;
import io.objectbox.annotation.apihint.Internal;

public final class NavigationIconInfo_ implements EntityInfo<NavigationIconInfo> {

    // Must be initialized before the properties, which all refer to it
    public static final NavigationIconInfo_ __INSTANCE = new NavigationIconInfo_();

    /**
     * Ordinal 0 and property id 1. The true flag marks it as the primary key, and the last string
     * is its database name.
     */
    public static final Property<NavigationIconInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true,
            "id");

    /**
     * String columns follow the same numbering, ordinal n with property id n + 1. For example,
     * tok_selected further down is ordinal 19 with id 20.
     */
    public static final Property<NavigationIconInfo> account_selected = new Property<>(__INSTANCE, 1, 2, String.class,
            "account_selected");

    public static final Property<NavigationIconInfo> account_unselected = new Property<>(__INSTANCE, 2, 3, String.class,
            "account_unselected");

    public static final Property<NavigationIconInfo> cart_selected = new Property<>(__INSTANCE, 3, 4, String.class,
            "cart_selected");

    public static final Property<NavigationIconInfo> cart_unselected = new Property<>(__INSTANCE, 4, 5, String.class,
            "cart_unselected");

    public static final Property<NavigationIconInfo> home_selected = new Property<>(__INSTANCE, 5, 6, String.class,
            "home_selected");

    public static final Property<NavigationIconInfo> home_unselected = new Property<>(__INSTANCE, 6, 7, String.class,
            "home_unselected");

    public static final Property<NavigationIconInfo> search_selected = new Property<>(__INSTANCE, 7, 8, String.class,
            "search_selected");

    public static final Property<NavigationIconInfo> search_unselected = new Property<>(__INSTANCE, 8, 9, String.class,
            "search_unselected");

    public static final Property<NavigationIconInfo> shop_selected = new Property<>(__INSTANCE, 9, 10, String.class,
            "shop_selected");

    public static final Property<NavigationIconInfo> shop_unselected = new Property<>(__INSTANCE, 10, 11, String.class,
            "shop_unselected");

    /**
     * Colours and images are kept as plain strings, and nothing here parses or checks them.
     */
    public static final Property<NavigationIconInfo> selected_text_color = new Property<>(__INSTANCE, 11, 12, String.class,
            "selected_text_color");

    public static final Property<NavigationIconInfo> unselected_text_color = new Property<>(__INSTANCE, 12, 13, String.class,
            "unselected_text_color");

    public static final Property<NavigationIconInfo> bar_bg_color = new Property<>(__INSTANCE, 13, 14, String.class,
            "bar_bg_color");

    public static final Property<NavigationIconInfo> bar_bg_image = new Property<>(__INSTANCE, 14, 15, String.class, "bar_bg_image");

    public static final Property<NavigationIconInfo> shop_url = new Property<>(__INSTANCE, 15, 16, String.class, "shop_url");

    public static final Property<NavigationIconInfo> shop_title = new Property<>(__INSTANCE, 16, 17, String.class, "shop_title");
    public static final Property<NavigationIconInfo> home_lottie_url = new Property<>(__INSTANCE, 17, 18, String.class, "home_lottie_url");

    public static final Property<NavigationIconInfo> tok_unselected = new Property<>(__INSTANCE, 18, 19, String.class, "tok_unselected");

    public static final Property<NavigationIconInfo> tok_selected = new Property<>(__INSTANCE, 19, 20, String.class, "tok_selected");
    /**
     * Each Property's ordinal equals its index here, from 0 through 19, so a new column goes at
     * the end with the next ordinal and id.
     */
    public static final Property<NavigationIconInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            account_selected,
            account_unselected,
            cart_selected,
            cart_unselected,
            home_selected,
            home_unselected,
            search_selected,
            search_unselected,
            shop_selected,
            shop_unselected,
            selected_text_color,
            unselected_text_color,
            bar_bg_color,
            bar_bg_image,
            shop_url,
            shop_title,
            home_lottie_url,
            tok_unselected,
            tok_selected,
    };

    /**
     * This is the same object as id, so getIdProperty and the first element of __ALL_PROPERTIES
     * refer to one Property.
     */
    public static final Property<NavigationIconInfo> __ID_PROPERTY = id;

    /**
     * Reads ids through the entity's getId method instead of a field.
     */
    @Internal
    static final NavigationIconInfoIdGetter __ID_GETTER = new NavigationIconInfoIdGetter();

    @Override
    public Property<NavigationIconInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<NavigationIconInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Built once when the class loads, and every getCursorFactory call returns this same factory.
     */
    public static final CursorFactory<NavigationIconInfo> __CURSOR_FACTORY = new NavigationIconInfoCursor.Factory();

    /**
     * The literal equals __DB_NAME and __ENTITY_NAME, so renaming the entity means changing all
     * three.
     */
    @Override
    public String getDbName() {
        return "NavigationIconInfo";
    }

    @Override
    public Class<NavigationIconInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "NavigationIconInfo";
    }

    @Override
    public IdExtractor<NavigationIconInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<NavigationIconInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Returns the literal 10, the same value as __ENTITY_ID, so the two have to change together.
     */
    @Override
    public int getEntityId() {
        return 10;
    }

    public static final Class<NavigationIconInfo> __ENTITY_CLASS = NavigationIconInfo.class;

    public static final String __DB_NAME = "NavigationIconInfo";

    public static final String __ENTITY_NAME = "NavigationIconInfo";

    public static final int __ENTITY_ID = 10;

    /**
     * Adapts the entity's getId() to IdExtractor, so the store can read ids without touching the
     * entity's fields.
     */
    @Internal
    public static final class NavigationIconInfoIdGetter implements IdExtractor<NavigationIconInfo> {

        @Override
        public long getId(NavigationIconInfo entity) {
            return entity.getId();
        }
    }
}
