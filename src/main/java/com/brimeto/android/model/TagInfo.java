package com.brimeto.android.model;

import java.io.Serializable;

/** A tag shown on a goods card; desc is its text. */
public class TagInfo implements Serializable {
    public String desc;
}
