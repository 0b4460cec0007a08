/*
 * ObjectBox entity that stores only an id, and the caller supplies each id value.
 */
package com.brimeto.android.model;

import io.objectbox.annotation.Entity;

import unnamed.Id;

@Entity
public class NotificationReadId {

    @Id(assignable = true)
    public long id;
}
