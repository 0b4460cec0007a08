package com.fd.mod.search.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fd.lib.utils.UploadFileHelper
import com.fd.lib.wall.model.WallParam
import com.fd.mod.search.net.SearchNetApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ItemDocsData
import com.drabebex.android.base.netclient.repository.Status
import com.brimeto.common.camera.AlbumFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Resource
import unnamed.ViewModelScopeUtils
import unnamed.WallDataSource

/**
 * The image search: the wait page uploads the picked picture and searches by its url; the result page pages on
 * through the same search as its wall's source.
 */
class ImgSearchViewModel : ViewModel(), WallDataSource {

    private var albumFile: AlbumFile? = null

    /** The picture being searched; set by the wait page before the upload. */
    val file: AlbumFile
        get() = albumFile!!

    /** The search the result page shows: the uploaded picture's url and path and the first page. */
    var searchData: ImgSearchData = ImgSearchData()

    /** The finished search (a null data is a failed one), once per upload. */
    val searchResult = MutableLiveData<ImgSearchData>()

    fun setFile(file: AlbumFile) {
        albumFile = file
    }

    fun uploadAndSearch() {
        val path = file.path
        ViewModelScopeUtils.getScope(this).launch {
            val result = try {
                val upload = UploadFileHelper.uploadMedia(path)
                val imgUrl = upload.data?.absoluteUrl
                if (!upload.isStatusSuccess || imgUrl.isNullOrBlank()) {
                    ImgSearchData(filePath = path, message = upload.message)
                } else {
                    val page = withContext(Dispatchers.IO) { api().searchByImg(imgUrl, 1, null) }
                    ImgSearchData(imgUrl, path, page.message, if (page.isStatusSuccess) page.data else null)
                }
            } catch (e: Exception) {
                ImgSearchData(filePath = path, message = e.message)
            }
            searchResult.value = result
        }
    }

    /** The first page is the one the wait page found; later pages are searched by the same url. */
    override fun requestItems(param: WallParam): Resource<ItemDocsData> {
        val first = searchData.data
        if (param.page <= 1 && first != null) return Resource(Status.SUCCESS, "", null, first, null, 0, null)
        return api().searchByImg(searchData.imgUrl.orEmpty(), param.page, param.cparam)
    }

    override fun onRequestStart(param: WallParam, extParam: Map<String, Any>?) {
    }

    override fun onDataLoaded(data: ItemDocsData) {
    }

    private fun api() = ServiceProvider.createService(SearchNetApi::class.java)
}
