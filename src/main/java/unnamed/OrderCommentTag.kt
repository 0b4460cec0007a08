/*
 * Gson-mapped comment tag whose serialized keys match the property names. Every property has a
 * default, so an instance can be built with no arguments.
 */
package unnamed

import com.brimeto.ordercomment.model.CommentTagScene
import com.google.gson.annotations.SerializedName

data class OrderCommentTag(
    
    @SerializedName("commenTagId")
    val commenTagId: Int = 0,
    
    @SerializedName("displayName")
    val displayName: String = "",
    
    @SerializedName("scene")
    val scene: CommentTagScene = CommentTagScene.NORMAL,
    
    @SerializedName("mustFill")
    val mustFill: Boolean = false
)
