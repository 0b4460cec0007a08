package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brimeto.android.FordealBaseActivity
import com.fd.lib.eventcenter.EventCenter

/**
 * The pages' base fragment: a page that the event center tracks, which inflates the layout that
 * getLayoutResId names and keeps its host activity in mActivity.
 */
open class BaseFragment : Fragment(), ActivityAware {

    lateinit var mActivity: FordealBaseActivity

    /** The page's layout; 0 when the page makes its view itself. */
    open fun getLayoutResId(): Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FordealBaseActivity) {
            mActivity = context
        }
    }

    /** Tells the page of an address switch (the SWITCH_ADDRESS broadcast), as FordealBaseActivity does. */
    private val switchAddressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            receiveSwitchAddress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocalBroadcaster.getInstance().register(switchAddressReceiver, "SWITCH_ADDRESS")
    }

    override fun onDestroy() {
        LocalBroadcaster.getInstance().unregister(switchAddressReceiver)
        super.onDestroy()
    }

    /** The shopper switched the address; pages that show address-bound content reload it. */
    open fun receiveSwitchAddress() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutResId = getLayoutResId()
        return if (layoutResId != 0) {
            inflater.inflate(layoutResId, container, false)
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    /** Closes the page's host activity (a page that is a whole screen ends with it). */
    fun finishActivity() {
        activity?.finish()
    }

    /** Runs a background task under the host activity, which drops its callback when the activity ends. */
    fun startTask(task: HandlerTask<*>) = mActivity.startTask(task)

    /** Logs an event of this page; an empty aid is dropped. */
    @JvmOverloads
    fun addTraceEvent(aid: String, apar: String? = "") {
        if (TextUtils.isEmpty(aid)) {
            return
        }
        EventCenter.getInstance().logEvent(this, aid, apar)
    }
}
