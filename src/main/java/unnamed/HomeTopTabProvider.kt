/*
 * SmartTabLayout tab factory for the home top tabs. For each position it inflates a tab item and
 * shows either an icon loaded by URL or the tab name as text. It can also show a top-right badge
 * image, gated by a boolean preference. The first and last tabs get an extra 24dp outer margin,
 * mirrored for right-to-left layouts. The LayoutInflater is created from the first container's
 * context and reused for all later tabs.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.brimeto.android.model.HomeTopTabData
import com.brimeto.android.view.SmartTabLayout

class HomeTopTabProvider(mDataList: List<HomeTopTabData.ComboCateInfo>) : SmartTabLayout.TabProvider {

    private val tabItems = mDataList

    private var inflater: LayoutInflater? = null

    override fun createTabView(container: ViewGroup, position: Int, adapter: PagerAdapterBase?): View {
        val tab = tabItems[position]
        val i = inflater ?: LayoutInflater.from(container.context).also {
            inflater = it
        }
        val binding = HomeTopTabItemBinding.inflate(i, container, false)

        // The icon wins over the text. The name is bound only when tab_icon is null or empty, and
        // a null name becomes an empty string.
        if(tab.tab_icon.isNullOrEmpty()) {
            bindText(binding, tab.name ?: "")
        } else {
            bindIcon(binding, tab.tab_icon)
        }

        if (tab.rt_icon.isNullOrEmpty()) {
            binding.rtIcon.visibility = View.GONE
        } else {

            // The badge loads when there is no show key, or when the preference under that key
            // reads false (the default). The key is stored in the badge view's tag.
            if (tab.rt_icon_show_key == null
                || !tab.rt_icon_show_key.getBooleanPref(false)) {

                Glide.with(binding.root.context)
                    .load(tab.rt_icon)
                    .into(binding.rtIcon)

                binding.rtIcon.tag = tab.rt_icon_show_key
                binding.rtIcon.visibility = View.VISIBLE

            } else {
                binding.rtIcon.visibility = View.GONE
            }
        }


        val isRtl = container.context.isRtl()
        val spacing24 = 24f.dpToPx()
        binding.root.layoutParams.let {
            if (it is LinearLayout.LayoutParams) {

                // Only the outer side changes, and the other margins are kept. With a single tab,
                // position 0 also equals size - 1, but when takes the first branch, so only the
                // leading 24dp margin is applied.
                when (position) {

                    0 -> {
                        it.setMargins(
                            if (isRtl) it.leftMargin else spacing24,
                            0,
                            if (isRtl) spacing24 else it.rightMargin,
                            0
                        )
                    }

                    tabItems.size - 1 -> {
                        it.setMargins(
                            if (isRtl) spacing24 else it.leftMargin,
                            0,
                            if (isRtl) it.rightMargin else spacing24,
                            0
                        )
                    }
                }
            }
        }

        return binding.root
    }


    fun bindIcon(binding: HomeTopTabItemBinding, url: String) {
        binding.icon.visibility = View.VISIBLE


        // For example, a parsed size of (60, 20) gives the ratio "H,60:20" and a fixed width of
        // 60. The height is then derived from the width, so it becomes 20. With no parsable size,
        // the layout params are left unchanged.
        val size = url.parseSizeFromUrl()
        if(size!=null) {
            val h = size.first
            val v = size.second

            (binding.icon.layoutParams as ConstraintLayout.LayoutParams).let {
                it.dimensionRatio = "H,$h:$v"
                binding.icon.layoutParams = it.apply {
                    width = h.toInt()
                    height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                }
            }

            // The tag stores the integer width applied above.
            binding.icon.setTag(h.toInt())
        }

        Glide.with(binding.root.context)
            .load(url)
            .into(binding.icon)
    }


    fun bindText(binding: HomeTopTabItemBinding, data: String) {
        binding.text.text = data
    }
}
