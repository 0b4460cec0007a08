/*
 * Maps this module's layouts to data binding objects and answers the lookups the androidx data
 * binding framework makes of a DataBinderMapper. A layout resource id is first turned into a local
 * constant from 1 to 29 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that
 * constant, checks the root view's tag against one expected string and builds the matching binding
 * class. getLayoutId runs the other way, from a tag string to a layout resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a variable id into its name through
 * BrNameLookup. All three tables are filled in static initializers when their class loads, and the
 * shown code only reads them afterwards.
 */
package com.brimeto.ordercomment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityOrderCommentBindingImpl;
import unnamed.BindingChecks;
import unnamed.CellCommentQaTagAnswerItemBindingImpl;
import unnamed.CellOrderCommentQaBindingImpl;
import unnamed.CellOrderCommentSizeQaBindingImpl;
import unnamed.CellOrderCommentTopTabBindingImpl;
import unnamed.CellReviewCommentPhotoBindingImpl;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.DialogReviewLogisticBindingImpl;
import unnamed.OrderCommentTabBinding;
import unnamed.ItemActivityExternalWriteReviewBindingImpl;
import unnamed.TextBindingImpl;
import unnamed.ItemOrderCommentReviewedBindingImpl;
import unnamed.ItemOrderCommentUnreviewedBindingImpl;
import unnamed.ItemSubmitSkuReviewHeaderBindingImpl;
import unnamed.OrderCommentPhotoBinding;
import unnamed.ItemWriteCommentPhotoBindingImpl;
import unnamed.OrderCommentPhotoBindingImpl;
import unnamed.WriteCommentBinding;
import unnamed.WriteOrderCommentBinding;
import unnamed.OrderCommentReviewedListBindingImpl;
import unnamed.OrderCommentReviewedSkuBinding;
import unnamed.OrderCommentSubmitReviewSuccessFragmentBindingImpl;
import unnamed.OrderCommentUnreviewListBindingImpl;
import unnamed.OrderExternalCommentPhotoBindingImpl;
import unnamed.OrderWriteItemCommentLogisticRadioBindingImpl;
import unnamed.OrderWriteItemCommentRadioBindingImpl;
import unnamed.SingleTextBinding2;
import unnamed.WriteOrderCommentBinding2;
import unnamed.SkuReviewSuccessBinding;
import unnamed.WriteSkuCommentBinding;

