/*
 * Holds one SKU's review draft while the user edits it: its text, the anonymity flag, photos, two
 * single-choice index selections and a set of sub-comment tags. The selections live in
 * MutableLiveData so observers see changes, and -1 means nothing is chosen. Tag groups from the
 * SKU's qaList become item models once, on first read, and then feed getTagNames and the size
 * accessors. resolveAmount combines the secondary selection, the cashBack string and the photo
 * upload states into the amount to show.
 */
package com.brimeto.ordercomment.writecomment.model

import com.brimeto.ordercomment.writecomment.net.TagType
import com.brimeto.ordercomment.writecomment.util.OrderReviewImageSignature
import unnamed.BaseItemModel
import androidx.lifecycle.MutableLiveData
import unnamed.PreferenceStore
import unnamed.isProblematicImage
import unnamed.SizedItemModel
import unnamed.Sku
import unnamed.SubCommentTag
import unnamed.Tag2

class CommentDraft(
    val sku: Sku,
) {
    var commentText: String = ""
    var anonymousState: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { setValue(false) }
    var photos: List<UploadPhotoItem> = listOf()

    /**
     * Starts at -1, meaning nothing is chosen. Only setPrimaryChecked and setSecondaryChecked
     * write these values, and each writes only the index of a checked entry.
     */
    val primaryIndexes = MutableLiveData<Int>().apply { setValue(-1) }
    val secondaryIndexes = MutableLiveData<Int>().apply { setValue(-1) }

    /**
     * Keyed by each tag's component3. Two tags that share that value use one slot, and the later
     * one replaces the earlier.
     */
    private val subCommentTags = hashMapOf<String, SubCommentTag>()

    // Tag groups without tags are skipped; size groups get the weight and height stored in preferences.
    val tagItems: List<BaseItemModel>? by lazy {
        sku.qaList?.let { tagGroups ->
            buildList<BaseItemModel> {

                tagGroups.forEach {
                    val item = it?.takeIf {
                        !it.getTagList().isNullOrEmpty()
                    }?.let { tag ->
                        when (tag.getTagType()) {
                            TagType.SIZE -> SizedItemModel(
                                tag,
                                PreferenceStore.get("order_review_weight", "").toString(),
                                PreferenceStore.get("order_review_height", "").toString()
                            )
                            else -> {
                                BaseItemModel(tag)
                            }
                        }
                    }
                    item?.let {
                        add(it)
                    }
                }
            }
        }
    }

    /**
     * True for a null, blank, unparseable or non-positive value. For example, "abc" parses to
     * null, falls back to 0.0 and counts as missing, while "2.5" does not.
     */
    val isPriceMissing: Boolean
        get() = sku.cashBack.isNullOrBlank() ||
                (sku.cashBack!!.toDoubleOrNull() ?: 0.0) <= 0
    val isMultiSku: Boolean
        get() {
            return sku.shopSupportCommentImage
        }

    val hasSecondarySelection: Boolean
        get() = (secondaryIndexes.getValue() ?: -1) > -1

    val anyLabel: String = "Any"
    val photoLabel: String = "Photo"

    // Cash back applies only with a secondary selection; the photo way also needs an uploaded photo.
    fun resolveAmount(cashWay: String): String {
        if (hasSecondarySelection) {
            if (sku.cashBack.isNullOrBlank()) {
                return "0"
            }

            if (anyLabel == cashWay || cashWay.isBlank()) {
                return sku.cashBack!!
            }

            if (photoLabel == cashWay) {
                val isUploaded = photos.any {
                    it.state == UploadPhotoItem.State.SUCCESS
                }

                if (isUploaded) {
                    return sku.cashBack!!
                }
            }
        }
        return "0"
    }

    /**
     * A call with checked false leaves the stored index unchanged.
     */
    fun setPrimaryChecked(index: Int, checked: Boolean) {
        if (checked) {
            primaryIndexes.setValue(index)
        }
    }

    fun setSecondaryChecked(index: Int, checked: Boolean) {
        if (checked) {
            secondaryIndexes.setValue(index)
        }
    }

    fun getFirstSizeWidth(): String? {
        return firstSizedItem()?.weight
    }

    /**
     * Gives one flag per photo with a non-blank url, in photo order. The flag is 1 when the
     * signature cached under the photo's localPath is problematic, and 0 when it is not or when
     * nothing is cached.
     */
    fun collectImageSignatureFlags(dstCache: Map<String, OrderReviewImageSignature>): List<Int> {
        return photos.filter {
            !it.url.isNullOrBlank()
        }.map {
            val signature = dstCache[it.localPath]
            if (signature != null && signature.isProblematicImage()) 1 else 0
        }
    }

    /**
     * Adds sub-comment tag names (component1) first, in HashMap order, then the selected tag id of
     * each tag item. Items with no selection add nothing.
     */
    fun getTagNames(): List<String> {
        return mutableListOf<String>().also { names ->
            subCommentTags.values.forEach {
                names.add(it.component1())
            }
            tagItems?.forEach {
                it.getSelectedTag().get()?.getTagId()?.let { tagId ->
                    names.add(tagId)
                }
            }
        }
    }

    fun getSelectedTagName(): String {
        val selectedIndex = secondaryIndexes.getValue() ?: return ""
        // A negative or out-of-range index, a missing tag list or a null dimensionValue all lead
        // to the empty string.
        if (selectedIndex >= 0 && selectedIndex < (sku.commentTag?.tagList?.size ?: 0)) {
            sku.commentTag?.tagList?.get(selectedIndex)?.dimensionValue
                ?.let {
                    return it
                }
        }
        return ""
    }

    private fun firstSizedItem(): SizedItemModel? {
        return tagItems?.firstOrNull {
            it is SizedItemModel
        } as? SizedItemModel
    }

    fun getTagAt(index: Int, tagList: List<Tag2>): Tag2? {
        return if (index < 0 || index >= tagList.size) {
            null
        } else tagList[index]
    }

    /**
     * Keeps only the photo urls that are neither null nor blank.
     */
    fun getMissingPhotoUrls(): List<String> = photos.mapNotNull { it.url }.filter { it.isNotBlank() }

    fun getFirstSizeHeight(): String? = firstSizedItem()?.height

    /**
     * True only when the first size group has both a non-empty weight and a non-empty height.
     */
    fun hasSizeTagValues(): Boolean =
        !getFirstSizeWidth().isNullOrEmpty() && !getFirstSizeHeight().isNullOrEmpty()

    fun containsSubCommentTag(subCommentTag: SubCommentTag): Boolean {
        return subCommentTags.containsValue(subCommentTag)
    }

    /**
     * Membership is checked by value equality, but insertion and removal use the tag's component3
     * key.
     */
    fun toggleSubCommentTag(subCommentTag: SubCommentTag) {
        if (containsSubCommentTag(subCommentTag)) {
            subCommentTags.remove(subCommentTag.component3())
        } else {
            subCommentTags.put(subCommentTag.component3(), subCommentTag)
        }
    }
}
