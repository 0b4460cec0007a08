/*
 * Lists the phone numbers an account can switch to, for the account given in the "targetUuid"
 * extra; without it the activity closes. onCreate stores the account id and the optional "traceId"
 * in the view model, then loads the list into the adapter. switchPhone sends a code request that
 * carries the stored trace id along with the chosen item's phone and uuid. On success it routes to
 * the code-verification screen, passing on the same item and trace id.
 */
package com.fd.mod.login.account.phonelist

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.mod.login.R
import com.fd.mod.login.model.PhoneItem
import com.fd.mod.login.model.SwitchPhoneCodeParam
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.SimpleCallback
import unnamed.BindingHelper
import unnamed.PhoneListAdapter
import unnamed.PhoneListBinding
import unnamed.RouteRegistry
import unnamed.Route
import unnamed.SpacingItemDecoration
import unnamed.ViewUtils2

@Route("sign/phone_list")
class PhoneListActivity : FordealBaseActivity() {

    lateinit var mBinding: PhoneListBinding

    internal val viewModel: PhoneListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val targetUuid = intent.getStringExtra("targetUuid")
        val traceId = intent.getStringExtra("traceId")

        // Nothing to show without a target account
        if (targetUuid.isNullOrEmpty()) {
            finish()
            return
        }

        viewModel.accountId = targetUuid
        // traceId may be null; it is stored as is and passed on in later requests.
        viewModel.token = traceId

        // The binding is set only after the account check, so the early-finish path never reaches
        // it.
        mBinding = BindingHelper.setContentView(this, R.layout.activity_phone_list)

        initView()
        loadList()
    }

    private fun loadList() {
        viewModel.loadPhones(SimpleCallback(this, mBinding.statusView) { this.onListLoaded(it) })
    }

    private fun onListLoaded(it: String?) {
        // Replaces the whole adapter contents with the view model's current list.
        adapter.replaceItems(viewModel.phoneItems)
    }

    private fun initView() {
        ViewUtils2.bindBackButton(mBinding.titleLayout, this)
        mBinding.statusView.setOnRetryListener { loadList() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.addItemDecoration(SpacingItemDecoration())
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * Built when the activity is constructed, so it already exists when initView attaches it; it
     * receives the activity itself.
     */
    val adapter: PhoneListAdapter = PhoneListAdapter(this)

    fun switchPhone(item: PhoneItem) {
        viewModel.sendCode(SwitchPhoneCodeParam().apply {
            switchAccountTraceId = viewModel.token
            targetPhone = item.targetPhone
            targetUuid = item.targetUuid
        }, SimpleCallback(this) { this.onSwitchResult(item, it) })
    }

    private fun onSwitchResult(item: PhoneItem, it: Boolean?) {
        // A toast appears on both outcomes; a null result counts as failure.
        Toaster.show(if (it == true) R.string.suc else R.string.data_error)
        if (it == true) {
            RouteRegistry.resolvePath("sign/verify_switch_code")
                    .withExtras(Bundle().apply {
                        // The tapped item is sent as a Parcelable, together with the same trace id
                        // used for the code request.
                        putParcelable("data", item)
                        putString("traceId", viewModel.token)
                    }).open(this@PhoneListActivity)
        }
    }
}
