/*
 * Loads one phone number's orders page by page into items, as display rows headed by a row holding
 * the phone. A fresh getData resets page and rebuilds items, while a load-more appends. Results
 * reach the caller only through the SimpleCallback.
 */
package com.fd.mod.login.account.order

import com.fd.mod.login.model.PhoneOrderInfo
import com.fd.mod.login.model.PhoneOrderParam
import com.brimeto.android.model.CommonItem
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.android.viewmodel.SimpleViewModel
import unnamed.api

class PhoneOrderViewModel : SimpleViewModel() {
    val items = mutableListOf<CommonItem>()
    var phone = ""
    var page = 1
    /**
     * Keeps the first four and last four characters, so "13812345678" becomes "1381****5678";
     * phone needs at least four characters or substring throws.
     */
    val maskedPhone: String get() {
        return StringBuilder(phone.substring(0, 4)).append("****").append(phone.substring(phone.length - 4)).toString()
    }

    fun getData(loadMore: Boolean, callback: SimpleCallback<String>) {
        launch(callback) {
            if (!loadMore) {
                page = 1
                callback.onNoMore(false)
            }
            val res = api.phoneOrderList(PhoneOrderParam(
                phoneNumber = phone,
                page = page
            ))
            if (res.isSuccess && res.data?.data?.isNotEmpty() == true) {
                if (!loadMore) {
                    items.clear()
                    items.add(newPhoneItem())
                }
                // Continues from the page the server reports, so a reply for page 2 makes the next
                // load-more ask for 3.
                page = res.data!!.page + 1
                items.addAll(res.data!!.data!!.toOrderItems())
                callback.onSuccess(res.message.orEmpty())
            } else if (res.isStatusSuccess) {
                // A successful status with no orders ends a load-more, but a fresh load empties
                // items entirely, header row included.
                if (res.data?.data.isNullOrEmpty()) {
                    if (loadMore) {
                        callback.onNoMore(true)
                    } else {
                        items.clear()
                        callback.onSuccess(res.message.orEmpty())
                    }
                } else {
                    callback.onError(res.message)
                }
            } else {
                callback.onError(res.message)
            }
        }
    }

    /**
     * Type 1 marks the phone header row; order rows use type 0.
     */
    private fun newPhoneItem() = CommonItem(1, phone)

    private fun List<PhoneOrderInfo>.toOrderItems() = mutableListOf<CommonItem>().apply {
        for (item in this@toOrderItems) {
            item.items?.forEach {
                // Joins the attribute values with commas, so values Red and XL give "Red,XL".
                it.displayTags = it.attributeMap?.map { it.value }?.joinToString(",")
            }
            add(CommonItem(0, item))
        }
    }


}
