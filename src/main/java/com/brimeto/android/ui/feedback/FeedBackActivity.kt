/*
 * Hosts the feedback submit screen. onCreate places a FeedBackSubmitFragment built from the
 * launching intent's source page, screenshot and reason, and start() opens this activity through
 * the route registry with those extras. A region picked with request code 100 is written into the
 * activity-scoped RegionViewModel's regionLiveData.
 */
package com.brimeto.android.ui.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fd.lib.eventcenter.EventCenter
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R
import com.brimeto.android.model.RegionInfo
import com.brimeto.android.ui.feedback.ui.feedbacksubmit.FeedBackSubmitFragment
import unnamed.RegionViewModel
import unnamed.Route
import unnamed.RouteRegistry

@Route(FeedBackActivity.PAGE_PATH)
class FeedBackActivity : FordealBaseActivity() {
    val viewModel by viewModels<RegionViewModel>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The result carries the picked region's calling code and name
                    val code = data?.getStringExtra("CODE")?.takeIf { it.isNotBlank() }
                    val name = data?.getStringExtra("NAME")?.takeIf { it.isNotBlank() }
                    // Both values must be non-blank, so a partial or cancelled pick leaves the
                    // current region unchanged.
                    if (code != null && name != null) {
                        viewModel.regionLiveData.value = RegionInfo().apply {
                            calling_code = code
                            this.name = name
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feed_back_activity)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and replacing it again would discard its state.
        if (savedInstanceState == null) {
            // For the reason, a non-blank query parameter on intentData takes precedence over the
            // KEY_REASON extra.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, FeedBackSubmitFragment.newInstance(
                            intent.getStringExtra(KEY_FROM),
                            intent.getStringExtra(KEY_SCREEN_SHOT),
                            intentData?.getQueryParameter(KEY_REASON)?.takeIf { it.isNotBlank() }
                                    ?: intent.getStringExtra(KEY_REASON)
                    ))
                    .commit()
        }
    }

    companion object {
        const val KEY_SCREEN_SHOT = "screen_shot"
        const val KEY_FROM = "from"
        const val KEY_REASON = "reason"
        const val PAGE_PATH = "feedback/submit"

        @JvmStatic
        fun start(context: Context, screenShot: String? = null) {
            RouteRegistry.resolvePath(PAGE_PATH)
                    .withExtras(Bundle().apply {
                        putString(KEY_SCREEN_SHOT, screenShot)
                        // start() always sends "None" as the reason, but a non-blank query reason
                        // still overrides it in onCreate.
                        putString(KEY_REASON, "None")
                        // This is null when the event center has no current record.
                        putString(KEY_FROM, EventCenter.getInstance().currentRecord?.pageUrl)
                    }).open(context)
        }
    }
}
