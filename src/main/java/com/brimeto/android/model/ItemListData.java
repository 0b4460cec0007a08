/*
 * Adds the category info to the fields inherited from ItemDocsData.
 */
package com.brimeto.android.model;

public class ItemListData extends ItemDocsData {
    public CategoryInfo category;
}
