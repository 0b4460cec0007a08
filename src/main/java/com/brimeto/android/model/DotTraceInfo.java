/*
 * Holds one tracking record; type is a plain string, with TYPE_PAGE and TYPE_EVENT as its defined
 * values.
 */
package com.brimeto.android.model;

/**
 * 客户埋点日志上报
 */
public class DotTraceInfo {

	public static final String TYPE_PAGE = "page";
	public static final String TYPE_EVENT = "event";

	public String aid;

	public String type;

	public String apar;

	public String pid;

	public long atime;

	public String url;

	public String customer_trace;

}
