package com.fd.mod.account.profile

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.brimeto.android.di.service.client.api.ImgUploadResult
import com.fd.lib.utils.UploadFileHelper
import unnamed.Resource

/** The profile page's requests: the avatar upload. */
class ProfileViewModel : ViewModel() {

    /** Uploads the cropped avatar (a file uri) as a media image and returns the upload's result. */
    suspend fun uploadPic(uri: Uri): Resource<ImgUploadResult> = UploadFileHelper.uploadMedia(uri.path.orEmpty())
}
