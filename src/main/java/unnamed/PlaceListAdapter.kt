/*
 * Lists places for selection with BaseMultiItemAdapter, where each CommonItem's type field picks
 * one of two providers, for an ordinary place row or for a hide-location row. Each provider builds
 * its holder through the holder's create factory and forwards the item to bind. Both holders read
 * the item's object field as PlaceInfo, and they show or hide the selection mark from isSelect.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.fd.mod.itemdetail.R
import com.fd.mod.location.PlaceInfo
import com.brimeto.android.model.CommonItem

class PlaceListAdapter : BaseMultiItemAdapter<CommonItem>() {

    /**
     * viewType and context are ignored, since a provider is registered for exactly one type.
     */
    class PlaceItemProvider : BaseMultiItemAdapter.OnMultiItemAdapterListener<CommonItem, PlaceViewHolder> {
        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): PlaceViewHolder {
            return PlaceViewHolder.create(parent)
        }

        override fun onBind(holder: PlaceViewHolder, position: Int, item: CommonItem?) {
            holder.bind(item)
        }
    }

    class HiddenLocationProvider :
        BaseMultiItemAdapter.OnMultiItemAdapterListener<CommonItem, HiddenLocationViewHolder> {
        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): HiddenLocationViewHolder {
            return HiddenLocationViewHolder.create(parent)
        }

        override fun onBind(holder: HiddenLocationViewHolder, position: Int, item: CommonItem?) {
            holder.bind(item)
        }
    }

    class PlaceViewHolder(val binding: NotePlaceListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): PlaceViewHolder {
                return PlaceViewHolder(
                    NotePlaceListItemBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.note_place_list_item, parent, false)
                    )
                )
            }
        }

        fun bind(item: CommonItem?) {
            // A null item or a payload that is not a PlaceInfo leaves every view untouched, so a
            // recycled holder keeps showing the previous place.
            item?.`object`?.takeIf {
                it is PlaceInfo
            }?.let {
                val placeInfo = it as PlaceInfo
                binding.tvName.text = placeInfo.name
                val addressLine = placeInfo.addressLine
                // With a null or empty address only the name line stays visible. Otherwise the
                // address view is shown again, which matters after a recycled row hid it.
                if (addressLine.isNullOrEmpty()) {
                    ViewUtils3.hide(binding.tvAddress)
                } else {
                    ViewUtils3.show(binding.tvAddress)
                    binding.tvAddress.text = placeInfo.addressLine
                }
                if (placeInfo.isSelect) {
                    ViewUtils3.show(binding.ivSelect)
                } else {
                    ViewUtils3.hide(binding.ivSelect)
                }
            }
        }
    }

    class HiddenLocationViewHolder(val binding: NotePlaceListHideLocationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): HiddenLocationViewHolder {
                return HiddenLocationViewHolder(
                    NotePlaceListHideLocationBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.note_place_list_hide_location, parent, false)
                    )
                )
            }
        }

        fun bind(item: CommonItem?) {
            if (item?.`object` is PlaceInfo) {
                // The is-check fails on null, so item is non-null here and only the selection mark
                // is updated.
                if ((item.`object` as PlaceInfo).isSelect) {
                    ViewUtils3.show(binding.ivSelect)
                } else {
                    ViewUtils3.hide(binding.ivSelect)
                }
            }
        }
    }

    /**
     * These values must match the type field set on each CommonItem, because onItemViewType
     * returns that field unchanged.
     */
    companion object {
        const val TYPE_PLACE = 1
        const val TYPE_HIDDEN_PLACE = 2
    }

    /**
     * Registration runs once per adapter. Each position's view type is read straight from the list
     * entry, so a place gets TYPE_PLACE and the hide-location entry gets TYPE_HIDDEN_PLACE.
     */
    init {
        addItemType(TYPE_PLACE, PlaceItemProvider())
            .addItemType(TYPE_HIDDEN_PLACE, HiddenLocationProvider())
            .onItemViewType { position, list -> list[position].type }
    }
}
