/*
 * Creates a LifecycleAwareTask whose body runs checkAddress with the task itself, so the address
 * service's checkAddressDetail response for the text is posted back to that same task through
 * postValue or postError.
 */
package unnamed

import com.fd.mod.address.AddressApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.TextCheckResult

object AddressChecker {
    fun createAddressCheck(text :String): LifecycleAwareTask<TextCheckResult> {
        return LifecycleAwareTask {
            AddressChecker.checkAddress(text, it)
        }
    }
    fun checkAddress(text :String,task: LifecycleAwareTask<TextCheckResult>){
        val result = ServiceProvider.createService(AddressApiService::class.java).checkAddressDetail(text)
        if (!result.isStatusSuccess) {
            task.postValue(result.message)
        } else {
            val data = result.data
            if (data == null) {
                task.postValue()
            }else{
                task.postError(data)
            }
        }
    }
}
