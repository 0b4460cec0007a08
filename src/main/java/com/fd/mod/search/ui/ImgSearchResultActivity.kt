/*
 * Shows the result of a search by image. onCreate reads an ImgSearchData extra and hands it to
 * ImgSearchViewModel. It then shows either an empty or error panel with the searched image, or a
 * two-column result list run by WallFacade. launch stores the data under the "data" key that
 * onCreate reads back, and a missing or wrong-typed extra closes the screen. While the list
 * scrolls, a running offset fades countText in.
 */
package com.fd.mod.search.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.lib.wall.WallFacade
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fd.mod.search.R
import com.brimeto.android.FordealBaseActivity
import unnamed.ImgSearchResultBinding
import unnamed.ItemListAdapter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.getStringRes
import unnamed.DensityUtils
import unnamed.RouteRegistry
import unnamed.Route

@Route("searchByImageResultPage")
class ImgSearchResultActivity : FordealBaseActivity() {

    companion object {
        fun launch(context: Context, data: ImgSearchData) {
            // This path must match the @Route value on this class so the registry opens this
            // screen.
            RouteRegistry.resolvePath("searchByImageResultPage")
                .withExtras(Bundle().apply {
                    // The "data" key must match the getSerializableExtra call in onCreate.
                    putSerializable("data", data)
                })
                .open(context)
        }
    }

    private lateinit var mBinding: ImgSearchResultBinding
    /**
     * Running sum of every vertical dy since the list was set up; it is never reset.
     */
    private var scrollOffset = 0
    private val alphaThreshold = DensityUtils.dp(20f)

    private val viewModel by viewModels<ImgSearchViewModel>()

    private val pageSource = ItemListAdapter()
    private lateinit var mWallFacade: WallFacade

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val data = intent.getSerializableExtra("data") as? ImgSearchData
        if (data == null) {
            finish()
            return
        }
        // This is set before either branch below, because both read searchData.filePath.
        viewModel.searchData = data

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_img_search_result)

        mBinding.searchImage.setOnClickListener { v ->
            onBackPressed()
        }

        val resultData = data.data
        when {
            // A null result counts as an error, while a result with null or empty docs counts as
            // empty.
            resultData == null -> showEmptyOrError(true)
            resultData.docs.isNullOrEmpty() -> showEmptyOrError(false)
            else -> {
                setupResultList()
            }
        }
    }

    private fun showEmptyOrError(isError: Boolean) {
        mBinding.resultList.visibility = View.GONE

        mBinding.rootLayout.visibility = View.VISIBLE
        Glide.with(this)
            .load(viewModel.searchData.filePath)
            .transform(RoundedCorners(6))
            .into(mBinding.backButton)

        if (isError) {
            Glide.with(this)
                .load(R.drawable.base_pic_load_fail)
                .into(mBinding.cameraIcon)
            mBinding.titleText.text = R.string.search_by_image_error.getStringRes()
        } else {
            Glide.with(this)
                .load(R.drawable.base_ic_order_empty)
                .into(mBinding.cameraIcon)

            mBinding.titleText.text = R.string.search_by_image_empty.getStringRes()
        }
    }

    private fun setupResultList() {
        mBinding.resultList.visibility = View.VISIBLE
        mBinding.rootLayout.visibility = View.GONE

        // Two spans, and orientation 1 is vertical.
        mBinding.resultList.layoutManager = StaggeredGridLayoutManager(
            2,
            1
        )
        // The facade is only created on the non-empty path, so mWallFacade stays uninitialized
        // when the panel is shown.
        mWallFacade = WallFacade(this, viewModel)
        mWallFacade.attach(mBinding.resultList, pageSource)
        mBinding.resultList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // For example, with alphaThreshold of 60 px and scrollOffset of 30, alpha is 0.5.
                // Once the list is back at the top, alpha is 0 whatever the offset.
                if (dy == 0) return
                scrollOffset += dy

                // Header fades in over the first alphaThreshold pixels of scrolling
                if (!mBinding.resultList.canScrollVertically(-1)) {
                    setHeaderAlpha(0f)
                } else if (scrollOffset > alphaThreshold) {
                    setHeaderAlpha(1f)
                } else {
                    setHeaderAlpha(scrollOffset.toFloat() / alphaThreshold)
                }
            }
        })

        // The list is seeded with the image path as its single item before refresh, and a null
        // path becomes an empty string.
        pageSource.replaceItems(mutableListOf(viewModel.searchData.filePath.orEmpty()))
        mWallFacade.refresh()
    }

    private fun setHeaderAlpha(alpha: Float) {
        // Only countText fades, and the rest of the header keeps its alpha.
        mBinding.countText.alpha = alpha
    }
}
