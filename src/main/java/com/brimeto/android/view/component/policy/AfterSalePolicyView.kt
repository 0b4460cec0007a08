/*
 * Constraint layout that loads the after-sales policy once when built and renders it. init
 * launches a request on the host activity's lifecycle scope and runs the service call on the IO
 * dispatcher. On success it stores the data in afterSalesPolicyLiveData and calls bindData on the
 * main thread. bindData hides the view when either the policy list or the title list is empty.
 * Otherwise it sets the color string, fills the title from its template, and adds one inflated row
 * per policy, handing their generated ids to policyFlow.
 */
package com.brimeto.android.view.component.policy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.fd.lib.common.CommonResources
import com.fd.lib.extension.setRichText
import com.brimeto.android.di.service.client.ServiceProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AfterSalePolicyBinding
import unnamed.ImageLoadUtils
import unnamed.LifecycleScopes
import unnamed.LiveValue
import unnamed.PolicyBindingBase
import unnamed.ViewUtils3

class AfterSalePolicyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var afterSalesPolicyLiveData = LiveValue<AfterSalesPolicy>()
    private val binding = AfterSalePolicyBinding.inflateWithParent(LayoutInflater.from(context), this, true)

    init {
        init()
    }

    fun bindData(afterSalesPolicy: AfterSalesPolicy) {
        if (afterSalesPolicy.policies?.list.isNullOrEmpty() || afterSalesPolicy.policyTitle?.list.isNullOrEmpty()) {
            ViewUtils3.hide(binding.root)
            return
        }

        ViewUtils3.show(binding.root)
        val resource = context.resources
        // Masking with 0x00ffffff drops alpha so the format gives six hex digits, e.g. 0xFFF5F5F5
        // becomes "#F5F5F5".
        val colorInt: Int =
            resource.getColor(CommonResources.color.refund_policy_bg_color) and 0x00ffffff
        val strColor = String.format("#%06X", colorInt)
        binding.policyText = strColor

        // Rows are added only while rootLayout holds at most one child, so a later bindData call
        // leaves the existing title and rows as they are instead of adding duplicates.
        if (binding.rootLayout.childCount <= 1) {
            val titleItem = afterSalesPolicy.policyTitle?.list?.get(0)
            if (titleItem != null && titleItem.titleTemple?.isNotEmpty() == true && titleItem.url?.isNotEmpty() == true) {
                var title = ""
                try {
                    // fill the template with the quoted url
                    title = (titleItem.titleTemple ?: "").replace("%s", "\"${titleItem.url}\"", false)

                    // \n change to line separator
                    title = title.replace("\\n", "\n", false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.policyTitle.setRichText(title)
            }

            val ids = mutableListOf<Int>()
            afterSalesPolicy.policies?.list?.forEach { item ->
                val policyItem = PolicyBindingBase.inflate(LayoutInflater.from(context))
                ImageLoadUtils.loadImageSimple(context, item.policyIconUrl, policyItem.policyIcon)
                policyItem.policyTitle.text = item.policyTitle
                policyItem.policySubTitle.text = item.policySubTitle
                policyItem.root.id = View.generateViewId()
                ids.add(policyItem.root.id)
                binding.rootLayout.addView(policyItem.root)
            }

            // The collected ids make policyFlow reference and position the newly added rows.
            binding.policyFlow.referencedIds = ids.toIntArray()
        }
    }

    fun isDataEmpty(): Boolean {
        // Reads the stored value, so it reports empty until a successful load and whenever the
        // value is null.
        return afterSalesPolicyLiveData.value?.policies?.list.isNullOrEmpty() || afterSalesPolicyLiveData.value?.policyTitle?.list.isNullOrEmpty()
    }

    fun init() {
        // Without an AppCompatActivity context no request is launched and the view keeps its
        // inflated state.
        val activity = context as? AppCompatActivity
        activity?.let { LifecycleScopes.of(it) }?.launch {
            val response = withContext(Dispatchers.IO) {
                ServiceProvider.createService(AfterSalePolicyApi::class.java).getAfterSalesPolicy()
            }
            // A failed response is ignored, leaving the view and the stored value unchanged.
            if (response.isSuccess) {
                withContext(Dispatchers.Main) {
                    response.data?.let {
                        afterSalesPolicyLiveData.value = it
                        bindData(it)
                    }
                }
            }
        }
    }

}
