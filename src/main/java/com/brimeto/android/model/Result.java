/*
 * Response holder whose isError treats every code except SUCCESS (1001) as a failure, including an
 * unset 0.
 */
package com.brimeto.android.model;

/**
 *  业务公共 返回类
 **/
public class Result {
    public static final int SUCCESS =  1001;
    public String msg;
    public int code;
    public String data;

    public boolean isError(){
        return code != SUCCESS;
    }
}
