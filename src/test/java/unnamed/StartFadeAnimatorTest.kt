package unnamed

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The media picker's grid (StartFadeAnimator around its adapter) shows the wrapped rows and fades each new row in once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartFadeAnimatorTest {

    @Test
    fun wrapsTheGridAndFadesNewRowsIn() {
        val rows = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 3
            override fun getItemViewType(position: Int) = position + 10
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        val grid = StartFadeAnimator(rows)
        assertEquals(3, grid.itemCount)
        assertEquals(11, grid.getItemViewType(1))

        val holder = grid.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 10)
        grid.onBindViewHolder(holder, 0)
        assertEquals(0f, holder.itemView.alpha)
        // A row bound again (scrolling back) is shown whole, not faded a second time.
        grid.onBindViewHolder(holder, 0)
        assertEquals(1f, holder.itemView.alpha)
    }
}
