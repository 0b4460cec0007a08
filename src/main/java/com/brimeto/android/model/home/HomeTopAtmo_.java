/*
 * Describes the HomeTopAtmo entity to ObjectBox: class, database name, entity id 10, its thirteen
 * properties, and the cursor factory and id getter the store calls. Twelve of the properties are
 * read by HomeTopAtmoCursor.put. Eleven are strings and one, statusBarColor, is a boxed integer,
 * so the cursor must check it for null. Each interface getter returns a static field, so
 * everything shares the single __INSTANCE.
 */
package com.brimeto.android.model.home;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

public final class HomeTopAtmo_ implements EntityInfo<HomeTopAtmo> {

  public static final Class<HomeTopAtmo> __ENTITY_CLASS = HomeTopAtmo.class;

  public static final String __DB_NAME = "HomeTopAtmo";

  public static final int __ENTITY_ID = 10;

  public static final String __ENTITY_NAME = "HomeTopAtmo";

  public static final CursorFactory<HomeTopAtmo> __CURSOR_FACTORY = new HomeTopAtmoCursor.Factory();

  @Internal
  static final HomeTopAtmoIdGetter __ID_GETTER = new HomeTopAtmoIdGetter();

  /**
   * Must precede the Property fields, which take __INSTANCE as their owner while the class
   * initializes in text order; placed after them, each Property would hold null.
   */
  public static final HomeTopAtmo_ __INSTANCE = new HomeTopAtmo_();

  /**
   * The arguments are ordinal, property id, type, name, the id flag and database name; id is
   * ordinal 0 with property id 1.
   */
  public static final Property<HomeTopAtmo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<HomeTopAtmo> topBgColor = new Property<>(__INSTANCE, 1, 2, String.class, "topBgColor");

  public static final Property<HomeTopAtmo> topImage = new Property<>(__INSTANCE, 2, 3, String.class, "topImage");

  /**
   * topIndicatorColor has ordinal 3 but property id 14, out of step with its neighbours, whose id
   * is the ordinal plus one. The cursor sends .id, so changing the 14 changes which column the
   * value goes to.
   */
  public static final Property<HomeTopAtmo> topIndicatorColor = new Property<>(__INSTANCE, 3, 14, String.class, "topIndicatorColor");

  public static final Property<HomeTopAtmo> topSearchBgColor = new Property<>(__INSTANCE, 4, 5, String.class, "topSearchBgColor");

  public static final Property<HomeTopAtmo> topTabSelectedColor = new Property<>(__INSTANCE, 5, 6, String.class, "topTabSelectedColor");

  public static final Property<HomeTopAtmo> topTabTextColor = new Property<>(__INSTANCE, 6, 7, String.class, "topTabTextColor");

  public static final Property<HomeTopAtmo> topSearchTextColor = new Property<>(__INSTANCE, 7, 8, String.class, "topSearchTextColor");

  public static final Property<HomeTopAtmo> topSearchIcon = new Property<>(__INSTANCE, 8, 9, String.class, "topSearchIcon");

  /**
   * The one numeric property besides id, declared as Integer; HomeTopAtmoCursor checks it for null
   * before unboxing it into a long slot.
   */
  public static final Property<HomeTopAtmo> statusBarColor = new Property<>(__INSTANCE, 9, 10, Integer.class, "statusBarColor");

  public static final Property<HomeTopAtmo> topSearchThemeColor = new Property<>(__INSTANCE, 10, 11, String.class, "topSearchThemeColor");

  public static final Property<HomeTopAtmo> topSearchBtnTitleColor = new Property<>(__INSTANCE, 11, 12, String.class, "topSearchBtnTitleColor");

  public static final Property<HomeTopAtmo> topIndicatorColorNew = new Property<>(__INSTANCE, 12, 13, String.class, "topIndicatorColorNew");

  /**
   * Lists properties in ordinal order 0 to 12, which getAllProperties returns unchanged; a new
   * property needs both a place here and matching ordinal and id values.
   */
  public static final Property<HomeTopAtmo>[] __ALL_PROPERTIES = new Property[]{id, topBgColor, topImage, topIndicatorColor, topSearchBgColor, topTabSelectedColor, topTabTextColor, topSearchTextColor, topSearchIcon, statusBarColor, topSearchThemeColor, topSearchBtnTitleColor, topIndicatorColorNew};

  /**
   * The property the store treats as the object id, the same object as id.
   */
  public static final Property<HomeTopAtmo> __ID_PROPERTY = id;

  @Override
  public Property<HomeTopAtmo>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<HomeTopAtmo> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<HomeTopAtmo> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<HomeTopAtmo> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<HomeTopAtmo> getEntityClass() {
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
   * getId reads the id straight off the object; HomeTopAtmoCursor.getId goes through this shared
   * instance.
   */
  @Internal
  public static final class HomeTopAtmoIdGetter implements IdGetter<HomeTopAtmo> {
    @Override
    public long getId(HomeTopAtmo object) {
      return object.getId();
    }
  }
}