/**
 * Answers only for the 29 layouts listed here, and for the others it reports nothing of its own.
 * An unknown layout id or tag yields null or 0 rather than an exception, and the mappers from
 * collectDependencies are listed for the other modules' layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants run from 1 to 29 with no gaps and none is 0. This matters because
   * SparseIntArray.get returns 0 for a missing key, so 0 can only mean a layout that is not in
   * this module. Any new constant must stay above 0 and must not reuse an existing value.
   */
  public static final int LAYOUT_ACTIVITYORDERCOMMENT = 1;

  public static final int LAYOUT_CELLCOMMENTQATAGANSWERITEM = 2;

  public static final int LAYOUT_CELLORDERCOMMENTQA = 3;

  public static final int LAYOUT_CELLORDERCOMMENTSIZEQA = 4;

  public static final int LAYOUT_CELLORDERCOMMENTTOPTAB = 5;

  public static final int LAYOUT_CELLREVIEWCOMMENTPHOTO = 6;

  public static final int LAYOUT_DIALOGREVIEWLOGISTIC = 7;

  public static final int LAYOUT_FRAGMENTORDERCOMMENTLIST = 8;

  public static final int LAYOUT_ITEMACTIVITYEXTERNALWRITEREVIEW = 9;

  public static final int LAYOUT_ITEMCOMMENTTAG = 10;

  public static final int LAYOUT_ITEMORDERCOMMENTREVIEWED = 11;

  public static final int LAYOUT_ITEMORDERCOMMENTUNREVIEWED = 12;

  public static final int LAYOUT_ITEMSUBMITSKUREVIEWHEADER = 13;

  public static final int LAYOUT_ITEMWRITECOMMENTADDPHOTO = 14;

  public static final int LAYOUT_ITEMWRITECOMMENTPHOTO = 15;

  public static final int LAYOUT_ORDERCOMMENTPHOTO = 16;

  public static final int LAYOUT_ORDERCOMMENTREVIEWLOGISTIC = 17;

  public static final int LAYOUT_ORDERCOMMENTREVIEWSKUITEM = 18;

  public static final int LAYOUT_ORDERCOMMENTREVIEWEDLIST = 19;

  public static final int LAYOUT_ORDERCOMMENTREVIEWEDSKULISTFRAGMENT = 20;

  public static final int LAYOUT_ORDERCOMMENTSUBMITREVIEWSUCCESSFRAGMENT = 21;

  public static final int LAYOUT_ORDERCOMMENTUNREVIEWLIST = 22;

  public static final int LAYOUT_ORDEREXTERNALCOMMENTPHOTO = 23;

  public static final int LAYOUT_ORDERWRITEITEMCOMMENTLOGISTICRADIO = 24;

  public static final int LAYOUT_ORDERWRITEITEMCOMMENTRADIO = 25;

  public static final int LAYOUT_ORDERWRITEITEMCOMMENTTAG = 26;

  public static final int LAYOUT_ORDERWRITEORDERCOMMENTFRAGMENT = 27;

  public static final int LAYOUT_SUBMITSKUREVIEWSUCCESSFRAGMENT = 28;

  public static final int LAYOUT_WRITESKUCOMMENTFRAGMENT = 29;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. The capacity of 29
   * equals the number of puts below. Adding a layout takes four matching edits: a new constant, a
   * put here, a case in getDataBinder and an entry in InnerLayoutIdLookup.sKeys. If one is missed,
   * that layout's lookups fall through to null or 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Example: a call with layoutId R.layout.activity_order_comment reads 1 from this table.
    // getDataBinder then takes the LAYOUT_ACTIVITYORDERCOMMENT case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_comment, LAYOUT_ACTIVITYORDERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_comment_qa_tag_answer_item, LAYOUT_CELLCOMMENTQATAGANSWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_order_comment_qa, LAYOUT_CELLORDERCOMMENTQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_order_comment_size_qa, LAYOUT_CELLORDERCOMMENTSIZEQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_order_comment_top_tab, LAYOUT_CELLORDERCOMMENTTOPTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_review_comment_photo, LAYOUT_CELLREVIEWCOMMENTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_review_logistic, LAYOUT_DIALOGREVIEWLOGISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_comment_list, LAYOUT_FRAGMENTORDERCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_external_write_review, LAYOUT_ITEMACTIVITYEXTERNALWRITEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_tag, LAYOUT_ITEMCOMMENTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_comment_reviewed, LAYOUT_ITEMORDERCOMMENTREVIEWED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_comment_unreviewed, LAYOUT_ITEMORDERCOMMENTUNREVIEWED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_submit_sku_review_header, LAYOUT_ITEMSUBMITSKUREVIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_write_comment_add_photo, LAYOUT_ITEMWRITECOMMENTADDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_write_comment_photo, LAYOUT_ITEMWRITECOMMENTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_comment_photo, LAYOUT_ORDERCOMMENTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_comment_review_logistic, LAYOUT_ORDERCOMMENTREVIEWLOGISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_comment_review_sku_item, LAYOUT_ORDERCOMMENTREVIEWSKUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_comment_reviewed_list, LAYOUT_ORDERCOMMENTREVIEWEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_comment_reviewed_sku_list_fragment, LAYOUT_ORDERCOMMENTREVIEWEDSKULISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_comment_submit_review_success_fragment, LAYOUT_ORDERCOMMENTSUBMITREVIEWSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_comment_unreview_list, LAYOUT_ORDERCOMMENTUNREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_external_comment_photo, LAYOUT_ORDEREXTERNALCOMMENTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_write_item_comment_logistic_radio, LAYOUT_ORDERWRITEITEMCOMMENTLOGISTICRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_write_item_comment_radio, LAYOUT_ORDERWRITEITEMCOMMENTRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_write_item_comment_tag, LAYOUT_ORDERWRITEITEMCOMMENTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_write_order_comment_fragment, LAYOUT_ORDERWRITEORDERCOMMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.submit_sku_review_success_fragment, LAYOUT_SUBMITSKUREVIEWSUCCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.write_sku_comment_fragment, LAYOUT_WRITESKUCOMMENTFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the number of mappers added below. Each entry is a fresh instance
    // made on every call, and none is cached in a field here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The first entry is the androidx base adapters mapper. The other five come from other
    // packages of the app, and their layouts are resolved by their own mappers, not by this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fd.lib.common.DataBinderMapperImpl());
    result.add(new com.fd.mod.media.DataBinderMapperImpl());
    result.add(new com.fd.rmconfig.DataBinderMapperImpl());
    result.add(new com.brimeto.base.DataBinderMapperImpl());
    result.add(new com.brimeto.fdui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id that was never put, so any id outside 0 to 18, for
    // example 19 or -1, yields null rather than a name.
    return BrNameLookup.bindingNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId from another module is not in the table, so get returns 0. The check below fails
    // and the method falls through to the final return null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this module owns. It is compared below with String.equals
      // on a literal, so a tag that is not a String, or a String with different text, never
      // matches.
      final Object tag = view.getTag();
      // A data-bound root view is expected to carry its layout tag. A view with no tag is reported
      // through BindingChecks, and null is returned after the call.
      if(tag == null) {
        BindingChecks.reportMissing("view must have a tag");
        return null;
      }
      // Each of the 29 constants has its own case. Every value the table can yield therefore
      // reaches a case, and the switch needs no default. Each case either constructs one binding
      // with the given component and view or reports the bad tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYORDERCOMMENT: {
          // Only the exact string "layout/activity_order_comment_0" matches. Calling equals on the
          // literal keeps the check free of casts and null checks, and any other text, even for
          // the same layout name, goes to the report below.
          if ("layout/activity_order_comment_0".equals(tag)) {
            return new ActivityOrderCommentBindingImpl(component, view);
          }
          // The layout id is known but the tag does not match, for example a view inflated from a
          // different layout. This is reported through BindingChecks, and null is returned after
          // the call.
          BindingChecks.reportInvalid("The tag for activity_order_comment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CELLCOMMENTQATAGANSWERITEM: {
          if ("layout/cell_comment_qa_tag_answer_item_0".equals(tag)) {
            return new CellCommentQaTagAnswerItemBindingImpl(component, view);
          }
          // Same pattern as the first case: a tag match builds the binding, and any other tag is
          // reported with the received value appended to the message.
          BindingChecks.reportInvalid("The tag for cell_comment_qa_tag_answer_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CELLORDERCOMMENTQA: {
          if ("layout/cell_order_comment_qa_0".equals(tag)) {
            return new CellOrderCommentQaBindingImpl(component, view);
          }
          BindingChecks.reportInvalid("The tag for cell_order_comment_qa is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CELLORDERCOMMENTSIZEQA: {
          if ("layout/cell_order_comment_size_qa_0".equals(tag)) {
            return new CellOrderCommentSizeQaBindingImpl(component, view);
          }
          BindingChecks.reportInvalid("The tag for cell_order_comment_size_qa is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CELLORDERCOMMENTTOPTAB: {
          if ("layout/cell_order_comment_top_tab_0".equals(tag)) {
            return new CellOrderCommentTopTabBindingImpl(component, view);
          }
          BindingChecks.reportInvalid("The tag for cell_order_comment_top_tab is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CELLREVIEWCOMMENTPHOTO: {
          if ("layout/cell_review_comment_photo_0".equals(tag)) {
            return new CellReviewCommentPhotoBindingImpl(component, view);
          }
          BindingChecks.reportInvalid("The tag for cell_review_comment_photo is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_DIALOGREVIEWLOGISTIC: {
          if ("layout/dialog_review_logistic_0".equals(tag)) {
            return new DialogReviewLogisticBindingImpl(component, view);
          }
          BindingChecks.reportInvalid("The tag for dialog_review_logistic is invalid. Received: ", tag);
          return null;
        }
        // From here on, several layouts are bound by classes whose names do not echo the layout
        // name. When tracing which binding a layout gets, follow the case constant and the tag
        // string, not the class name.
        case  LAYOUT_FRAGMENTORDERCOMMENTLIST: {
          if ("layout/fragment_order_comment_list_0".equals(tag)) {
            // Layout fragment_order_comment_list is bound by OrderCommentTabBinding, which is
            // built with the same two arguments as the other bindings.
            return new OrderCommentTabBinding(component, view);
          }
          BindingChecks.reportInvalid("The tag for fragment_order_comment_list is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMACTIVITYEXTERNALWRITEREVIEW: {
          if ("layout/item_activity_external_write_review_0".equals(tag)) {
            return new ItemActivityExternalWriteReviewBindingImpl(component, view);
          }
          BindingChecks.reportInvalid("The tag for item_activity_external_write_review is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMCOMMENTTAG: {
          if ("layout/item_comment_tag_0".equals(tag)) {
            // Layout item_comment_tag is bound by TextBindingImpl.
            return new TextBindingImpl(component, view);
          }
          BindingChecks.reportInvalid("The tag for item_comment_tag is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMORDERCOMMENTREVIEWED: {
          if ("layout/item_order_comment_reviewed_0".equals(tag)) {
            return new ItemOrderCommentReviewedBindingImpl(component, view);
          }
          BindingChecks.reportInvalid("The tag for item_order_comment_reviewed is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMORDERCOMMENTUNREVIEWED: {
          if ("layout/item_order_comment_unreviewed_0".equals(tag)) {
            return new ItemOrderCommentUnreviewedBindingImpl(component, view);
          }
          BindingChecks.reportInvalid("The tag for item_order_comment_unreviewed is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMSUBMITSKUREVIEWHEADER: {
          if ("layout/item_submit_sku_review_header_0".equals(tag)) {
            return new ItemSubmitSkuReviewHeaderBindingImpl(component, view);
          }
          BindingChecks.reportInvalid("The tag for item_submit_sku_review_header is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMWRITECOMMENTADDPHOTO: {
          if ("layout/item_write_comment_add_photo_0".equals(tag)) {
            // Layout item_write_comment_add_photo is bound by OrderCommentPhotoBinding. This class
            // is separate from the OrderCommentPhotoBindingImpl that order_comment_photo gets
            // further down, so the two cases must not be merged.
            return new OrderCommentPhotoBinding(component, view);
          }
          BindingChecks.reportInvalid("The tag for item_write_comment_add_photo is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMWRITECOMMENTPHOTO: {
          if ("layout/item_write_comment_photo_0".equals(tag)) {
            return new ItemWriteCommentPhotoBindingImpl(component, view);
          }
          BindingChecks.reportInvalid("The tag for item_write_comment_photo is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ORDERCOMMENTPHOTO: {
          if ("layout/order_comment_photo_0".equals(tag)) {
            return new OrderCommentPhotoBindingImpl(component, view);
          }
          BindingChecks.reportInvalid("The tag for order_comment_photo is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ORDERCOMMENTREVIEWLOGISTIC: {
          if ("layout/order_comment_review_logistic_0".equals(tag)) {
            // Layout order_comment_review_logistic is bound by WriteCommentBinding.
            return new WriteCommentBinding(component, view);
          }
          BindingChecks.reportInvalid("The tag for order_comment_review_logistic is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ORDERCOMMENTREVIEWSKUITEM: {
          if ("layout/order_comment_review_sku_item_0".equals(tag)) {
            // Layout order_comment_review_sku_item is bound by WriteOrderCommentBinding. This
            // class is separate from WriteOrderCommentBinding2, which
            // order_write_order_comment_fragment gets.
            return new WriteOrderCommentBinding(component, view);
          }
          BindingChecks.reportInvalid("The tag for order_comment_review_sku_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ORDERCOMMENTREVIEWEDLIST: {
          if ("layout/order_comment_reviewed_list_0".equals(tag)) {
            return new OrderCommentReviewedListBindingImpl(component, view);
          }
          BindingChecks.reportInvalid("The tag for order_comment_reviewed_list is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ORDERCOMMENTREVIEWEDSKULISTFRAGMENT: {
          if ("layout/order_comment_reviewed_sku_list_fragment_0".equals(tag)) {
            // Layout order_comment_reviewed_sku_list_fragment is bound by
            // OrderCommentReviewedSkuBinding.
            return new OrderCommentReviewedSkuBinding(component, view);
          }
          BindingChecks.reportInvalid("The tag for order_comment_reviewed_sku_list_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ORDERCOMMENTSUBMITREVIEWSUCCESSFRAGMENT: {
          if ("layout/order_comment_submit_review_success_fragment_0".equals(tag)) {
            return new OrderCommentSubmitReviewSuccessFragmentBindingImpl(component, view);
          }
          BindingChecks.reportInvalid("The tag for order_comment_submit_review_success_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ORDERCOMMENTUNREVIEWLIST: {
          if ("layout/order_comment_unreview_list_0".equals(tag)) {
            return new OrderCommentUnreviewListBindingImpl(component, view);
          }
          BindingChecks.reportInvalid("The tag for order_comment_unreview_list is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ORDEREXTERNALCOMMENTPHOTO: {
          if ("layout/order_external_comment_photo_0".equals(tag)) {
            return new OrderExternalCommentPhotoBindingImpl(component, view);
          }
          BindingChecks.reportInvalid("The tag for order_external_comment_photo is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ORDERWRITEITEMCOMMENTLOGISTICRADIO: {
          if ("layout/order_write_item_comment_logistic_radio_0".equals(tag)) {
            return new OrderWriteItemCommentLogisticRadioBindingImpl(component, view);
          }
          BindingChecks.reportInvalid("The tag for order_write_item_comment_logistic_radio is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ORDERWRITEITEMCOMMENTRADIO: {
          if ("layout/order_write_item_comment_radio_0".equals(tag)) {
            return new OrderWriteItemCommentRadioBindingImpl(component, view);
          }
          BindingChecks.reportInvalid("The tag for order_write_item_comment_radio is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ORDERWRITEITEMCOMMENTTAG: {
          if ("layout/order_write_item_comment_tag_0".equals(tag)) {
            // Layout order_write_item_comment_tag is bound by SingleTextBinding2. This differs
            // from item_comment_tag, which gets TextBindingImpl, even though both layout names end
            // in comment_tag.
            return new SingleTextBinding2(component, view);
          }
          BindingChecks.reportInvalid("The tag for order_write_item_comment_tag is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ORDERWRITEORDERCOMMENTFRAGMENT: {
          if ("layout/order_write_order_comment_fragment_0".equals(tag)) {
            // Layout order_write_order_comment_fragment is bound by WriteOrderCommentBinding2.
            return new WriteOrderCommentBinding2(component, view);
          }
          BindingChecks.reportInvalid("The tag for order_write_order_comment_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_SUBMITSKUREVIEWSUCCESSFRAGMENT: {
          if ("layout/submit_sku_review_success_fragment_0".equals(tag)) {
            // Layout submit_sku_review_success_fragment is bound by SkuReviewSuccessBinding. This
            // class is separate from OrderCommentSubmitReviewSuccessFragmentBindingImpl, which the
            // similarly named order_comment_submit_review_success_fragment gets.
            return new SkuReviewSuccessBinding(component, view);
          }
          BindingChecks.reportInvalid("The tag for submit_sku_review_success_fragment is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_WRITESKUCOMMENTFRAGMENT: {
          if ("layout/write_sku_comment_fragment_0".equals(tag)) {
            // Layout write_sku_comment_fragment is bound by WriteSkuCommentBinding. This case is
            // the last one, LAYOUT_WRITESKUCOMMENTFRAGMENT, which is 29.
            return new WriteSkuCommentBinding(component, view);
          }
          BindingChecks.reportInvalid("The tag for write_sku_comment_fragment is invalid. Received: ", tag);
          return null;
        }
      }
    }
    // Reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, for example a layout from one of
    // the dependency modules. Returning null here leaves that layout to another mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any table lookup or tag read. This guard also
    // keeps views[0] below from failing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts of this module reach the tag check, and only views[0] is examined. The other
    // elements of the array are never read.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts of this module. A null tag is
      // reported through BindingChecks.
      if(views[0].getTag() == null) {
        // A missing tag is reported but does not change the result. Whether the tag is present or
        // not, and whatever layout it is, this overload always ends at the return null below. So
        // no binding for an array of views is built by this mapper.
        BindingChecks.reportMissing("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, before the HashMap is read. 0 is the same value given for any
    // tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Example: the tag "layout/order_comment_photo_0" yields R.layout.order_comment_photo. An
    // unknown tag such as "layout/other_0" yields null, which the next line turns into 0 instead
    // of unboxing null and throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout tags to layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 29 equals the number of puts below. Each key is the same tag string that the
     * matching case in getDataBinder compares against, so a change to one must be made to the
     * other as well. Otherwise getLayoutId and getDataBinder would disagree about which tag
     * belongs to a layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key has the form layout/<layout name>_0, and each value is the R.layout id of that
      // same layout. The pairs are the inverse of what getDataBinder checks, read from tag to
      // resource id.
      sKeys.put("layout/activity_order_comment_0", R.layout.activity_order_comment);
      sKeys.put("layout/cell_comment_qa_tag_answer_item_0", R.layout.cell_comment_qa_tag_answer_item);
      sKeys.put("layout/cell_order_comment_qa_0", R.layout.cell_order_comment_qa);
      sKeys.put("layout/cell_order_comment_size_qa_0", R.layout.cell_order_comment_size_qa);
      sKeys.put("layout/cell_order_comment_top_tab_0", R.layout.cell_order_comment_top_tab);
      sKeys.put("layout/cell_review_comment_photo_0", R.layout.cell_review_comment_photo);
      sKeys.put("layout/dialog_review_logistic_0", R.layout.dialog_review_logistic);
      sKeys.put("layout/fragment_order_comment_list_0", R.layout.fragment_order_comment_list);
      sKeys.put("layout/item_activity_external_write_review_0", R.layout.item_activity_external_write_review);
      sKeys.put("layout/item_comment_tag_0", R.layout.item_comment_tag);
      sKeys.put("layout/item_order_comment_reviewed_0", R.layout.item_order_comment_reviewed);
      sKeys.put("layout/item_order_comment_unreviewed_0", R.layout.item_order_comment_unreviewed);
      sKeys.put("layout/item_submit_sku_review_header_0", R.layout.item_submit_sku_review_header);
      sKeys.put("layout/item_write_comment_add_photo_0", R.layout.item_write_comment_add_photo);
      sKeys.put("layout/item_write_comment_photo_0", R.layout.item_write_comment_photo);
      sKeys.put("layout/order_comment_photo_0", R.layout.order_comment_photo);
      sKeys.put("layout/order_comment_review_logistic_0", R.layout.order_comment_review_logistic);
      sKeys.put("layout/order_comment_review_sku_item_0", R.layout.order_comment_review_sku_item);
      sKeys.put("layout/order_comment_reviewed_list_0", R.layout.order_comment_reviewed_list);
      sKeys.put("layout/order_comment_reviewed_sku_list_fragment_0", R.layout.order_comment_reviewed_sku_list_fragment);
      sKeys.put("layout/order_comment_submit_review_success_fragment_0", R.layout.order_comment_submit_review_success_fragment);
      sKeys.put("layout/order_comment_unreview_list_0", R.layout.order_comment_unreview_list);
      sKeys.put("layout/order_external_comment_photo_0", R.layout.order_external_comment_photo);
      sKeys.put("layout/order_write_item_comment_logistic_radio_0", R.layout.order_write_item_comment_logistic_radio);
      sKeys.put("layout/order_write_item_comment_radio_0", R.layout.order_write_item_comment_radio);
      sKeys.put("layout/order_write_item_comment_tag_0", R.layout.order_write_item_comment_tag);
      sKeys.put("layout/order_write_order_comment_fragment_0", R.layout.order_write_order_comment_fragment);
      sKeys.put("layout/submit_sku_review_success_fragment_0", R.layout.submit_sku_review_success_fragment);
      sKeys.put("layout/write_sku_comment_fragment_0", R.layout.write_sku_comment_fragment);
    }
  }

  // Maps binding variable ids to their names.
  public static class BrNameLookup {
    /**
     * Holds 19 names for the ids 0 through 18. convertBrIdToString reads it directly, so any id
     * not put here comes back as null.
     */
    public static final SparseArray<String> bindingNames = new SparseArray<String>(19);

    static {
      // Id 0 is the framework's _all entry. The remaining ids rise by one from 1 to 18 in
      // alphabetical order of name, so a new name placed in the middle would shift the ids of
      // every name after it.
      bindingNames.put(0, "_all");
      bindingNames.put(1, "bgColor");
      bindingNames.put(2, "contactDesc");
      bindingNames.put(3, "contactText");
      bindingNames.put(4, "data");
      bindingNames.put(5, "group");
      bindingNames.put(6, "handlers");
      bindingNames.put(7, "item");
      bindingNames.put(8, "itemCount");
      bindingNames.put(9, "model");
      bindingNames.put(10, "noMoreGone");
      bindingNames.put(11, "position");
      bindingNames.put(12, "rankingRes");
      bindingNames.put(13, "selected");
      bindingNames.put(14, "skuInfo");
      bindingNames.put(15, "title");
      bindingNames.put(16, "total");
      bindingNames.put(17, "unReviewModel");
      bindingNames.put(18, "wrapper");
    }
  }
}
