/*
 * One node in a category tree: sons holds child categories of the same type and related_cats holds
 * linked ones, so serializing a node also serializes the categories those lists hold. @Keep stops
 * shrinking tools from removing or renaming the class.
 */
package com.brimeto.android.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import unnamed.RuntimeFieldAnnotation;

@Keep
public class CategoryInfo implements Serializable {

    private static final long serialVersionUID = 7125021667997558628L;
    public String cat_id;
    public String img;             // 分类图片
    public String title;           // 分类标题
    public String rootCatId;       // 顶部分类ID
    public String path;
    public String name;            // 分类名
    public String client_url;      // 该分类客户端url
    public String wt_event_name;
    public String ctm;
    public String sf;
    public int viewType;
    public ArrayList<CategoryInfo> sons;
    public ArrayList<CategoryInfo> related_cats;
    public boolean can_view_all;
    @RuntimeFieldAnnotation
    public Map<String, String> banner;
}
