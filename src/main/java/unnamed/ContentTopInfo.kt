package unnamed

/**
 * Where the video note's content list stands in its scroll layout: the layout's height, the
 * content's top now (0 when the content covers the video) and the lowest top the video keeps.
 */
data class ContentTopInfo(val layoutHeight: Int, val nowTopValue: Int, val minTopValue: Int)
