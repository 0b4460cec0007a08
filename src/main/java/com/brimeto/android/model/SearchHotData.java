/*
 * Groups a placeholder and a tag list whose types come from the search subpackage, not this
 * package's similarly named entities.
 */
package com.brimeto.android.model;

import com.brimeto.android.model.search.SearchPlaceHolder;

import java.util.List;

public class SearchHotData {
    public SearchPlaceHolder placeholder;
    public List<com.brimeto.android.model.search.SearchHotTag> tags;
}
