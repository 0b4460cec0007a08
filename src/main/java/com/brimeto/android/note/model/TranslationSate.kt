package com.brimeto.android.note.model

/**
 * Translation state of a note or comment: the translation can be asked for, is being fetched, or
 * is shown (then the original can be asked for).
 */
enum class TranslationSate {
    SEE_TRANSLATION,
    TRANSLATING,
    VIEW_ORIGINAL
}
