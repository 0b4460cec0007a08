/*
 * Gives this package the short name DensityUtils for unnamed.DensityUtils.
 */
package com.fd.lib.utils

typealias DensityUtils = unnamed.DensityUtils
