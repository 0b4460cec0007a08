/*
 * Holds the review state for one SKU: chosen tag and option indices as LiveData, toggled sub-tags
 * keyed by id, comment text, uploaded photos and a checked flag. Tags with options are wrapped
 * once for display, and size tags also get the weight and height stored in preferences.
 * resolveAmount pays out the SKU amount only when a tag is selected and the cashWay condition
 * holds; otherwise it returns "0".
 */
package com.brimeto.ordercomment.writecomment.model

import androidx.lifecycle.MutableLiveData
import com.brimeto.android.util.PrefsUtils
import com.brimeto.ordercomment.writecomment.net.CommentTag
import com.brimeto.ordercomment.writecomment.net.ReviewTagWrapper
import com.brimeto.ordercomment.writecomment.net.SizeTagWrapper
import com.brimeto.ordercomment.writecomment.net.SkuData
import com.brimeto.ordercomment.writecomment.net.SubCommentTag
import com.brimeto.ordercomment.writecomment.net.TagType

class ReviewSkuInfo(private val sku: SkuData) {

    /**
     * Built on first access. Null tags and tags without options are dropped, so the list can be
     * shorter than sku.getTags(), and it is null when the SKU has no tags.
     */
    private val qaWrapperList: List<ReviewTagWrapper>? by lazy {
        sku.getTags()?.mapNotNull { skuTag ->
            skuTag?.takeIf { it.getOptions()?.isNotEmpty() == true }?.let { nonNullSkuTag ->
                when (nonNullSkuTag.getType()) {
                    TagType.SIZE -> {
                        val weight =
                            PrefsUtils.get("order_review_weight", "").toString()
                        val height =
                            PrefsUtils.get("order_review_height", "").toString()
                        SizeTagWrapper(nonNullSkuTag, weight, height)
                    }

                    else -> {
                        ReviewTagWrapper(nonNullSkuTag)
                    }
                }
            }
        }
    }

    /**
     * Keyed by sub-tag id so toggleSubTag can remove an entry by id, while a sub-tag counts as
     * selected only when its exact value is present.
     */
    private var selectSubCommentTagHashMap = hashMapOf<String, SubCommentTag>()
    /**
     * Both indices start at -1, meaning nothing chosen, and hasSelectedTag treats any value above
     * -1 as a selection.
     */
    val selectedOptionIndex: MutableLiveData<Int> = MutableLiveData<Int>().apply { setValue(-1) }
    val selectedTagIndex: MutableLiveData<Int> = MutableLiveData<Int>().apply { setValue(-1) }

    fun getAnyTag() : String = ANY_TAG
    fun getPhotoTag() = PHOTO_TAG

    fun getQaWrapperList() = qaWrapperList

    private val ANY_TAG = "Any"
    private val PHOTO_TAG = "Photo"
    /**
     * Example: with tag index 0 and amount "5", cashWay "Any" or blank returns "5", while "Photo"
     * returns "5" only if some photo reached SUCCESS. Any other cashWay yields "0".
     */
    fun resolveAmount(cashWay: String): String {
        if (hasSelectedTag()) {
            sku.getAmount()?.let {
                if (!it.isBlank()) {
                    if (ANY_TAG == cashWay || cashWay.isBlank()) {
                        return it
                    }
                    if (PHOTO_TAG == cashWay) {
                        if(
                            photos.any { item ->
                                item.state == UploadPhotoItem.State.SUCCESS
                            }
                        ) {
                            return it
                        }
                    }
                }
            }

        }
        return "0"
    }

    fun hasSelectedTag() = (selectedTagIndex.value ?: -1) > -1

    /**
     * Selected sub-tag names come first, then each wrapper's current selection; wrappers with
     * nothing selected add no name.
     */
    fun getSelectedTagNames() = mutableListOf<String>().apply {
        addAll(selectSubCommentTagHashMap.values.map { it.getTagName() })
        qaWrapperList?.forEach {
            it.getSelection().get()?.getTagName()?.let { tagName ->
                this.add(tagName)
            }
        }
    }

    /**
     * 根据用户选择的TAG，获取TAG名称
     */
    fun getSelectedTagName(): String {
        // An index of -1 or one past the end of the tag list makes getOrNull return null, which
        // orEmpty turns into "".
        return selectedTagIndex.value?.let {
            sku.getCommentTagInfo()?.getTagList()?.getOrNull(it)
                ?.getDisplayName()
        }.orEmpty()
    }

    private var comment: String = ""
        set(value) {
            field = value
        }

    fun setComment(str: String) {
        comment = str
    }

    fun getComment(): String {
        return comment
    }

    private var photos: List<UploadPhotoItem> = emptyList()
    fun getPhotos(): List<UploadPhotoItem> {
        return photos
    }

    fun getPhotoUrls(): List<String> {
        return photos.mapNotNull {
            it.url
        }.filter { it.isNotBlank() }
    }

    fun setPhotos(list: List<UploadPhotoItem>) {
        photos = list
    }


    fun hasWeightAndHeight() = !getWeight().isNullOrEmpty() && !getHeight().isNullOrEmpty()

    /**
     * Only the first SizeTagWrapper is read, and the result is null when there is none, which
     * makes hasWeightAndHeight false.
     */
    fun getWeight() = getQaWrapperList()?.filterIsInstance<SizeTagWrapper>()?.firstOrNull()?.getWeight()

    fun getHeight() = getQaWrapperList()?.filterIsInstance<SizeTagWrapper>()?.firstOrNull()?.getHeight()

    private var checkedState = MutableLiveData<Boolean>().apply { setValue(false) }

    fun getCheckedState(): MutableLiveData<Boolean> {
        return checkedState
    }

    /**
     * This swaps the LiveData object itself, so observers of the previous instance stop seeing
     * changes.
     */
    fun setCheckedState(checkedState: MutableLiveData<Boolean>) {
        this.checkedState = checkedState
    }

    fun isComplete(): Boolean {
        return sku.isComplete()
    }

    fun getSku(): SkuData {
        return sku
    }

    fun getTagAt(index: Int, tagList: List<CommentTag>): CommentTag? {
        return if (index >= 0 && index < tagList.size) {
            tagList[index]
        } else {
            null
        }
    }

    /**
     * A deselect event keeps the previous index, so these updates never move the value back to -1.
     */
    fun updateSelectedOption(index: Int, isSelected: Boolean) {
        if (isSelected) {
            selectedOptionIndex.setValue(index)
        }
    }

    fun updateSelectedTag(index: Int, isSelected: Boolean) {
        if (isSelected) {
            selectedTagIndex.setValue(index)
        }
    }

    /**
     * 判断 SubCommentTag 是否被选中
     */
    fun isSubTagSelected(subCommentTag: SubCommentTag): Boolean {
        return selectSubCommentTagHashMap.containsValue(subCommentTag)

    }

    fun toggleSubTag(subCommentTag: SubCommentTag) {
        if (isSubTagSelected(subCommentTag)) {
            selectSubCommentTagHashMap.remove(subCommentTag.getId())
        } else {
            selectSubCommentTagHashMap[subCommentTag.getId()] = subCommentTag
        }
    }

    fun isPriceInvalid(): Boolean {
        return sku.getAmount().let {
            it == null || it.isBlank() || it.toDouble() <= 0
        }
    }
}
