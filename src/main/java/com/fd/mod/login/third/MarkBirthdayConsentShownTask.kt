/*
 * Shares its key with BirthdayConsentSkipReasonShown; a missing or non-Int stored value restarts
 * the count, so 1 is saved.
 */
package com.fd.mod.login.third

import unnamed.PreferenceStore

/**
 * 将生日同意弹窗的展示次数加一并保存。
 */
class MarkBirthdayConsentShownTask : suspend () -> Unit {
    override suspend fun invoke() {
        val next = (PreferenceStore.get(KEY, 0) as? Int ?: 0) + 1
        PreferenceStore.put(KEY, next)
    }

    private companion object {
        private const val KEY = "google_birthday_consent_shown_count"
    }
}
