/*
 * Holds a category template string and an array of category prefixes.
 */
package com.brimeto.android.model;

import androidx.annotation.Keep;

@Keep
public class LandingInfoRuleData {
    public String category_tpl;

    public String[] category_prefix_f;
}
