/*
 * Rebuilds a FeedDetail from a Parcel by reading fields in exactly the order
 * FeedDetail.writeToParcel wrote them. FeedDetailCreator backs FeedDetail.CREATOR and passes every
 * call to createFeedDetail. Nested Parcelable values are restored through the creator that
 * kotlinx.parcelize's parcelableCreator finds for each type. Serialized fields come back as
 * untyped objects and are cast to their declared types. If one read is out of step with the
 * writer, every later read shifts.
 */
package com.brimeto.android.note.model

import android.os.Parcel
import android.os.Parcelable
import com.brimeto.android.model.ItemInfo
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.parcelize.parcelableCreator

/**
 * The suppression covers the casts at the constructor call, where maps with nullable keys and a
 * list of Serializable are handed over as the typed collections that FeedDetail declares.
 */
@Suppress("UNCHECKED_CAST")
fun createFeedDetail(parcel: Parcel): FeedDetail {
    val description = parcel.readString()
    val feedId = parcel.readString()
    val imageList = parcel.createStringArrayList()
    val publishTime = parcel.readString()
    val title = parcel.readString()
    // A flag of 0 gives null without reading any Video data. Any other value hands the following
    // bytes to Video's creator.
    val video = if (parcel.readInt() == 0) null else parcelableCreator<Video>().createFromParcel(parcel)
    val imageWidth = parcel.readFloat()
    val imageHeight = parcel.readFloat()
    // This cast mirrors the writeSerializable call in the writer, and a null written there reads
    // back as null.
    val userInfo = parcel.readSerializable() as UserInfo?
    val interactInfo = if (parcel.readInt() == 0) null else parcelableCreator<InteractInfo>().createFromParcel(parcel)
    val downgradeUserComment = parcel.readInt() != 0
    val shortUrlRedirectPrefix = parcel.readString()
    val needRequestLinkParseDomainList = parcel.createStringArrayList()
    var productCardDetail: LinkedHashMap<String?, ProductCardDetailItem>? = null
    // LinkedHashMap keeps entries in the writer's iteration order and is sized to the stored
    // count. For example, a size of 3 reads three keys, each followed by its item.
    if (parcel.readInt() != 0) {
        val size = parcel.readInt()
        productCardDetail = LinkedHashMap(size)
        for (i in 0 until size) {
            val key = parcel.readString()
            productCardDetail.set(key, parcelableCreator<ProductCardDetailItem>().createFromParcel(parcel))
        }
    }
    val attachedAddress = if (parcel.readInt() == 0) null else parcelableCreator<AttachedAddress>().createFromParcel(parcel)
    val productPreviewCardInfo = parcel.readSerializable() as ItemInfo?
    val bottomWarningTips = parcel.createStringArrayList()
    val pinned = parcel.readInt() != 0
    val extension = if (parcel.readInt() == 0) null else parcelableCreator<Extension>().createFromParcel(parcel)
    var feature: ArrayList<Feature>? = null
    if(parcel.readInt() !=0){
        val size = parcel.readInt()
        feature = java.util.ArrayList(size)
        for (i in 0 until size) {
            feature.add(parcelableCreator<Feature>().createFromParcel(parcel))
        }
    }
    val needTranslate = parcel.readInt() != 0

    val kit = if (parcel.readInt() == 0) null else parcelableCreator<CreatePostKit>().createFromParcel(parcel)

    var mediaImageList: ArrayList<MediaImageItem>? = null
    if (parcel.readInt() != 0) {
        val size = parcel.readInt()
        mediaImageList = ArrayList(size)
        for (i in 0 until size) {
            mediaImageList.add(parcelableCreator<MediaImageItem>().createFromParcel(parcel))
        }
    }

    val editable = parcel.readInt() != 0
    // Elements stay Serializable here and become a NoteRatingItemInfo list only through the
    // unchecked cast at construction.
    var reviewCardList: ArrayList<Serializable?>? = null
    if (parcel.readInt()!=0){
        val size = parcel.readInt()
        reviewCardList = ArrayList(size)
        for (i in 0 until size) {
            reviewCardList.add(parcel.readSerializable())
        }
    }

    var actBannerInfo: LinkedHashMap<String?, ActBannerItem>? = null
    if (parcel.readInt() != 0) {
        val size = parcel.readInt()
        actBannerInfo = LinkedHashMap(size)
        for (i in 0 until size) {
            val key = parcel.readString()
            actBannerInfo.set(key, parcelableCreator<ActBannerItem>().createFromParcel(parcel))
        }
    }

    // This is the last field, so anything the writer appends after activeActBannerKey must be read
    // after this line.
    val activeActBannerKey = parcel.readString()

    return FeedDetail(description, feedId, imageList, publishTime, title,
        video, imageWidth, imageHeight, userInfo, interactInfo, downgradeUserComment,
        shortUrlRedirectPrefix,needRequestLinkParseDomainList,productCardDetail as Map<String, ProductCardDetailItem>?, attachedAddress, productPreviewCardInfo
        ,bottomWarningTips, pinned, extension, feature, needTranslate, kit, mediaImageList, editable,
        reviewCardList as List<NoteRatingItemInfo>?, actBannerInfo as Map<String, ActBannerItem>?, activeActBannerKey
        )
}

 class FeedDetailCreator : Parcelable.Creator<FeedDetail> {
    /**
     * Keeping the read sequence only in createFeedDetail leaves one place to match against the
     * writer.
     */
    override fun createFromParcel(parcel: Parcel): FeedDetail {
        return createFeedDetail(parcel)
    }

    /**
     * Parcel calls this when reading FeedDetail arrays. It returns an array of the requested
     * length filled with nulls, for the caller to fill in.
     */
    override fun newArray(size: Int): Array<FeedDetail?> {
        return arrayOfNulls(size)
    }
}
