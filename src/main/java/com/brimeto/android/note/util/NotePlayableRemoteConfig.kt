/*
 * Carries remote settings as nullable fields defaulting to null, so unset values stay null; @Keep
 * shields the class from code shrinking.
 */
package com.brimeto.android.note.util

import androidx.annotation.Keep

@Keep
data class NotePlayableRemoteConfig(
    val enabled: Boolean? = null,
    val stageHeightRatio: Double? = null,
    val minStageHeight: Double? = null,
    val maxStageHeight: Double? = null,
    val loadTimeoutSeconds: Double? = null,
    val usernames: List<String>? = null,
    val topicKeywords: List<String>? = null,
)
