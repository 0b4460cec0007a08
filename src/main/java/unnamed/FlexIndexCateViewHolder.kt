/*
 * Shows a two-row category block in a list: a top row of two cells, each with a title, a label
 * image and two product images, and a bottom row of four cells with one image each. It does not
 * take data from adapter binding. The constructor subscribes to the supplied LiveData, and every
 * emission runs bindGroup. bindGroup passes the group's first inner list to bindTopRow and its
 * second to bindBottomRow. Those fill each cell through bindTopCell or bindCell, and every image
 * slot ends in bindImage, which sets the cover, the click target and exposure reporting.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brimeto.android.R
import com.brimeto.android.model.wall.FlexIndexCateEntry
import com.brimeto.android.model.wall.FlexIndexCateEntryGroup
import com.brimeto.android.model.wall.FlexIndexCateEntryItem

class FlexIndexCateViewHolder(
    val liveData: MutableLiveData<FlexIndexCateEntryGroup>,
    val viewLifecycleOwner: LifecycleOwner,
    val ctmExposer: CtmExposer?,
    parent: ViewGroup,
    val onClickItem: (exchange: String?) -> Unit,
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.item_wall_flex_index_cate_entry, parent, false)
) {

    private val binding = FlexIndexCateEntryBinding.bind(itemView)


    init {

        itemView.applyFullSpan()

        binding.layoutA0.coverLeft.clipToRoundRect(4f)
        binding.layoutA0.coverRight.clipToRoundRect(4f)

        binding.layoutA1.coverLeft.clipToRoundRect(4f)
        binding.layoutA1.coverRight.clipToRoundRect(4f)

        binding.layoutB0.cover.clipToRoundRect(4f)
        binding.layoutB1.cover.clipToRoundRect(4f)
        binding.layoutB2.cover.clipToRoundRect(4f)
        binding.layoutB3.cover.clipToRoundRect(4f)

        // All sections start hidden, so nothing shows until the observer delivers a group with at
        // least one non-empty row.
        binding.dividerTop.gone()
        binding.clStyleA.gone()
        binding.clStyleB.gone()
        binding.dividerBottom.gone()

        // The observation is tied to viewLifecycleOwner rather than to the holder's own binding.
        // Each emission rebinds the whole block in place.
        liveData.observe(viewLifecycleOwner, ::bindGroup)
    }

    fun bindGroup(group: FlexIndexCateEntryGroup?) {
        // A null group or null list returns without touching visibility, so whatever was bound
        // before stays on screen.
        group ?: return
        val list = group.list ?: return
        // Only the first two inner lists are read. For a group with three lists, the third is
        // ignored, and a single list leaves the bottom row bound with null.
        val listFirst = list.getOrNull(0)
        val listSecond = list.getOrNull(1)

        // 没数据的分组直接隐藏
        if (list.isEmpty() || (listFirst.isNullOrEmpty() && listSecond.isNullOrEmpty())) {
            binding.dividerTop.gone()
            binding.clStyleA.gone()
            binding.clStyleB.gone()
            binding.dividerBottom.gone()
            return
        }

        binding.dividerTop.visible()
        binding.clStyleA.visible()
        binding.clStyleB.visible()
        binding.dividerBottom.visible()

        bindTopRow(listFirst)
        bindBottomRow(listSecond)
    }

    /**
     * Only goodsImgClipMode 0 gives FIT_CENTER. Any other value, a null mode or a null entry gives
     * CENTER_CROP.
     */
    fun scaleTypeFor(cateEntry: FlexIndexCateEntry?) =
        if (cateEntry?.goodsImgClipMode == 0)
            ImageView.ScaleType.FIT_CENTER
        else
            ImageView.ScaleType.CENTER_CROP

    fun bindTopRow(entryList: List<FlexIndexCateEntry>?) {

        binding.layoutA0.apply {
            bindTopCell(this, entryList?.getOrNull(0))
        }

        binding.layoutA1.apply {
            bindTopCell(this, entryList?.getOrNull(1))
        }
    }

    /**
     * A null entry still binds the cell: the title becomes null and both image slots are treated
     * as missing items.
     */
    fun bindTopCell(layoutA: FlexCateEntryStyleABinding, cateEntry: FlexIndexCateEntry?) {
        layoutA.imageLeft.scaleType = scaleTypeFor(cateEntry)
        layoutA.imageRight.scaleType = scaleTypeFor(cateEntry)

        layoutA.labelTitle.text = cateEntry?.title
        // 动态配置
        Glide.with(layoutA.labelImage).load(cateEntry?.labelImg).into(layoutA.labelImage)

        // Only items 0 and 1 are shown. An entry with one item hides the right cover and passes a
        // null item to the right slot.
        bindImage(layoutA.imageLeft, layoutA.coverLeft, cateEntry?.items?.getOrNull(0))
        bindImage(layoutA.imageRight, layoutA.coverRight, cateEntry?.items?.getOrNull(1))
    }

    /**
     * Always binds exactly four cells. Entries past index 3 are dropped, and missing ones are
     * bound as null.
     */
    fun bindBottomRow(entryList: List<FlexIndexCateEntry>?) {

        binding.layoutB0.apply {
            bindCell(this, entryList?.getOrNull(0))
        }

        binding.layoutB1.apply {
            bindCell(this, entryList?.getOrNull(1))
        }

        binding.layoutB2.apply {
            bindCell(this, entryList?.getOrNull(2))
        }

        binding.layoutB3.apply {
            bindCell(this, entryList?.getOrNull(3))
        }
    }

    fun bindCell(layoutB: FlexCateEntryStyleBBinding, cateEntry: FlexIndexCateEntry?) {
        layoutB.image.scaleType = scaleTypeFor(cateEntry)
        layoutB.title.text = cateEntry?.title
        bindImage(layoutB.image, layoutB.cover, cateEntry?.items?.getOrNull(0))
    }

    fun bindImage(iv: ImageView, cover: View, data: FlexIndexCateEntryItem?) {

        // The cover is visible only when an item exists.
        cover.isGone = data == null
        Glide.with(iv).load(data?.display_image).into(iv)
        // The listener is replaced on every bind. It passes client_url, which is null when there
        // is no item, so onClickItem must accept null.
        iv.setOnClickListener {
            onClickItem(data?.client_url)
        }
        // Exposure runs on every bind, again for each LiveData emission, and with a null ctm when
        // the slot is empty.
        ctmExposer?.expose(data?.ctm)
    }
}
