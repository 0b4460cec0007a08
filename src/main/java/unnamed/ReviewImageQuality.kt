/*
 * Names image issue types and flags a review image signature as problematic by its type, black
 * flag or saturation.
 */
package unnamed

import com.brimeto.ordercomment.writecomment.util.OrderReviewImageSignature

const val BLACK = "black"
const val WHITE = "white"
const val SOLID = "solid"
const val GRADIENT = "gradient"
const val HIGHLY_BLURRED = "highly_blurred"
const val NORMAL = "normal"

/**
 * 判断评论图片是否存在质量问题
 *
 * @return true--issue_type 命中已知问题类型，或 is_black 为 true，或 sat_mean > 0.9；否则 false
 */
fun OrderReviewImageSignature.isProblematicImage(): Boolean {
    when (issue_type) {
        HIGHLY_BLURRED, GRADIENT, BLACK, SOLID, WHITE -> return true
        else -> {
        }
    }
    // is_black 黑色检测
    return is_black == true || sat_mean != null && sat_mean!! > 0.9
}
