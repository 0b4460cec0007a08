package com.fd.mod.search;

/**
 * The search module's resources under the names that its callers use: each field is the R entry of the same name.
 */
public final class SearchResources {

    private SearchResources() {
    }

    public static final class Id {
        public static final int rv = R.id.rv;
        public static final int rv_sort = R.id.rv_sort;
    }

    public static final class Layout {
        public static final int fragment_search_suggest = R.layout.fragment_search_suggest;
        public static final int item_search_sort = R.layout.item_search_sort;
        public static final int item_search_suggest = R.layout.item_search_suggest;
        public static final int pop_search_param = R.layout.pop_search_param;
    }

    public static final class LayoutRes {
        public static final int activity_img_search_result = R.layout.activity_img_search_result;
        public static final int activity_search_yep = R.layout.activity_search_yep;
        public static final int item_category_end = R.layout.item_category_end;
    }

    public static final class ViewIds {
        public static final int iv_img = R.id.iv_img;
        public static final int tv_name = R.id.tv_name;
    }

    public static final class color {
        public static final int f_black = R.color.f_black;
        public static final int f_red = R.color.f_red;
        public static final int search_nav_filter_normal = R.color.search_nav_filter_normal;
        public static final int search_nav_filter_selected = R.color.search_nav_filter_selected;
    }

    public static final class drawable {
        public static final int pic_default_photo = R.drawable.pic_default_photo;
    }

    public static final class id {
        public static final int divider = R.id.divider;
        public static final int fl_tags = R.id.fl_tags;
        public static final int gl_e = R.id.gl_e;
        public static final int gl_s = R.id.gl_s;
        public static final int iv_img = R.id.iv_img;
        public static final int tv = R.id.tv;
        public static final int tv_all = R.id.tv_all;
        public static final int tv_name = R.id.tv_name;
    }

    public static final class layout {
        public static final int add_on_search_input_fragment = R.layout.add_on_search_input_fragment;
        public static final int cell_brand_icon = R.layout.cell_brand_icon;
        public static final int item_category_end = R.layout.item_category_end;
        public static final int item_category_first_section = R.layout.item_category_first_section;
        public static final int item_search_suggest = R.layout.item_search_suggest;
        public static final int item_shop_discover_banner = R.layout.item_shop_discover_banner;
    }

    public static final class string {
        public static final int filter = R.string.filter;
    }
}
