/*
 * Loads the image post template gallery from NotePostApi. It wraps the request in
 * viewModelPromise, which ties the call to this ViewModel and returns a PromiseResult of the
 * templates response.
 */
package com.brimeto.android.postnote.viewmodel

import unnamed.ViewModelBase
import com.fd.lib.extension.PromiseResult
import com.fd.lib.extension.viewModelPromise
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.postnote.data.PostTemplatesResponse
import com.brimeto.android.postnote.net.NotePostApi
import androidx.lifecycle.ViewModel

class CreatePostViewModel : ViewModelBase() {

    fun requestData(): PromiseResult<PostTemplatesResponse> {
        return this.viewModelPromise() {
            ServiceProvider.get(NotePostApi::class.java).imagePostGallery()
        }
    }

    companion object {
        val TAG: String = CreatePostViewModel::class.java.simpleName
    }
}
