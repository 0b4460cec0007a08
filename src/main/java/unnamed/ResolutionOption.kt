package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes

/**
 * 表示分辨率选项的数据类
 * 
 * @property buttonViewId 按钮的View ID
 * @property imageDrawableResId 图片Drawable资源ID
 */
data class ResolutionOption(
    @IdRes val buttonViewId: Int, 
    @DrawableRes val imageDrawableResId: Int
)
