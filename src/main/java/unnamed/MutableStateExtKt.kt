/*
 * Sets the LiveData value only when it is non-null and different.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.setIfChanged(newValue: T?) {
    if (newValue != null && value != newValue) {
        value = newValue
    }
}
