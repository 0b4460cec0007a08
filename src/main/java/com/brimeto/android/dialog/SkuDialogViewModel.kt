/*
 * Keeps the selection state of a SKU picker dialog, with one chosen attribute value id per
 * dimension, over an ItemDetailSkuInfo that is either passed in or loaded by item id. bindSkuInfo,
 * or fetchSkuDetail when no info is given, sets skuInfo and coordinates and then calls
 * selectCoordinates. selectCoordinates seeds the selection and calls refreshSelectionState, which
 * recomputes each value's enabled and selected flags and publishes the image and coordinates
 * through LiveData. selectDimension records a pick and cascades automatic picks into other
 * dimensions. Until both lateinit fields are set, the selection methods do nothing.
 */
package com.brimeto.android.dialog

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import com.fd.mod.itemdetail.net.DetailNetApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.awaitResource
import com.brimeto.android.model.ItemDetailSkuInfo
import com.brimeto.android.model.SizeChart
import com.brimeto.android.viewmodel.buildSkuLists
import kotlinx.coroutines.launch
import unnamed.Resource
import unnamed.SingleData
import unnamed.matchesCoordinate
import unnamed.TaggedLiveData
import androidx.lifecycle.MutableLiveData
import unnamed.ViewModelBase
import unnamed.ViewModelScopeUtils

