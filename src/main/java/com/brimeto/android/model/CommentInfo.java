/*
 * Summary of comments: a valuation text, a count and one CommentSkuData per detail.
 */
package com.brimeto.android.model;

import java.util.List;

public class CommentInfo {
    public String valuationText;
    public int count;
    public List<CommentSkuData> details;
}
