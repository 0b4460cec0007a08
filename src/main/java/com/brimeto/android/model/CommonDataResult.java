/*
 * Generic page result pairing INFO data with a DATA list, an end flag and a cparam string.
 */
package com.brimeto.android.model;

import java.util.List;

public class CommonDataResult<INFO,DATA> {//INFO：附加信息、DATA：列表元素
    public INFO info;
    public List<DATA> list;
    public boolean isEnd;
    public String cparam;

}
