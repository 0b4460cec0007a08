/*
 * Loads the distinct email suffixes stored for a region from an ObjectBox box on the IO dispatcher
 * and publishes them through a LiveData that callers observe. The box is opened lazily, so the
 * store is touched only when a load runs or the box is requested.
 */
package com.fd.lib.emailsuffix

import com.fd.lib.BaseApplication
import com.brimeto.android.model.sign.EmailSuffix
import com.brimeto.android.model.sign.EmailSuffix_
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.objectbox.Box
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BoxStoreHolder
import unnamed.Logger4 as Logger
import unnamed.ViewModelScopeUtils
import unnamed.equalTo

class EmailSuffixViewModel : ViewModel() {
    private val emailSuffixes = MutableLiveData<List<String>>()
    /**
     * The store lookup and box creation run once, on the first read of value through
     * getEmailSuffixBox.
     */
    private val emailSuffixBoxLazy = lazy { createEmailSuffixBox() }

    private fun createEmailSuffixBox(): Box<EmailSuffix> {
        return BoxStoreHolder.getOrCreateStore(BaseApplication.sContext).boxFor(EmailSuffix::class.java)
    }

    fun getEmailSuffixes(): MutableLiveData<List<String>> {
        return emailSuffixes
    }

    fun getEmailSuffixBox(): Box<EmailSuffix> {
        return emailSuffixBoxLazy.value
    }

    fun loadEmailSuffixes(region: String) {
        ViewModelScopeUtils.viewModelScope(this).launch {
            withContext(Dispatchers.IO) {
                try {
                    val box = getEmailSuffixBox()
                    // At most the first 100 stored entries are read
                    val suffixes = box.query().equalTo(EmailSuffix_.region, region)
                            .build()
                            .find(0, 100)
                            .mapNotNull { it.suffix }
                            .distinct()
                            .toMutableList()

                    // An empty result posts nothing, so observers keep the previously published
                    // list.
                    if (suffixes.isNotEmpty()) {
                        // postValue is needed because this runs on an IO thread rather than the
                        // main thread.
                        getEmailSuffixes().postValue(suffixes)
                    }
                } catch (e: Exception) {
                    // Any failure, including store creation, is logged and swallowed, leaving
                    // observers without an update.
                    Logger.e("emailSuffix", "getEmailSuffix", e)
                }
            }
        }
    }
}
