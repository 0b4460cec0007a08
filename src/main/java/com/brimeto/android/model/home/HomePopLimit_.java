/*
 * Describes the HomePopLimit entity to ObjectBox: class, database name, entity id 21, the id, date
 * and count properties, and the factory and id getter used by the store. Every getter hands back a
 * static field, so HomePopLimitCursor and the store share the one __INSTANCE and its Property
 * objects.
 */
package com.brimeto.android.model.home;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

public final class HomePopLimit_ implements EntityInfo<HomePopLimit> {

  public static final Class<HomePopLimit> __ENTITY_CLASS = HomePopLimit.class;

  public static final String __DB_NAME = "HomePopLimit";

  public static final int __ENTITY_ID = 21;

  public static final String __ENTITY_NAME = "HomePopLimit";

  public static final CursorFactory<HomePopLimit> __CURSOR_FACTORY = new HomePopLimitCursor.Factory();

  @Internal
  static final HomePopLimitIdGetter __ID_GETTER = new HomePopLimitIdGetter();

  /**
   * Needs to stay above the Property fields, which take __INSTANCE as owner during static
   * initialization; moved below them, they would be built with null.
   */
  public static final HomePopLimit_ __INSTANCE = new HomePopLimit_();

  public static final Property<HomePopLimit> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * date has ordinal 1 but property id 4, and count has ordinal 2 but id 3. The ordinal is the
   * position in __ALL_PROPERTIES, while HomePopLimitCursor sends the id, so the two numbers must
   * not be swapped for each other.
   */
  public static final Property<HomePopLimit> date = new Property<>(__INSTANCE, 1, 4, String.class, "date");

  public static final Property<HomePopLimit> count = new Property<>(__INSTANCE, 2, 3, int.class, "count");

  /**
   * Properties in ordinal order, returned unchanged by getAllProperties.
   */
  public static final Property<HomePopLimit>[] __ALL_PROPERTIES = new Property[]{id, date, count};

  public static final Property<HomePopLimit> __ID_PROPERTY = id;

  @Override
  public Property<HomePopLimit>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<HomePopLimit> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<HomePopLimit> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<HomePopLimit> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<HomePopLimit> getEntityClass() {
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
   * Reads the id directly off the object; HomePopLimitCursor.getId delegates here.
   */
  @Internal
  public static final class HomePopLimitIdGetter implements IdGetter<HomePopLimit> {
    @Override
    public long getId(HomePopLimit object) {
      return object.getId();
    }
  }
}
