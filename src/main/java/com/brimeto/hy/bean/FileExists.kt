/*
 * Pairs a File with an exists flag that the caller sets, not checked here.
 */
package com.brimeto.hy.bean

import java.io.File

data class FileExists(var file: File, var exists: Boolean)
