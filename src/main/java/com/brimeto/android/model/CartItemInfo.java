/*
 * SKU details shown for a cart line, with the quantity kept as a string; Serializable so it can be
 * held inside CartData.
 */
package com.brimeto.android.model;

import java.io.Serializable;

public class CartItemInfo implements Serializable {
    private static final long serialVersionUID = 2552186965055646372L;
    public String sku_id;
    public String img;
    public String attribute;
    public String size;
    public String color;
    public String osize;
    public String ocolor;
    public String num;
    public String cur;
}
