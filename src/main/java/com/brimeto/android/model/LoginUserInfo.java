/*
 * ObjectBox entity holding the login uid, token, mobile, profession, business, corp, employee,
 * user deadline and user level.
 */
package com.brimeto.android.model;

import io.objectbox.annotation.Entity;

import unnamed.Id;

/**
 * 用户信息
 */
@Entity
public class LoginUserInfo {

    @Id(assignable = true)
    public long uid;

    public String sub_id;

    public String token;

    public String mobile;

    public String profession;

    public String business;

    public String corp;

    public String user_deadline;

    public int user_level;

    public String employee;
}
