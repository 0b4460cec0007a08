package unnamed

import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView

class GradientDividerDecoration : RecyclerView.ItemDecoration() {
    private val gradient = GradientDrawable(
      GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
        "#FFFFFF".toColorInt(),
        "#F5F5F5".toColorInt()
      )
    ).apply {
      cornerRadius = 0f
    }
  /**
   * The height scales with screen width. For example, a width of 1080 gives 941.5, which becomes
   * 941 when drawn.
   */
  private val dividerHeight = ScreenUtils2.getScreenWidth() * 340 / 390f

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val right = parent.width
      // The gradient is drawn from the top of the parent, beneath the items, whatever the child
      // positions are.
      gradient.setBounds(0,0,right,dividerHeight.toInt())
      gradient.draw(c)
    }
}
