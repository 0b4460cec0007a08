/*
 * Holder-type constants for lists; each implementor reports its type through getHolderType, and
 * nested interfaces group extra type codes.
 */
package com.brimeto.android.model;

public interface BaseModel {

    int DEFAULT = 0;

    int LOAD_MORE_MODEL = 1000;

    int getHolderType();

    interface CustomService {
        int TYPE_ORDER = 10;
        int TYPE_ITEM = 11;
    }

    interface Question {
        int TYPE_QUESTION = 1;
        int TYPE_FAQ = 2;
    }
}
