/*
 * Wraps the comment "helpful" vote endpoint in cold flows. Each flow first emits a loading
 * Resource and then the API's result, and it does nothing until collected. The API client is built
 * again on every collection from ServiceProvider's environment and domain settings.
 */
package com.brimeto.android.repository

import com.fd.mod.itemdetail.net.CommentListApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.comment.LikeOrUnLikeResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.Resource

object CommentRepository {

    private fun provideApi() = ServiceProvider.client.init(
        ServiceProvider.envType,
        ServiceProvider.getDomainConfig(CommentListApi::class.java),
        CommentListApi::class.java
    )

    suspend fun likeComment(commentId : String): Flow<Resource<LikeOrUnLikeResp>> {
        return flow<Resource<LikeOrUnLikeResp>> {
            emit(Resource.loading(null, ""))
            // clickHelpful gets 1 here and 2 in unLikeComment, and that argument is the only
            // difference between the two calls. Anything the call throws reaches the collector
            // after the loading state has been emitted.
            emit(provideApi().clickHelpful(commentId,1))
        }
    }

    suspend fun unLikeComment(commentId : String): Flow<Resource<LikeOrUnLikeResp>> {
        return flow<Resource<LikeOrUnLikeResp>> {
            emit(Resource.loading(null, ""))
            emit(provideApi().clickHelpful(commentId,2))
        }
    }

}
