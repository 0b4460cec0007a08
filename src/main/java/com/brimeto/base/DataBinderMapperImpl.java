package com.brimeto.base;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import unnamed.TitleCommonBinding;

/** The base module's binding mapper, which the data binding compiler generates: its one layout is layout_title_common. */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String TITLE_COMMON_TAG = "layout/layout_title_common_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == com.brimeto.android.R.layout.layout_title_common) {
            Object tag = view.getTag();
            if (TITLE_COMMON_TAG.equals(tag)) {
                return new TitleCommonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_title_common is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TITLE_COMMON_TAG.equals(tag) ? com.brimeto.android.R.layout.layout_title_common : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
