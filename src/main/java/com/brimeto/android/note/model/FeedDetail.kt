/*
 * Holds one feed post's details and flattens them into an Android Parcel. writeToParcel appends
 * fields in a fixed order, and createFeedDetail in FeedDetailCreator.kt reads them back in that
 * same order through CREATOR, so adding, removing or reordering a field means changing both sides
 * together. A nullable nested object or collection is written as a 0/1 presence flag, followed by
 * its payload when the flag is 1. Collections and maps also put their size before their elements.
 */
package com.brimeto.android.note.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.brimeto.android.model.ItemInfo
import unnamed.NoteTranslation

/**
 * Only constructor parameters take part in the generated equals, hashCode, copy and componentN
 * functions. Because every parameter has a default, a no-argument instance holds only nulls, zeros
 * and false.
 */
@Keep
data class FeedDetail(
    val description: String? = null,
    val feedId: String? = null,
    val imageList: List<String>? = null,
    val publishTime: String? = null,
    val title: String? = null,
    val video: Video? = null,
    val imageWidth: Float = 0f,
    val imageHeight: Float = 0f,
    val userInfo: UserInfo? = null,
    val interactInfo: InteractInfo? = null,
    val downgradeUserComment: Boolean = false,
    val shortUrlRedirectPrefix: String? = null,
    val needRequestLinkParseDomainList: List<String>? = null,
    val productCardDetail: Map<String, ProductCardDetailItem>? = null,
    val attachedAddress: AttachedAddress? = null,
    val productPreviewCardInfo: ItemInfo? = null,
    val bottomWarningTips: List<String>? = null,
    val pinned: Boolean = false,

    val extension: Extension? = null,
    val feature: List<Feature>? = null,
    val needTranslate: Boolean = false,

    val kit: CreatePostKit? = null,

    val mediaImageList: List<MediaImageItem>? = null,

    val editable: Boolean = false,

    val reviewCardList: List<NoteRatingItemInfo>? = null,

    val actBannerInfo: Map<String,ActBannerItem>? = null,

    val activeActBannerKey:String ?=null

) : NoteTranslation(), Parcelable {

    /**
     * Returning 0 declares that the flattened form holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the wire format. Parcel writes a null string list as length -1, and
     * it reads back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(feedId)
        dest.writeStringList(imageList)
        dest.writeString(publishTime)
        dest.writeString(title)
        // A flag of 0 means nothing else follows, and 1 means the Video's own fields follow. The
        // reader checks this int before it calls Video's creator.
        if (video == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            video.writeToParcel(dest, flags)
        }
        dest.writeFloat(imageWidth)
        dest.writeFloat(imageHeight)
        // Java serialization is used here instead of Parcelable, so the reader must call
        // readSerializable at this exact position.
        dest.writeSerializable(userInfo)
        if (interactInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            interactInfo.writeToParcel(dest, flags)
        }
        dest.writeInt(if (downgradeUserComment) 1 else 0)
        dest.writeString(shortUrlRedirectPrefix)
        dest.writeStringList(needRequestLinkParseDomainList)
        // Map layout: flag, size, then each key and its value in turn. For example, two entries
        // write 1, 2, key1, item1, key2, item2.
        if (productCardDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productCardDetail.size)
            for (entry in productCardDetail.entries) {
                dest.writeString(entry.key)
                entry.value.writeToParcel(dest, flags)
            }
        }
        if (attachedAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            attachedAddress.writeToParcel(dest, flags)
        }
        dest.writeSerializable(productPreviewCardInfo)
        dest.writeStringList(bottomWarningTips)
        dest.writeInt(if (pinned) 1 else 0)
        if (extension == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            extension.writeToParcel(dest, flags)
        }
        // An empty list that is not null writes 1 then 0 and reads back as an empty list, not as
        // null.
        if (feature == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(feature.size)
            for (feature in feature) {
                feature.writeToParcel(dest,flags)
            }
        }
        dest.writeInt(if (needTranslate) 1 else 0)
        if (kit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            kit.writeToParcel(dest, flags)
        }
        if (mediaImageList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mediaImageList.size)
            for (item in mediaImageList) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (editable) 1 else 0)
        if (reviewCardList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reviewCardList.size)
            // Each review card is serialized on its own, and the reader restores it as a plain
            // Serializable.
            for (reviewCardItem in reviewCardList) {
                dest.writeSerializable(reviewCardItem)
            }
        }
        if (actBannerInfo == null) {
            dest.writeInt(0)
        } else{
            dest.writeInt(1)
            dest.writeInt(actBannerInfo.size)
            for (entry in actBannerInfo.entries) {
                dest.writeString(entry.key)
                entry.value.writeToParcel(dest, flags)
            }
        }
        dest.writeString(activeActBannerKey)
    }

    /**
     * This property is declared in the class body, so it is left out of the parcel and of equals,
     * hashCode and copy. It is null on every instance rebuilt from a Parcel.
     */
    var targetActBannerInfo : ActBannerItem?=null

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Parcel looks for a Parcelable
         * type's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FeedDetail> = FeedDetailCreator()
    }
}
