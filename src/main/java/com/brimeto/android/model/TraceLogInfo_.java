/*
 * Static metadata ObjectBox uses for the TraceLogInfo entity: its names, entity id, the four
 * property descriptors usable in queries, the id getter and the cursor factory. Every interface
 * method returns a static constant or a literal, so the metadata is fixed for the life of the
 * process.
 */
package com.brimeto.android.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** 
 * Properties for entity "TraceLogInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TraceLogInfo_ implements EntityInfo<TraceLogInfo> {
  public static final String __DB_NAME = "TraceLogInfo";

  /**
   * getEntityId returns this same literal, so both must change together.
   */
  public static final int __ENTITY_ID = 15;

  public static final String __ENTITY_NAME = "TraceLogInfo";

  public static final Class<TraceLogInfo> __ENTITY_CLASS = TraceLogInfo.class;

  public static final CursorFactory<TraceLogInfo> __CURSOR_FACTORY = new TraceLogInfoCursor.Factory();

  @Internal
  static final TraceLogInfoIdGetter __ID_GETTER = new TraceLogInfoIdGetter();

  public final static TraceLogInfo_ __INSTANCE = new TraceLogInfo_();

  /**
   * The first number matches the property's position in __ALL_PROPERTIES, and the second is the id
   * TraceLogInfoCursor reads through .id when writing; only _id is flagged as the id property.
   */
  public final static Property<TraceLogInfo> _id = new Property<>(__INSTANCE, 0, 1, long.class, "_id", true, "_id");

  public final static Property<TraceLogInfo> data = new Property<>(__INSTANCE, 1, 2, String.class, "data");

  public final static Property<TraceLogInfo> retry = new Property<>(__INSTANCE, 2, 3, int.class, "retry");

  public final static Property<TraceLogInfo> created_at = new Property<>(__INSTANCE, 3, 4, long.class, "created_at");

  /**
   * Order matches the first number of each property declared above.
   */
  @SuppressWarnings("unchecked")
  public final static Property<TraceLogInfo>[] __ALL_PROPERTIES = new Property[]{
      _id,
      data,
      retry,
      created_at
  };

  public final static Property<TraceLogInfo> __ID_PROPERTY = _id;

  @Override
  public Property<TraceLogInfo>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<TraceLogInfo> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<TraceLogInfo> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<TraceLogInfo> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    // Repeats __DB_NAME as a literal; keep the two in step.
    return "TraceLogInfo";
  }

  @Override
  public Class<TraceLogInfo> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return 15;
  }

  @Override
  public String getEntityName() {
    // Repeats __ENTITY_NAME as a literal; keep the two in step.
    return "TraceLogInfo";
  }

  @Internal
  static final class TraceLogInfoIdGetter implements IdGetter<TraceLogInfo> {
    @Override
    public long getId(TraceLogInfo object) {
      // Reads the id straight from the field that TraceLogInfoCursor.put writes the assigned id
      // back into.
      return object._id;
    }
  }
}
