/*
 * Contract for models that expose a nullable ctm string through itemCtm.
 */
package com.brimeto.android.model

interface CtmItem {

    val itemCtm: String?
}
