/*
 * Attaches an email-suffix popup to an EditText. The suffix list comes from a view model scoped to
 * the activity, so every field on that activity shares one list. It is observed with the given
 * owner, or with the activity when none is passed, and fed into the popup helper. Loading for the
 * region starts at once.
 */
package com.fd.lib.emailsuffix

import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.view.edithint.PopUpHelper

/**
 * 创建一个对邮箱后缀请求的"EmailSuffixViewModel" 然后为"EditText" 绑定提示pop hint
 * 然后"EmailSuffixViewModel.loadSuffixes"触发 悬浮提示的显示
 */
fun EditText.attachEmailSuffixHint(region: String, ac: FordealBaseActivity, from:String?=null,lifecycleOwner:LifecycleOwner? = null):PopUpHelper{
    //配置 Model
    val viewModel = ViewModelProvider(ac).get(EmailSuffixViewModel::class.java)
    //配置pop行为
    val popUpHelper  = PopUpHelper(context,this,{
                // Click and show events are traced only when a non-empty source tag was given.
                if(!from.isNullOrEmpty()){
                    ac.addTraceEvent("on_email_hint_click",from)
                }
            },{
                if(!from.isNullOrEmpty()){
                    ac.addTraceEvent("on_email_hint_show",from)
                }
            },

        )
        //配置返回 行为
    viewModel.getEmailSuffixes().observe(lifecycleOwner ?: ac , Observer { list ->
        popUpHelper.setOriginData(list)
    })

    //初始化时展示提示
    viewModel.loadEmailSuffixes(region)

    return popUpHelper
}
