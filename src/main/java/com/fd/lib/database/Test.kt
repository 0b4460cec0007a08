/*
 * ObjectBox entity whose only field is a mutable Long id.
 */
package com.fd.lib.database

import io.objectbox.annotation.Entity
import unnamed.Id

@Entity
data class Test(@Id var id: Long)
