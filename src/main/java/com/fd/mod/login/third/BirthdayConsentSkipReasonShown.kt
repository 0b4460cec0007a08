/*
 * A stored value that is not an Int also reads as 0; MarkBirthdayConsentShownTask increments this
 * same key.
 */
package com.fd.mod.login.third

import unnamed.PreferenceStore

/**
 * 读取生日同意弹窗已展示的次数，未记录时为 0。
 */
class BirthdayConsentSkipReasonShown : suspend () -> Int {
    override suspend fun invoke(): Int {
        return PreferenceStore.get(KEY, 0) as? Int ?: 0
    }

    private companion object {
        private const val KEY = "google_birthday_consent_shown_count"
    }
}
