/*
 * Maps this module's single data-binding layout to its binding class and lists the mappers of the
 * modules it depends on. A layout id is first turned into an internal key through LAYOUT_IDS. The
 * root view's tag is then checked against the expected layout tag before a binding object is
 * built. getLayoutId runs the reverse lookup from tag to layout id, and convertBrIdToString names
 * binding variables by their numeric id.
 */
package com.fd.mod.debugsetting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BindingChecks;
import unnamed.BindingErrors;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.DebugPhoneLoginBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static final int LAYOUT_ACTIVITYMODIFYUUID = 1;

    /**
     * SparseIntArray.get returns 0 for unknown ids, so keys start at 1 and callers test for a
     * value above 0.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);
    static {
        LAYOUT_IDS.put(R.layout.activity_modify_uuid, LAYOUT_ACTIVITYMODIFYUUID);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity matches the seven dependency mappers added below.
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(7);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.fd.lib.common.DataBinderMapperImpl());
        mappers.add(new com.fd.mod.media.DataBinderMapperImpl());
        mappers.add(new com.fd.rmconfig.DataBinderMapperImpl());
        mappers.add(new com.brimeto.base.DataBinderMapperImpl());
        mappers.add(new com.brimeto.fdui.DataBinderMapperImpl());
        mappers.add(new com.brimeto.uuid.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public String convertBrIdToString(int variableId) {
        return VariableNameMap.VARIABLE_NAMES.get(variableId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.activity_modify_uuid gives 1, while any other layout gives 0 and
        // ends in null.
        int dataBinderKey = LAYOUT_IDS.get(layoutId);
        if (dataBinderKey > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A layout root without a tag was not inflated through data binding, so no binding
                // can be made for it.
                BindingChecks.fail("view must have a tag");
                return null;
            }
            switch(dataBinderKey) {
                case LAYOUT_ACTIVITYMODIFYUUID: {
                    // The tag on the layout root must match this string exactly. Any other tag is
                    // reported and no binding is returned.
                    if ("layout/activity_modify_uuid_0".equals(tag)) {
                        return new DebugPhoneLoginBinding(component, view);
                    }
                    BindingErrors.report("The tag for activity_modify_uuid is invalid. Received: ", tag);
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This module maps no layout to a binding with several root views, so every path here ends
        // in null. The checks only report a missing tag.
        if (views == null || views.length == 0) {
            return null;
        }
        int dataBinderKey = LAYOUT_IDS.get(layoutId);
        if (dataBinderKey <= 0) {
            return null;
        }
        Object tag = views[0].getTag();
        if (tag == null) {
            BindingChecks.fail("view must have a tag");
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags map to 0, the value data binding treats as no layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/activity_modify_uuid_0", R.layout.activity_modify_uuid);
        }
    }

      public static class VariableNameMap {
        /**
         * Ids 0 to 11 name the binding variables. An id outside the table returns null from
         * SparseArray.get.
         */
        public static final SparseArray<String> VARIABLE_NAMES = new SparseArray<String>(12);

        static {
              VARIABLE_NAMES.put(0, "_all");
              VARIABLE_NAMES.put(1, "bgColor");
              VARIABLE_NAMES.put(2, "data");
              VARIABLE_NAMES.put(3, "handlers");
              VARIABLE_NAMES.put(4, "item");
              VARIABLE_NAMES.put(5, "itemCount");
              VARIABLE_NAMES.put(6, "noMoreGone");
              VARIABLE_NAMES.put(7, "position");
              VARIABLE_NAMES.put(8, "rankingRes");
              VARIABLE_NAMES.put(9, "title");
              VARIABLE_NAMES.put(10, "total");
              VARIABLE_NAMES.put(11, "wrapper");
          }
      }
}
