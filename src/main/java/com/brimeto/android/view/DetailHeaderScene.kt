/*
 * A marker annotation with no members, readable by reflection at runtime.
 */
package com.brimeto.android.view

@Retention(AnnotationRetention.RUNTIME)
annotation class DetailHeaderScene
