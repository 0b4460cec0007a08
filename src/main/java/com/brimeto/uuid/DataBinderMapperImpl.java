/*
 * Data binding mapper for a module whose tagRequiredIds and idByName tables are both empty. As
 * written, the getDataBinder overloads always return null and getLayoutId always returns 0. Real
 * bindings come from the six mappers returned by collectDependencies. convertBrIdToString turns
 * binding-variable ids into names through KeyNames.
 */
package com.brimeto.uuid;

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
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    public static class KeyNames {
        /**
         * The capacity of 12 matches the ids 0..11 put below.
         */
        public static final SparseArray<String> keyNames = new SparseArray<String>(12);
        static {
            keyNames.put(0, "_all");
            keyNames.put(1, "bgColor");
            keyNames.put(2, "data");
            keyNames.put(3, "handlers");
            keyNames.put(4, "item");
            keyNames.put(5, "itemCount");
            keyNames.put(6, "noMoreGone");
            keyNames.put(7, "position");
            keyNames.put(8, "rankingRes");
            keyNames.put(9, "title");
            keyNames.put(10, "total");
            keyNames.put(11, "wrapper");
        }
    }

    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> idByName = new HashMap<String, Integer>(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fd.lib.common.DataBinderMapperImpl());
        result.add(new com.fd.mod.media.DataBinderMapperImpl());
        result.add(new com.fd.rmconfig.DataBinderMapperImpl());
        result.add(new com.brimeto.base.DataBinderMapperImpl());
        result.add(new com.brimeto.fdui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so with this empty table the tag check
        // never triggers.
        if (tagRequiredIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                BindingChecks.reportError("view must have a tag");
                return null;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (tagRequiredIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                BindingChecks.reportError("view must have a tag");
                return null;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.idByName.get(tag);
        // Unknown tags map to 0, the same value as a null tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0..11 are not in the table, so SparseArray.get returns null for them.
        return KeyNames.keyNames.get(localId);
    }
}
