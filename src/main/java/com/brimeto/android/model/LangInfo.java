package com.brimeto.android.model;

import java.io.Serializable;

/** A language the app offers: its id and its name as shown in the language list. */
public class LangInfo implements Serializable {
    public int id;
    public String lang;
}
