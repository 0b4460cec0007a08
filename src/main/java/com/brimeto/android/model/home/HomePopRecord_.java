/*
 * Describes the HomePopRecord entity to ObjectBox: class, database name, entity id 20, the four
 * properties id, union_sign, showTime and couponId, and the factory and id getter. Each interface
 * method returns a static field, so HomePopRecordCursor and the store work from the same
 * __INSTANCE and Property objects.
 */
package com.brimeto.android.model.home;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

public final class HomePopRecord_ implements EntityInfo<HomePopRecord> {

  public static final Class<HomePopRecord> __ENTITY_CLASS = HomePopRecord.class;

  public static final String __DB_NAME = "HomePopRecord";

  public static final int __ENTITY_ID = 20;

  public static final String __ENTITY_NAME = "HomePopRecord";

  public static final CursorFactory<HomePopRecord> __CURSOR_FACTORY = new HomePopRecordCursor.Factory();

  @Internal
  static final HomePopRecordIdGetter __ID_GETTER = new HomePopRecordIdGetter();

  /**
   * Placed before the Property fields because each Property takes __INSTANCE as its owner, and
   * static fields initialize top to bottom; after them they would get null.
   */
  public static final HomePopRecord_ __INSTANCE = new HomePopRecord_();

  public static final Property<HomePopRecord> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<HomePopRecord> union_sign = new Property<>(__INSTANCE, 1, 2, String.class, "union_sign");

  /**
   * Ordinals follow the array order id, union_sign, showTime, couponId, unlike the order the
   * cursor fills its slots in; only the property ids (2, 3, 4) tie each value to its column.
   */
  public static final Property<HomePopRecord> showTime = new Property<>(__INSTANCE, 2, 3, long.class, "showTime");

  public static final Property<HomePopRecord> couponId = new Property<>(__INSTANCE, 3, 4, String.class, "couponId");

  /**
   * Ordinal order 0 to 3, returned as is by getAllProperties.
   */
  public static final Property<HomePopRecord>[] __ALL_PROPERTIES = new Property[]{id, union_sign, showTime, couponId};

  public static final Property<HomePopRecord> __ID_PROPERTY = id;

  @Override
  public Property<HomePopRecord>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<HomePopRecord> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<HomePopRecord> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<HomePopRecord> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<HomePopRecord> getEntityClass() {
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
   * getId reads the object's own id; HomePopRecordCursor.getId uses this same getter.
   */
  @Internal
  public static final class HomePopRecordIdGetter implements IdGetter<HomePopRecord> {
    @Override
    public long getId(HomePopRecord object) {
      return object.getId();
    }
  }
}
