package com.brimeto.ordercomment

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.ordercomment.net.GwApi
import unnamed.Resource
import unnamed.SubmitOriginItemReviewParam

/**
 * The request of ExternalWriteReviewVM.submit: saves the review of an item bought elsewhere with the chosen type
 * as its dimension, the item, its shop (the view model's source), the text and the urls of the uploaded photos.
 */
class SubmitTask(private val type: String, private val viewModel: ExternalWriteReviewVM) : () -> Resource<Boolean> {

    override fun invoke(): Resource<Boolean> {
        return ServiceProvider.createDefaultService<GwApi.ItemApi>().saveOriginItemComment(
            SubmitOriginItemReviewParam(
                dimension = type,
                itemId = viewModel.itemId,
                shopId = viewModel.source.orEmpty(),
                content = viewModel.content,
                photoList = viewModel.uploadedPhotos.map { it.url }
            )
        )
    }
}
