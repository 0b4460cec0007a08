/*
 * ObjectBox entity for one page configuration record. It holds string columns, a flag, a sort
 * number and an id that the store assigns.
 */
package com.brimeto.android.model;

import io.objectbox.annotation.Entity;

import unnamed.Id;

@Entity
public class PageEntity {

    @Id
    public long id;
    public String pageId;
    public String configKey;
    public String configVersion;
    public String dataSource;
    public String api;
    public String param;
    public boolean needPage;
    public String makeup;
    public int sort;
    public String attrs;
}
