/*
 * Resolves data-binding layouts for this media module by turning a layout resource id and the root
 * view's tag into a binding object. getDataBinder first maps the resource id to a small local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the view tag matches the
 * expected "layout/<name>_0" string before constructing the binding. getLayoutId does the reverse
 * through InnerLayoutIdLookup, and convertBrIdToString reads BindingNames. The lookup tables are
 * filled in static initializers, so they are ready before any instance method runs.
 */
package com.fd.mod.media;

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
import unnamed.ErrorReporter;
import unnamed.MediaPickerBinding;
import unnamed.LivePhotoBinding;
import unnamed.LayoutOnlyBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_PSFRAGMENTWHITEEXTERNALPREVIEW = 1;

  public static final int LAYOUT_PSMAINACTIVITY = 2;

  public static final int LAYOUT_PSPREVIEWLIVEPHOTO = 3;

  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * can mean "not one of this module's layouts".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ps_fragment_white_external_preview, LAYOUT_PSFRAGMENTWHITEEXTERNALPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ps_main_activity, LAYOUT_PSMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ps_preview_live_photo, LAYOUT_PSPREVIEWLIVEPHOTO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below, one for each other module whose
    // bindings this module depends on.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fd.lib.common.DataBinderMapperImpl());
    result.add(new com.fd.rmconfig.DataBinderMapperImpl());
    result.add(new com.brimeto.base.DataBinderMapperImpl());
    result.add(new com.brimeto.fdui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, for example 12 or -1.
    return BindingNames.namesById.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: passing R.layout.ps_main_activity yields 2, the tag "layout/ps_main_activity_0"
    // matches, and a MediaPickerBinding is returned. A layout id from another module yields 0 and
    // falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view with no tag cannot be matched to a layout variant, so ErrorReporter is told
      // and no binding is built.
      if(tag == null) {
        ErrorReporter.fail("view must have a tag");
        return null;
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PSFRAGMENTWHITEEXTERNALPREVIEW: {
          // The string comparison is done on the constant so that a non-String tag compares false
          // and goes to the invalid-tag report instead of failing the cast.
          if("layout/ps_fragment_white_external_preview_0".equals(tag)) {
            return new LayoutOnlyBinding(bindingComponent, view);
          }
          BindingChecks.invalidTag("The tag for ps_fragment_white_external_preview is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_PSMAINACTIVITY: {
          if("layout/ps_main_activity_0".equals(tag)) {
            return new MediaPickerBinding(bindingComponent, view);
          }
          BindingChecks.invalidTag("The tag for ps_main_activity is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_PSPREVIEWLIVEPHOTO: {
          if("layout/ps_preview_live_photo_0".equals(tag)) {
            return new LivePhotoBinding(bindingComponent, view);
          }
          BindingChecks.invalidTag("The tag for ps_preview_live_photo is invalid. Received: ", tag);
          return null;
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] is read. Only the first view's tag is checked
    // here, and every path ends with null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        ErrorReporter.fail("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0, the same value the forward table uses for "no
    // layout here".
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/ps_fragment_white_external_preview_0", R.layout.ps_fragment_white_external_preview);
      sKeys.put("layout/ps_main_activity_0", R.layout.ps_main_activity);
      sKeys.put("layout/ps_preview_live_photo_0", R.layout.ps_preview_live_photo);
    }
  }

  public static class BindingNames {
    /**
     * Index 0, "_all", is the entry for every bindable property at once. The other names are in
     * alphabetical order with ids 1 to 11.
     */
    public static final SparseArray<String> namesById = new SparseArray<String>(12);

    static {
      namesById.put(0, "_all");
      namesById.put(1, "bgColor");
      namesById.put(2, "data");
      namesById.put(3, "handlers");
      namesById.put(4, "item");
      namesById.put(5, "itemCount");
      namesById.put(6, "noMoreGone");
      namesById.put(7, "position");
      namesById.put(8, "rankingRes");
      namesById.put(9, "title");
      namesById.put(10, "total");
      namesById.put(11, "wrapper");
    }
  }
}
