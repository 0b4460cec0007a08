/*
 * Declares the shadow and corner setters a view exposes, with dimension and color arguments marked
 * by annotations. It also exposes shadowSpec and a block-style updateShadowSpec for editing the
 * spec in place.
 */
package unnamed

/**
 * 添加shadow后底层支持的设置property功能
 */
interface ShadowEditor {
    val shadowSpec: ShadowSpec
    fun updateShadowSpec(update: (ShadowSpec.() -> Unit))

    // -- 阴影radius
    fun setShadowRadius(@DimenValue shadowRadius: Float)

    // -- 阴影xy轴偏移
    fun setShadowDx(@DimenValue dx: Float)

    fun setShadowDy(@DimenValue dy: Float)

    fun offsetShadow(@DimenValue dx: Float, @DimenValue dy: Float)

    // -- 阴影color
    fun setShadowColor(@ColorValue shadowColor: Int)

    fun setCornerSize(@DimenValue cornerSize: Float)

    // 分别设置四个角的圆角
    fun setCornerSizes(
        @DimenValue tl: Float,
        @DimenValue tr: Float,
        @DimenValue bl: Float,
        @DimenValue br: Float
    )

}
