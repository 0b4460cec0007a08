/*
 * Maps layout tags and binding-variable ids for this module within Android data binding, but
 * builds no bindings itself. Both getDataBinder overloads only enforce a view-tag rule and then
 * return null. getLayoutId resolves tags through a key table that is empty, and
 * collectDependencies returns a new mapper for each listed module. convertBrIdToString reads a
 * fixed id-to-name table, and nested holder classes load that table and the key table only on
 * first use.
 */
package com.fd.modulelayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by layout id, a value above zero marks a layout whose root view must carry a tag.
     * SparseIntArray.get returns 0 for absent keys, so any id never put here passes the tag check.
     */
    private static final SparseIntArray viewTagFlags;

    static {
        // Capacity 0: the table starts empty, and nothing in this class adds entries to it.
        viewTagFlags = new SparseIntArray(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent handler, View view, int lastFavIndex) {
        // The tag check runs before the null return, so a flagged layout paired with an untagged
        // view throws instead of quietly yielding no binding.
        if (viewTagFlags.get(lastFavIndex) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Null tells the caller that this mapper has no binding for the given layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent handler, View[] views, int lastFavIndex) {
        // This guards the views[0] access below, so a null or empty array yields null rather than
        // an exception.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, which is the same rule the single-view overload
        // applies to its one view.
        if (viewTagFlags.get(lastFavIndex) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the value this method uses when no layout matches.
        if (tag == null) {
            return 0;
        }
        // The Integer is unboxed only after the null check on the next line, so an unknown tag
        // gives 0 rather than a NullPointerException.
        Integer tmpVal = KeyToIdHolder.keyToId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 16 equals the number of mappers added below. Each call builds a fresh list and
        // fresh mapper instances, so callers can modify the result without affecting later calls.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fd.fdui.DataBinderMapperImpl());
        result.add(new com.fd.lib.common.DataBinderMapperImpl());
        result.add(new com.fd.mod.address.DataBinderMapperImpl());
        result.add(new com.fd.mod.debugsetting.DataBinderMapperImpl());
        result.add(new com.fd.mod.itemdetail.DataBinderMapperImpl());
        result.add(new com.fd.mod.login.DataBinderMapperImpl());
        result.add(new com.fd.mod.orders.DataBinderMapperImpl());
        result.add(new com.fd.mod.push.DataBinderMapperImpl());
        result.add(new com.fd.mod.refund.DataBinderMapperImpl());
        result.add(new com.fd.mod.search.DataBinderMapperImpl());
        result.add(new com.fd.mod.trade.DataBinderMapperImpl());
        result.add(new com.fd.rmconfig.DataBinderMapperImpl());
        result.add(new com.brimeto.base.DataBinderMapperImpl());
        result.add(new com.brimeto.fdui.DataBinderMapperImpl());
        result.add(new com.brimeto.ordercomment.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry. For example, 45 gives "item",
        // while 111 or -1 gives null.
        String tmpVal = IdToNameHolder.idToName.get(localId);
        return tmpVal;
    }

    /**
     * Holder class: the JVM initializes it on first access, so keyToId is created only when
     * getLayoutId first reads it.
     */
    private static class KeyToIdHolder {
        static final HashMap<String, Integer> keyToId = new HashMap<String, Integer>(0);
    }

    /**
     * Holder class: the static block below fills idToName only when convertBrIdToString first
     * touches this class, not when the outer mapper loads.
     */
    private static class IdToNameHolder {
        /**
         * Capacity 111 fits ids 0 through 110, so the array never has to grow while the static
         * block fills it.
         */
        static final SparseArray<String> idToName = new SparseArray<String>(111);

        static {
            // Entries are added in ascending id order, so each put lands at the end of
            // SparseArray's sorted keys without shifting earlier entries.
            idToName.put(0, "_all");
            idToName.put(1, "actModel");
            idToName.put(2, "actTag1");
            idToName.put(3, "actTag2");
            idToName.put(4, "actTag3");
            idToName.put(5, "addCartItemImg");
            idToName.put(6, "addCartVisible");
            idToName.put(7, "addressStr");
            idToName.put(8, "asset");
            idToName.put(9, "bgColor");
            idToName.put(10, "bottom");
            idToName.put(11, "bottomUiType");
            idToName.put(12, "btnStr");
            idToName.put(13, "canSelectAll");
            idToName.put(14, "cat");
            idToName.put(15, "cateInfo");
            idToName.put(16, "cmMode");
            idToName.put(17, "company");
            idToName.put(18, "conf");
            idToName.put(19, "contactDesc");
            idToName.put(20, "contactText");
            idToName.put(21, "controller");
            idToName.put(22, "curCoordinate");
            idToName.put(23, "currentImg");
            idToName.put(24, "currentSecond");
            idToName.put(25, "data");
            idToName.put(26, "detail");
            idToName.put(27, "detailPage");
            idToName.put(28, "disableShowSubTitle");
            idToName.put(29, "extInfo");
            idToName.put(30, "firstImg");
            idToName.put(31, "fold");
            idToName.put(32, "foldState");
            idToName.put(33, "fragmentModel");
            idToName.put(34, "front");
            idToName.put(35, "group");
            idToName.put(36, "handler");
            idToName.put(37, "handlers");
            idToName.put(38, "img");
            idToName.put(39, "imgListener");
            idToName.put(40, "index");
            idToName.put(41, "info");
            idToName.put(42, "inputModel");
            idToName.put(43, "isGray");
            idToName.put(44, "isRead");
            idToName.put(45, "item");
            idToName.put(46, "itemCount");
            idToName.put(47, "itemGroup");
            idToName.put(48, "itemSelected");
            idToName.put(49, "label");
            idToName.put(50, "labelWith");
            idToName.put(51, "loadingImg");
            idToName.put(52, "manualParam");
            idToName.put(53, "model");
            idToName.put(54, "moqData");
            idToName.put(55, "myEnable");
            idToName.put(56, "noMoreGone");
            idToName.put(57, "originalPrice");
            idToName.put(58, "overviewFold");
            idToName.put(59, "phone");
            idToName.put(60, "position");
            idToName.put(61, "prePriceTag");
            idToName.put(62, "price");
            idToName.put(63, "prop");
            idToName.put(64, "rankInfo");
            idToName.put(65, "rankingRes");
            idToName.put(66, "reason");
            idToName.put(67, "reqListener");
            idToName.put(68, "result");
            idToName.put(69, "retryCallback");
            idToName.put(70, "reverseNo");
            idToName.put(71, "selected");
            idToName.put(72, "selectedCat");
            idToName.put(73, "selfIcon");
            idToName.put(74, "shipDetail");
            idToName.put(75, "shopInfo");
            idToName.put(76, "shopItem");
            idToName.put(77, "shopLevelFingerShow");
            idToName.put(78, "shopRateData");
            idToName.put(79, "show");
            idToName.put(80, "showAssets");
            idToName.put(81, "showEmpty");
            idToName.put(82, "showRedDot");
            idToName.put(83, "showUpload1");
            idToName.put(84, "showUpload2");
            idToName.put(85, "showUpload3");
            idToName.put(86, "showView");
            idToName.put(87, "sku");
            idToName.put(88, "skuImg");
            idToName.put(89, "skuInfo");
            idToName.put(90, "skuSelectorModel");
            idToName.put(91, "skuSelectorVisible");
            idToName.put(92, "skuSizeSimpleDesc");
            idToName.put(93, "skuViewModel");
            idToName.put(94, "sortLiveData");
            idToName.put(95, "sortRetryCallback");
            idToName.put(96, "status");
            idToName.put(97, "tag");
            idToName.put(98, "tagStr");
            idToName.put(99, "text");
            idToName.put(100, "thirdSuggest");
            idToName.put(101, "tips");
            idToName.put(102, "title");
            idToName.put(103, "titleStr");
            idToName.put(104, "topDesc");
            idToName.put(105, "total");
            idToName.put(106, "unReviewModel");
            idToName.put(107, "url");
            idToName.put(108, "viewModel");
            idToName.put(109, "visibleGone");
            idToName.put(110, "wrapper");
        }
    }
}
