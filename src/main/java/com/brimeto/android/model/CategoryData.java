/*
 * Holds two category lists; @Keep protects it from code shrinking.
 */
package com.brimeto.android.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CategoryData {
    public List<CategoryInfo> startList;
    public List<CategoryInfo> endList;
}
