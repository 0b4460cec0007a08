/*
 * Holds the single int constant MAX, set to 1000.
 */
package com.zenvolia.address.model;

public final class MatchLevelKt {
    public static final int MAX = 1000;
}
