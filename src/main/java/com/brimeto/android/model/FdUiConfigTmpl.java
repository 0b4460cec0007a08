/*
 * Serializable holder for a configuration template's value, content md5, version, type and URL,
 * with int constants for the text and link config types and two server result codes meaning
 * success without data or without an update.
 */
package com.brimeto.android.model;

import java.io.Serializable;

public class FdUiConfigTmpl implements Serializable {
    /**
     * 设置文本类型的配置
     */
    public static final int CONF_TYPE_TEXT = 0;

    /**
     * 设置是链接类型
     */
    public static final int CONF_TYPE_URL = 1;

    /**
     * 请求成功，但是没有数据
     */
    public static final int RES_CODE_NO_DATA = 6204;

    /**
     * 请求成功，但是没有更新
     */
    public static final int RES_CODE_NO_UPDATE = 6304;

    private static final long serialVersionUID = 1L;

    public String conf_value;

    // 配置文件内容的md5值
    public String md5;

    public int conf_ver;

    public String conf_type;

    public String conf_url;
}
