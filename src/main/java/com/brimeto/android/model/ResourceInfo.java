/*
 * Plain holder for resource fields; it implements Serializable, and every field type, the
 * ArrayList included, is serializable too.
 */
package com.brimeto.android.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ResourceInfo implements Serializable {

    public String url;
    public String img;
    public String background;
    public int height;
    public String ctm;
    public ArrayList<String> native_url;
}
