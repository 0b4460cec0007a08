/*
 * Data binding mapper for a module that binds no layouts of its own. Both getDataBinder overloads
 * return null after the tag check, and TAG_REQUIRED_IDS and KEY_TO_ID are empty, so layout lookups
 * give 0. It supplies names for binding ids 0 to 2 and lists two other mappers in
 * collectDependencies for the layouts they handle.
 */
package com.fd.rmconfig;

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
    /**
     * Empty, so get returns 0 for every layout id and the tag checks below never run.
     */
    public static final SparseIntArray TAG_REQUIRED_IDS = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (TAG_REQUIRED_IDS.get(layoutId) > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                BindingChecks.fail("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = KeyIds.KEY_TO_ID.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id other than 0, 1 or 2.
        return IdKeys.ID_TO_KEY.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty view arrays return at once, before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = TAG_REQUIRED_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                BindingChecks.fail("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The two mappers this one depends on, for layouts and ids defined outside this module.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.brimeto.base.DataBinderMapperImpl());
        return result;
    }

    public static class IdKeys {
        public static final SparseArray<String> ID_TO_KEY = new SparseArray<String>(3);

        static {
            ID_TO_KEY.put(0, "_all");
            ID_TO_KEY.put(1, "data");
            ID_TO_KEY.put(2, "title");
        }
    }

    public static class KeyIds {
        public static final HashMap<String, Integer> KEY_TO_ID = new HashMap<String, Integer>(0);
    }
}
