/*
 * Stores one key/value string pair and a long timestamp as an ObjectBox entity.
 */
package com.brimeto.android.model;

import io.objectbox.annotation.Entity;

import unnamed.Id;

@Entity
public class ExternalConfig {
    @Id
    public long id;
    public String key;
    public String value;
    public long timestamp;
}
