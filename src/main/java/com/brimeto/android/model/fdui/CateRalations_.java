/*
 * Describes the CateRalations entity to ObjectBox: its class, database name, entity id 23, the id,
 * fcid and pageKey properties, and the cursor factory and id getter the store uses. Each interface
 * getter returns one of the static fields, so the single __INSTANCE and its Property objects are
 * what CateRalationsCursor reads its property ids from.
 */
package com.brimeto.android.model.fdui;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.annotation.apihint.Internal;

public final class CateRalations_ implements EntityInfo<CateRalations> {

  public static final Class<CateRalations> __ENTITY_CLASS = CateRalations.class;

  public static final String __DB_NAME = "CateRalations";

  public static final int __ENTITY_ID = 23;

  public static final String __ENTITY_NAME = "CateRalations";

  public static final CursorFactory<CateRalations> __CURSOR_FACTORY = new CateRalationsCursor.Factory();

  @Internal
  static final CateRalationsIdGetter __ID_GETTER = new CateRalationsIdGetter();

  /**
   * Must be assigned before the Property fields below, because static fields initialize in text
   * order and each Property takes __INSTANCE as its owner; placed after them, every Property would
   * receive null.
   */
  public static final CateRalations_ __INSTANCE = new CateRalations_();

  /**
   * The arguments are the ordinal in __ALL_PROPERTIES, the property id, the type, the name, the id
   * flag and the database name; the cursor sends the property id (1 here), not the ordinal.
   */
  public static final Property<CateRalations> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<CateRalations> fcid = new Property<>(__INSTANCE, 1, 2, String.class, "fcid");

  public static final Property<CateRalations> pageKey = new Property<>(__INSTANCE, 2, 3, String.class, "pageKey");

  /**
   * Holds the properties in ordinal order 0, 1, 2, which getAllProperties returns as is.
   */
  public static final Property<CateRalations>[] __ALL_PROPERTIES = new Property[]{id, fcid, pageKey};

  public static final Property<CateRalations> __ID_PROPERTY = id;

  @Override
  public Property<CateRalations>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<CateRalations> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<CateRalations> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<CateRalations> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<CateRalations> getEntityClass() {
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
   * getId reads the id straight from the object; CateRalationsCursor.getId goes through this same
   * instance.
   */
  @Internal
  public static final class CateRalationsIdGetter implements IdGetter<CateRalations> {
    @Override
    public long getId(CateRalations object) {
      return object.getId();
    }
  }
}
