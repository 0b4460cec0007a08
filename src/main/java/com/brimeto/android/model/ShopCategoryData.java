package com.brimeto.android.model;

/** The reply of GwApi's call of this type; no screen in the build reads its fields. */
public class ShopCategoryData {
}
