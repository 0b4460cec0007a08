/*
 * Turns an inflated view into its binding class for two layouts, after checking the tag that data
 * binding writes on each layout's root. getLayoutId runs the mapping the other way, from tag to
 * layout id.
 */
package com.brimeto.base;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import unnamed.LayoutCorrectToastBinding;
import unnamed.TitleCommonBinding;

/**
 * The base module's binding mapper, which the data binding compiler generates: its layouts are
 * layout_title_common and layout_correct_toast.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The _0 tag marks the layout's default variant; only this exact string is accepted.
     */
    private static final String TITLE_COMMON_TAG = "layout/layout_title_common_0";
    private static final String CORRECT_TOAST_TAG = "layout/layout_correct_toast_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == com.brimeto.android.R.layout.layout_title_common) {
            Object tag = view.getTag();
            if (TITLE_COMMON_TAG.equals(tag)) {
                return new TitleCommonBinding(component, view);
            }
            // A known layout whose root carries another tag fails loudly rather than binding the
            // wrong views.
            throw new IllegalArgumentException("The tag for layout_title_common is invalid. Received: " + tag);
        }
        if (layoutId == com.brimeto.android.R.layout.layout_correct_toast) {
            Object tag = view.getTag();
            if (CORRECT_TOAST_TAG.equals(tag)) {
                return new LayoutCorrectToastBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_correct_toast is invalid. Received: " + tag);
        }
        // Any other layout id gives null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has more than one root view, so there is nothing to bind.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (CORRECT_TOAST_TAG.equals(tag)) {
            return com.brimeto.android.R.layout.layout_correct_toast;
        }
        // An unknown tag gives 0, meaning no layout.
        return TITLE_COMMON_TAG.equals(tag) ? com.brimeto.android.R.layout.layout_title_common : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Relies on no other module's mapper.
        return Collections.emptyList();
    }
}
