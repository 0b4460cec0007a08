/*
 * Describes the Test entity to ObjectBox: its name, entity id 1, one long id property, the cursor
 * factory and the id extractor. Each getter just returns one of these static constants.
 */
package com.fd.lib.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import unnamed.CursorFactory;
import unnamed.IdExtractor;
import unnamed.Inject2;

public final class Test_ implements EntityInfo<Test> {
   public static final String __DB_NAME = "Test";

   public static final int __ENTITY_ID = 1;

   public static final String __ENTITY_NAME = "Test";

   public static final Class<Test> __ENTITY_CLASS = Test.class;

   public static final CursorFactory<Test> __CURSOR_FACTORY = new TestCursor.Factory();

   @Inject2
   static final IdGetter __ID_GETTER = new IdGetter();

   /**
    * Must stay above id, because static fields initialise in order and Property receives
    * __INSTANCE; if moved below, id would receive null.
    */
   public static final Test_ __INSTANCE = new Test_();

   /**
    * Ordinal 0 and property id 1, a long flagged true as the id property, with stored name id.
    */
   public static final Property<Test> id = new Property<Test>(__INSTANCE, 0, 1, long.class, "id",
       true, "id");

   public static final Property<Test>[] __ALL_PROPERTIES = new Property[] {
      id
   };

   public static final Property<Test> __ID_PROPERTY = id;

   @SuppressWarnings("unchecked")
   @Override
   public Property<Test>[] getAllProperties() {
      return __ALL_PROPERTIES;
   }

   @Override
   public Property<Test> getIdProperty() {
      return __ID_PROPERTY;
   }

   @Override
   public String getDbName() {
      return __DB_NAME;
   }

   @Override
   public String getEntityName() {
      return __ENTITY_NAME;
   }

   @Override
   public Class<Test> getEntityClass() {
      return __ENTITY_CLASS;
   }

   @Override
   public int getEntityId() {
      return __ENTITY_ID;
   }

   @Override
   public CursorFactory<Test> getCursorFactory() {
      return __CURSOR_FACTORY;
   }

   @Override
   public IdExtractor<Test> getIdGetter() {
      return __ID_GETTER;
   }

   /**
    * INTERNAL
    */
   @Inject2
   public static final class IdGetter implements IdExtractor<Test> {
      @Override
      public long getId(Test entity) {
         // Reads the id through component1, the same accessor TestCursor.put uses for the key.
         return entity.component1();
      }
   }
}
