/*
 * One tag value with its id, code and display name.
 */
package com.brimeto.android.model;

public class CommentTag {
    public String valueId;
    public String valueCode;
    public String valueName;
}
