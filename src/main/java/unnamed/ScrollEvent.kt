package unnamed

/** The video pager's height change in the video note's scroll layout: the layout height and the pager's height. */
data class ScrollEvent(val limit: Int, val offset: Int)
