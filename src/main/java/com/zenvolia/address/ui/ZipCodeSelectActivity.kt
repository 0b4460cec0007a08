/*
 * Lets the user pick a zip code from a list loaded for a parent id, and returns the pick to the
 * calling activity. start launches the screen for a result with the id as an extra. onCreate
 * closes the screen at once if that extra is absent; otherwise it binds the views, requests the
 * codes and attaches the adapter. While loading, a waiting state shows. Success submits the list,
 * and failure shows a retry option that reruns the same request. Tapping a code puts it in the
 * result intent under PARAM_ZIP_CODE and closes the screen.
 */
package com.zenvolia.address.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.R
import com.brimeto.android.component.ApiCallbacks
import com.brimeto.android.component.ApiError
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.lib.view.EmptyView
import data.api.address.request.AddressRequest

class ZipCodeSelectActivity : BaseActivity() {

    private lateinit var id: String

    private lateinit var emptyView: EmptyView
    private lateinit var rv: RecyclerView
    private lateinit var ivBack: ImageView
    private lateinit var selectZipCodeAdapter: SelectZipCodeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zip_code)
        val id = intent.getStringExtra(PARAM_PARENT_ID)
        if (id == null) {
            finish()
            return
        }
        this.id = id

        emptyView = findViewById(R.id.empty_view)
        rv = findViewById(R.id.rv)
        ivBack = findViewById(R.id.iv_back)
        ivBack.setOnClickListener {
            onBackPressed()
        }
        getData()
        emptyView.setOnRetryListener {
            getData()
        }
        selectZipCodeAdapter = SelectZipCodeAdapter(ZipCodeDiffCallback()) {
            onSelectCode(it)
        }
        rv.adapter = selectZipCodeAdapter
    }

    private fun getData() {
        emptyView.showWaiting()

        val task = AddressRequest.zipCodes(id).enqueue(object : ApiCallbacks.ApiCallback<List<String>?>() {
            override fun onSuccess(data: List<String>?) {
                emptyView.hide()
                // A null body only hides the waiting view and leaves the current list as it is.
                if (data != null) {
                    selectZipCodeAdapter.submitList(data)
                }
            }

            override fun onError(e: ApiError?) {
                emptyView.showRetry()
            }
        })
        startTask(task)
    }

    private fun onSelectCode(code: String) {
        val intent = Intent()
        intent.putExtra(PARAM_ZIP_CODE, code)
        // The caller's onActivityResult receives RESULT_OK and the code for the requestCode passed
        // to start.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        const val PARAM_ZIP_CODE = "zip_code"
        const val PARAM_PARENT_ID = "parent_id"

        @JvmStatic
        fun start(context: Activity, requestCode: Int, parentId: String?) {
            val intent = Intent(context, ZipCodeSelectActivity::class.java)
            // A null parentId is stored as an empty string rather than left out, so onCreate
            // passes its missing-extra check and requests codes for it.
            intent.putExtra(PARAM_PARENT_ID, parentId ?: "")
            context.startActivityForResult(
                intent,
                requestCode
            )
        }
    }
}
