/*
 * Wall listener that styles "category_card" items whenever a goods bundle arrives, and does
 * nothing on refresh. For each matching item it attaches new card data, then resolves the title,
 * paragraph and button text colors. Each color falls back to a fixed value when it is missing or
 * unparsable. It then builds drawables for the card and button backgrounds from color strings.
 * Both corner radii are computed once per instance.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.fd.lib.wall.model.WallParam
import com.brimeto.android.util.ViewUtils

/**
 * 为墙数据中类型为 category_card 的卡片设置文字颜色和背景
 */
class CategoryCardStyler() : WallDataListener {

    val smallCornerRadius = 6f.dpToPxOrZero()

    val buttonCornerRadius = 13f.dpToPxOrZero()

    override fun onRefresh() {

    }

    override fun onWallData(param: WallParam, data: GoodsInfoBundle?) {

        data?.items?.filter {
            it?.itemInfo?.type == "category_card"
        }?.forEach {

            // Every onWallData call gives each matching item a fresh CategoryCardData, replacing
            // any earlier one.
            it.categoryCardData = CategoryCardData()

            // When cardData is null, the safe call skips the write, so no color is stored.
            it.cardData?.titleColor =
                ColorParser.parseColorOrNull(it.itemInfo.desc?.title_color)
                    ?: Color.parseColor("#222222")

            it.cardData?.paraColor =
                ColorParser.parseColorOrNull(it.itemInfo.desc?.paratext_color)
                    ?: Color.parseColor("#c08d34")

            it.cardData?.btnTextColor =
                ColorParser.parseColorOrNull(it.itemInfo.desc?.btn_text_color)
                    ?: Color.parseColor("#ffffff")

            //背景
            val bg = it.itemInfo.background
            // A color background is built only when there is no image and the color string is
            // non-empty. If parsing fails, the background is left untouched.
            if(bg != null && (bg.img.isNullOrEmpty() && !bg.color.isNullOrEmpty())) {

                ColorParser.parseColorOrNull(bg.color)?.also { color ->

                    it.cardData?.background = GradientDrawable().apply {
                        setColor(color)

                        // The array holds x,y radius pairs for top-left, top-right, bottom-right
                        // and bottom-left. The top corners stay square and only the bottom ones
                        // are rounded.
                        cornerRadii = floatArrayOf(
                            0f, 0f, 0f, 0f,
                            smallCornerRadius, smallCornerRadius,
                            smallCornerRadius, smallCornerRadius
                        )
                    }
                }
            }

            //按钮背景颜色
            val btnColor = it.itemInfo.desc?.btn_bgcolor
            if(btnColor!=null)  {
                // A single parsed color gives a solid fill with buttonCornerRadius. Any other
                // count becomes a left-to-right gradient built by ViewUtils, with 13 passed as its
                // last argument.
                ColorParser.parseGradientColors(btnColor)?.also { colors ->
                    if(colors.size == 1) {

                        it.cardData?.btnBackground = GradientDrawable().apply {
                            setColor(colors[0])
                            cornerRadius = buttonCornerRadius
                        }
                    } else {

                        it.cardData?.btnBackground = ViewUtils.createGradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            colors,
                            13
                        )
                    }
                }
            }
        }

    }
}
