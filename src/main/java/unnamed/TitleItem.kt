/*
 * List item holding a title; passes 0 to its ViewTypeItem base.
 */
package unnamed

class TitleItem(
    val title: String
) : ViewTypeItem(0)
