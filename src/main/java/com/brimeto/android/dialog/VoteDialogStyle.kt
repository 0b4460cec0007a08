package com.brimeto.android.dialog

/**
 * The look of the app-store vote dialog that the remote config picks for the order scene: its key is the scene's
 * style number as StartupTasks stores it ("vote_order_style"); the three styles have the titles
 * google_paly_vote_title_1..3.
 */
enum class VoteDialogStyle(val key: String) {
    STYLE_1("1"),
    STYLE_2("2"),
    STYLE_3("3"),
}
