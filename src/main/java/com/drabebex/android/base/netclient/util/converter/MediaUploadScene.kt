/*
 * Lists media upload scenes, each holding a string sceneId; the ids have gaps and are out of order
 * (NOTE_IMAGE "39" follows "201"), so they don't follow ordinal.
 */
package com.drabebex.android.base.netclient.util.converter

enum class MediaUploadScene(val sceneId: String) {
    NORMAL("1"),
    BANNER("2"),
    ITEM("3"),
    MERCHANT("4"),
    LOGISTICS("5"),
    ITEM_VIDEO("6"),
    CSERVICE("7"),
    DOT("8"),
    WAREHOUSE("9"),
    NIFFLER("10"),
    IMAGES_DMC("11"),
    REVIEW("15"),
    AVATAR("38"),
    IMAGE_SEARCH("101"),
    NOTE_VIDEO("201"),
    NOTE_IMAGE("39")
}
