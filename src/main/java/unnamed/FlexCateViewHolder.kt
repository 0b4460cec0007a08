/*
 * Renders a full-span block of category tiles inside a RecyclerView, rebuilt whenever liveData
 * emits. The constructor inflates the block, makes it span the full width, and observes liveData
 * with viewLifecycleOwner, so each emission goes through renderData. Every tile shows a title and
 * image, sends its client_url to onClickItem, and passes its ctm to ctmExposer while rendering.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.lib.common.CommonResources
import com.brimeto.android.model.ZebraData
import com.brimeto.android.model.wall.FlexIndexCateSonCate

class FlexCateViewHolder(
    parent: ViewGroup,
    val liveData: MutableLiveData<ZebraData<Any, FlexIndexCateSonCate>>,
    val viewLifecycleOwner: LifecycleOwner,
    val ctmExposer: CtmExposer?,
    val onClickItem: (String?) -> Unit
) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(CommonResources.layout.item_wall_flex_index_cate_son_cate_top, parent, false)
    ) {

    private val binding = FlexIndexBinding.bind(itemView)

    init {
        itemView.applyFullSpan()
        liveData.observe(viewLifecycleOwner) {
            renderData(it)
        }
    }

    // Lays the categories out in rows of five, with spacers above and below.
    fun renderData(zebraData: ZebraData<Any, FlexIndexCateSonCate>?) {
        // A null emission or null list keeps the current views. An empty list clears them and adds
        // no spacers.
        val list = zebraData?.list ?: return
        // Each emission rebuilds everything from scratch, so the views from earlier emissions are
        // removed first.
        binding.root.removeAllViews()
        if (list.isEmpty()) return
        binding.root.addView(
            View(itemView.context),
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                16f.dpToPx()
            )
        )
        // For example, 12 categories give rows of 5, 5 and 2.
        val chunked = list.chunked(5)
        for (current in chunked) {
            val rowBinding =
                CateRowBinding.inflate(LayoutInflater.from(itemView.context), binding.root, false)
            binding.root.addView(rowBinding.root)
            val ids = mutableListOf<Int>()
            for (cate in current) {
                val itemBinding = FlexIndexCateSonTopBinding.inflate(LayoutInflater.from(itemView.context))
                // The row's barrier references tiles by id, so each tile needs a unique generated
                // one.
                itemBinding.root.id = View.generateViewId()
                ids.add(itemBinding.root.id)
                // A width of 0 is ConstraintLayout's match-constraint size.
                rowBinding.root.addView(
                    itemBinding.root,
                    ConstraintLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                itemBinding.titleView.text = cate.title
                Glide.with(itemBinding.iconView).load(cate.img).into(itemBinding.iconView)
                itemBinding.root.setOnClickListener {
                    onClickItem(cate.client_url)
                }
                // This runs on every render, so the same ctm is passed again each time liveData
                // emits.
                ctmExposer?.expose(cate.ctm)
            }
            // The ids are set only after the whole row is added, so the barrier covers every tile
            // in it.
            rowBinding.barrier.referencedIds = ids.toIntArray()
        }
        binding.root.addView(
            View(itemView.context),
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                8f.dpToPx()
            )
        )
    }
}
