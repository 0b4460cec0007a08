/*
 * Holds a status bar visibility setting and a colour, both as Int values.
 */
package com.fd.models

data class StatusBarStyle(val visible: Int, val statusBarColor: Int)