class SkuDialogViewModel(
    var num: String,
    val cartid: String,
    skuInfoDetail: ItemDetailSkuInfo?,
    sizeChart: SizeChart?,
    itemId: String,
    ctm: String
) : ViewModelBase() {
    companion object {
        const val TAG_DONT_AUTO_SELECT = "tag_dont_auto_select"

    }


    var sizeChart: SizeChart? = sizeChart

    var itemId: String = itemId
    var ctm: String = ctm

    var title = ObservableField<CharSequence>("")
    var notices = ObservableField<CharSequence>("")
    var originalPrice = ObservableField<CharSequence>("")
    var subtitle = ObservableField<CharSequence>("")
    var selectedSummary = ObservableField<String>("")
    val attrName = ObservableField<String>("")
    val skuLabel = ObservableField<String>("")

    lateinit var skuInfo: ItemDetailSkuInfo

    /**
     * Its length equals the number of sku_attrs; an empty string marks a dimension with nothing
     * selected.
     */
    lateinit var coordinates: Array<String> // 按维度(dimen)保存选中的属性值 id

    val loader = TaggedLiveData()
    val skuInfoResult = MutableLiveData<Resource<SingleData<ItemDetailSkuInfo>>>()

    /**
     * Exposed as read-only, but refreshSelectionState casts it back to MutableLiveData to publish
     * a value.
     */
    val skuInfoEvent: LiveData<String?> = MutableLiveData()
    val coordinatesEvent: LiveData<Array<String>> = MutableLiveData()
    var quantityEvent = MutableLiveData<Int>(1)

    /**
     * With a null skuInfoDetail, this starts a network fetch while the object is being
     * constructed.
     */
    init {
        bindSkuInfo(skuInfoDetail)
    }

    fun getSkuInfoIfReady(): ItemDetailSkuInfo? {
        return if (isSelectionReady()) skuInfo else null
    }

    fun isSelectionReady(): Boolean {
        return this::skuInfo.isInitialized && this::coordinates.isInitialized
    }

    /**
     * Only writes coordinates and does not refresh the enabled or selected flags. For example,
     * with color and size dimensions, picking red while size is blank and only M has stock for red
     * sets size to M.
     */
    fun selectDimension(dimen: Int, coord: String) {
        if (isSelectionReady() && coordinates[dimen] != coord) {
            coordinates[dimen] = coord
        }

        // A blank coord means the dimension was cleared, so no other dimension is filled
        // automatically.
        if (isSelectionReady()) {
            if (coord.isNotBlank()) {
                getSkuInfoIfReady()?.sku_attrs?.forEachIndexed { index, item ->
                    if (index != dimen) {
                        if (coordinates[index].isBlank()) {
                            // An attribute with a single value is taken as-is, even when none of
                            // its SKUs are in stock.
                            val newCoords = if (item.list.size == 1) setOf(item.list.first().id) else item.list.filter { coordItem ->
                                coordItem.values.any { sku ->
                                    sku.stock > 0 && matchesCoordinate(sku, coordinates)
                                }
                            }.map { it.id }.toSet()
                            // Fills the dimension only when exactly one value remains, and never
                            // when the choice is ambiguous or nothing is left.
                            if (newCoords.size == 1) {
                                val value = newCoords.first()
                                if (coordinates[index] != value) {
                                    coordinates[index] = value
                                    // The recursion stops because each level fills a slot that was
                                    // blank and only blank slots are filled.
                                    selectDimension(index, value)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An explicit coordinate list wins over initSkuId; the SKU id is looked up only when the list
     * is null.
     */
    fun selectCoordinates(initCoordinate: List<String>? = null, initSkuId: String? = null) {
        if (isSelectionReady()) {
            val firstAttr = skuInfo.sku_attrs.firstOrNull()
            attrName.set(firstAttr?.title ?: "")
            var init = initCoordinate
            if (init == null && initSkuId != null) {
                init = skuInfo.skus.get(initSkuId)?.attr
            }
            if (init != null) {
                // Iterating over coordinates ignores extra entries in init, and missing positions
                // become blank.
                for (index in coordinates.indices) {
                    coordinates[index] = init.getOrNull(index) ?: ""
                }
            }
            // 查找可定制的属性
            skuInfo.sku_attrs.firstOrNull { it.type == -999 && it.list.isNotEmpty() }

            // Runs after the seeding above, so an attribute with exactly one nvalue overrides any
            // given coordinate.
            skuInfo.sku_attrs?.forEachIndexed { index, attr ->
                if (attr.nvalue != null && attr.nvalue?.size == 1) {
                    coordinates[index] = attr.nvalue?.getOrNull(0)?.key ?: ""
                }
            }

            refreshSelectionState(true)
        }
    }

    fun bindSkuInfo(skuInfoDetail: ItemDetailSkuInfo?) {
        if (skuInfoDetail != null) {
            skuInfo = skuInfoDetail
            // Rebinding resets every dimension to blank before selectCoordinates seeds it again.
            coordinates = Array(skuInfoDetail.sku_attrs?.size ?: 0) { "" }
            // Notices are joined with newlines, and null entries become empty lines; an all-blank
            // result is stored as null.
            notices.set(skuInfoDetail.itemInfoNotices?.joinToString("\n") { it ?: "" }?.takeUnless { it.isBlank() })
            selectCoordinates()
            loader.postTag()
        } else {
            fetchSkuDetail()
        }
    }

    fun updateSkuInfo(skuInfoDetail: ItemDetailSkuInfo?, sizeChart: SizeChart?, itemId: String) {
        this.sizeChart = sizeChart
        this.itemId = itemId
        bindSkuInfo(skuInfoDetail)
    }

    /**
     * A value is enabled when any in-stock SKU among its values matches the current coordinates.
     * Its own dimension index is passed as the third argument.
     */
    fun refreshSelectionState(firstInit: Boolean = false) {
        if (isSelectionReady()) {
            var image: String? = null
            var newAttrName = getSkuInfoIfReady()?.sku_attrs?.firstOrNull()?.let { it.title.toString() }
            getSkuInfoIfReady()?.sku_attrs?.forEachIndexed { index, attr ->
                attr.list.forEach { attrItem ->
                    attrItem.enable.set(
                        attrItem.values.any {
                            it.stock > 0 && matchesCoordinate(it, coordinates, listOf(index))
                        }
                    )
                    attrItem.selected.set(coordinates[index] == attrItem.id)
                    if (attrItem.selected.get()) {
                        // Only a selection in the first dimension changes the label, giving the
                        // form "title:name".
                        if (index == 0) {
                            newAttrName = "${attr.title}${if (attrItem.selected.get()) ":" + attrItem.name else ""}"
                        }

                        // Overwritten for each selected value, so the last dimension holding a
                        // selection decides the image, which may be null. It is always null while
                        // the first dimension is blank.
                        image = if (!coordinates.firstOrNull().isNullOrBlank()) {
                            attrItem.values.mapNotNull {
                                if (matchesCoordinate(it, coordinates)) it.image else null
                            }.toSet().firstOrNull()
                        } else null
                    }
                }
            }
            (skuInfoEvent as MutableLiveData<String?>).value = image

            attrName.set(newAttrName)
            (coordinatesEvent as MutableLiveData<Array<String>>).value = coordinates
        }
    }

    /**
     * Mirrors bindSkuInfo, but first calls buildSkuLists. When the response carries no data,
     * nothing is assigned and the selection stays not ready.
     */
    fun fetchSkuDetail() {
        ViewModelScopeUtils.viewModelScope(this).launch {
            ServiceProvider.createService(DetailNetApi::class.java).skuInfoCall(itemId).awaitResource(skuInfoResult).data?.realData?.let { skuInfoDetail ->
                buildSkuLists(skuInfoDetail)
                skuInfo = skuInfoDetail
                coordinates = Array(skuInfo.sku_attrs?.size ?: 0) { "" }
                notices.set(skuInfo.itemInfoNotices?.joinToString("\n") { it ?: "" }?.takeIf { it.isNotBlank() })
                selectCoordinates()
                loader.postTag()
            }
        }
    }

}
