/*
 * A paging contract that extends PagingStateListener. It adds a suspend initialize step returning
 * a RemoteMediator.InitializeAction and exposes load states as a StateFlow.
 */
package unnamed

import androidx.paging.RemoteMediator
import kotlinx.coroutines.flow.StateFlow

interface PagingMediatorSource<Key : Any, Value: Any>:PagingStateListener<Key,Value> {

    suspend fun initialize(): RemoteMediator.InitializeAction

    val state: StateFlow<LoadStates>


}
