/*
 * Holds the route keys as compile-time string constants. Most are single snake_case names, and one
 * is a slash-separated path. Keeping them in one object gives callers a single place for each key,
 * so two callers never spell the same key differently.
 */
package unnamed

object PageRoutes {
    const val NOTE_POST_ENTRY = "note_post_entry"
    const val NOTE_NEW_FOLLOWERS = "note_new_followers"
    const val NOTE_LIKES_AND_SAVES = "note_likes_and_saves"
    const val NOTE_NEW_COMMENTS = "note_new_comments"
    const val DISCOVER_DETAIL = "discover_detail"
    const val CA_CAPTCHA = "ca_captcha"
    const val NOTE_POST_TEXT2IMAGE = "note_post_text2image"
    const val NOTE_POST_MEDIA_SELECT = "note_post_media_select"
    const val NOTE_POST_EDIT = "note_post_edit"
    const val NOTE_POST_MEDIA_CAMERA = "note_post_media_camera"
    const val NOTE_LIKED_HISTORY = "note_liked_history"
    const val NOTE_COLLECTION_DETAIL = "note_collection_detail"
    const val NOTE_SAVED_LIST = "note_saved_list"
    const val INSPIRED_COLLECTION_DETAIL = "inspired_collection_detail"

    /**
     * This is the only key here that contains a slash, so it has two path segments instead of
     * being one flat name.
     */
    const val CUSTOMER_SERVICE_SURVEY_CHAT = "customservice/surveychat"
    const val RELATIVE_EXPAND_LIST="relative_expand_list"
    const val REVIEW_TO_POST_GUIDE ="review_to_post_guide"
    const val REVIEW_TO_POST_PREPARE ="review_to_post_prepare"
    const val ORDER_ITEM_LIST = "order_item_list"

    const val POST_DRAFTS = "post_drafts"
}
