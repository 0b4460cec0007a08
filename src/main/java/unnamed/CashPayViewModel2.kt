/*
 * Keeps the last CashPayResult and exposes two LiveData streams of Int values wrapped in
 * SingleEvent.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fd.mod.trade.model.pay.CashPayResult

class CashPayViewModel2 : ViewModel() {
    var cashPayResult: CashPayResult? = null

    val payResultEvents = MutableLiveData<SingleEvent<Int>>()

    val payStatusEvents = MutableLiveData<SingleEvent<Int>>()
}
