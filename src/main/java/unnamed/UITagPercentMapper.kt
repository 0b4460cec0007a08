package unnamed

import com.fd.models.coment.TagPercentItem

/** The review sheet's tag-percent rows from the server's list, in its order; no list stays null. */
object UITagPercentMapper {
    fun map(list: List<TagPercentItem>?): List<UITagPercent>? = list?.map { UITagPercent(it) }
}
