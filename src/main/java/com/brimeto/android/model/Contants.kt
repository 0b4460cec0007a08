/*
 * Key string matching the cparam field name that BaseItemDocsData serializes.
 */
package com.brimeto.android.model

const val CPARAM="cparam"
