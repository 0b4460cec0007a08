/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.zenvolia.address.model;

public interface SelectElement {
}
