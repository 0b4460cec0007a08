/*
 * Maps the module's one data-bound layout. A view of activity_web_view whose tag is
 * "layout/activity_web_view_0" gets a WebViewBindingImpl, and that tag maps back to the layout id.
 * View arrays, other layouts and BR ids give null or 0.
 */
package com.brimeto.hy;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import unnamed.BindingChecks;
import unnamed.WebViewBindingImpl;

/** The binding mapper of the web container module: its one data-bound layout, activity_web_view. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_web_view) {
            Object tag = view.getTag();
            if ("layout/activity_web_view_0".equals(tag)) {
                return new WebViewBindingImpl(component, view);
            }
            // A view of this layout with any other tag goes to BindingChecks.invalidTag along with
            // the tag it carried; if that call returns, null is returned.
            BindingChecks.invalidTag("The tag for activity_web_view is invalid. Received: ", tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/activity_web_view_0".equals(tag) ? R.layout.activity_web_view : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
