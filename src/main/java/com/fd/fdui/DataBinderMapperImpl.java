/*
 * Answers data binding lookups for this module and passes the rest to seven other mappers through
 * collectDependencies. Its layout tables are empty, so getDataBinder returns null for every layout
 * and getLayoutId returns 0 for every tag. Only convertBrIdToString finds data, in twelve fixed
 * id-to-name entries.
 */
package com.fd.fdui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BindingChecks;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
   public static final SparseIntArray viewTagRequired;
   static {
      // Created empty, so get returns 0 for every layout and the tag checks in both getDataBinder
      // methods never fire.
      viewTagRequired = new SparseIntArray(0);
   }

   @Override
   public List<DataBinderMapper> collectDependencies() {
      // Capacity 7 matches the seven mappers added below; the list is returned in the order they
      // are added.
      ArrayList<DataBinderMapper> mappers = new ArrayList<>(7);
      mappers.add( new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      mappers.add( new com.chad.library.DataBinderMapperImpl());
      mappers.add( new com.fd.lib.common.DataBinderMapperImpl());
      mappers.add( new com.fd.mod.media.DataBinderMapperImpl());
      mappers.add( new com.fd.rmconfig.DataBinderMapperImpl());
      mappers.add( new com.brimeto.base.DataBinderMapperImpl());
      mappers.add( new com.brimeto.fdui.DataBinderMapperImpl());
      return mappers;
   }
   @Override
   public String convertBrIdToString(int layoutId) {
      // SparseArray.get gives null for ids outside the table; for example, 12 returns null while 9
      // returns title.
      return IdToNameHolder.idToName.get( layoutId);
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
      int localizedLayoutId = viewTagRequired.get( layoutId);
      if ( localizedLayoutId > 0) {
         if ( view.getTag() == null) {
            BindingChecks.reportError( "view must have a tag");
            return null;
         }
      }
      // The switch has only a default branch, so every layoutId reaches return null.
      switch( layoutId) {
         default: {
            return null;
         }
      }
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
      // Returns null before views[0] is read, so an empty array cannot throw an index error.
      if((views == null) || (views.length == 0)) {
         return null;
      }
      int localizedLayoutId = viewTagRequired.get( layoutId);
      if ( localizedLayoutId > 0) {
         if ( views[0].getTag() == null) {
            BindingChecks.reportError( "view must have a tag");
            return null;
         }
      }
      switch( layoutId) {
      }
      return null;
   }

   @Override
   public int getLayoutId(String tag) {
      // A null tag maps to 0, the same value returned for an unknown tag.
      if ( tag == null) {
         return 0;
      }
      Integer layoutId = NameToIdHolder.nameToId.get( tag);
      if ( layoutId == null) {
         return 0;
      }
      return layoutId.intValue() ;
   }

   public static class NameToIdHolder {
      public static final HashMap<String, Integer> nameToId;
      static {
         nameToId = new HashMap<>( 0);
      }
   }

   public static class IdToNameHolder {
      public static final SparseArray<String> idToName;

      static {
         // Capacity 12 fits ids 0 through 11 exactly.
         idToName = new SparseArray<>( 12);

         idToName.put( 0, "_all");
         idToName.put( 1, "bgColor");
         idToName.put( 2, "data");
         idToName.put( 3, "handlers");
         idToName.put( 4, "item");
         idToName.put( 5, "itemCount");
         idToName.put( 6, "noMoreGone");
         idToName.put( 7, "position");
         idToName.put( 8, "rankingRes");
         idToName.put( 9, "title");
         idToName.put( 10, "total");
         idToName.put( 11, "wrapper");
      }
   }
}
