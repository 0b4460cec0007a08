/*
 * Loads three kinds of wallet data for the transaction list screen through WalletRepository:
 * account help text, a banner and pages of transactions. Each loader cancels its own previous job
 * before it launches a new one in viewModelScope, so only the latest request of each kind can
 * deliver a result. Help text is published through LiveData, while banner and transaction results
 * go out as events on channels exposed as flows, which the screen collects. The paging fields and
 * adapterItems are plain mutable state that the view layer reads and updates alongside these
 * events.
 */
package com.fd.mod.wallet.ui.wallet.list

import androidx.lifecycle.LiveData
import com.fd.mod.wallet.data.WalletRepository
import com.brimeto.android.model.AdapterItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TransactionListViewModel : ViewModel() {
    private val repository = WalletRepository()
    /**
     * Created with default capacity, so each send suspends until a collector of uiEvents takes the
     * value, and receiveAsFlow hands each event to one collector only.
     */
    private val uiEventChannel = Channel<TransactionListResult>()
    val uiEvents: Flow<TransactionListResult> = uiEventChannel.receiveAsFlow()

    private val bannerChannel = Channel<BannerResult>()
    val bannerFlow: Flow<BannerResult> = bannerChannel.receiveAsFlow()

    private var transactionJob: Job? = null
    private var bannerJob: Job? = null
    private var accountsHelpJob: Job? = null
    private val mutableAccountHelp = MutableLiveData<AccountHelpResult>()
    val accountHelp: LiveData<AccountHelpResult> = mutableAccountHelp

    var balanceType:String = "user_balance"
    var loading = false
    var hasMore = false
    var page = 1
    var offset = 0
    var pageSize = 1
    var hasLoaded = false
    var bannerId = -1
    val adapterItems = arrayListOf<AdapterItem>()
    val headerItem = AdapterItem(4)

    fun loadAccountsHelpText() {
        accountsHelpJob?.cancel()
        accountsHelpJob = viewModelScope.launch {
            try {
                val data = repository.getAccountsHelpText(balanceType)
                if (!data.isStatusSuccess) {
                    mutableAccountHelp.setValue(AccountHelpResult.Error(data.message))
                    return@launch
                }
                // If data or infoText is null, the !! throws and the catch below turns it into an
                // Error result.
                mutableAccountHelp.setValue(AccountHelpResult.Success(data.data?.infoText!!))
            } catch (e: Exception) {
                e.printStackTrace()
                mutableAccountHelp.setValue(AccountHelpResult.Error(e))
            }
        }
    }


    fun loadBanner() {
        bannerJob?.cancel()
        bannerJob = viewModelScope.launch {
            try {
                val data = repository.getResourceBanner(bannerId)
                if (data.isStatusSuccess) {
                    // Only the first banner is sent, and a null or empty list sends nothing at
                    // all.
                    data.data?.list?.firstOrNull()?.let {
                        bannerChannel.send(BannerResult.Success(it))
                    }
                } else {
                    bannerChannel.send(BannerResult.Error(data.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                bannerChannel.send(BannerResult.Error(e))
            }
        }
    }

    fun loadTransactionList(refresh: Boolean) {
        loading = true
        if (refresh) {
            page =1
            hasMore = false
            offset = 0
        }
        transactionJob?.cancel()
        transactionJob = viewModelScope.launch {
            try {
                val data = repository.getTransactionByAccountId(balanceType,page)
                if(!data.isStatusSuccess) {
                    uiEventChannel.send(TransactionListResult.Error(data.message))
                }else{
                    // The header title and empty text only go with a refresh; later pages get an
                    // empty title and null empty text.
                    val headTitle = if(refresh) data.data?.headTitle else ""
                    val emptyText = if(refresh) data.data?.emptyContent else null
                    uiEventChannel.send(TransactionListResult.Success(refresh, headTitle, emptyText,data.data?.pageResult?.data!!))
                }
            }catch (e: Exception) {
                e.printStackTrace()
                uiEventChannel.send(TransactionListResult.Error(e))
            } finally {
                // This runs after either the Success or the Error event, so collectors see
                // TransactionListEmpty after every load that completes.
                uiEventChannel.send(TransactionListResult.TransactionListEmpty)
            }
        }
    }
}
