package unnamed

import com.brimeto.android.adapter.common.model.LoadState
import com.drabebex.android.base.netclient.repository.Status

/** A request's state as a list's load state: loading, success or error, as the Resource's status says. */
object LoadStateMapper {

    fun fromResource(resource: Resource<*>): LoadState = when (resource.status) {
        Status.SUCCESS -> LoadState.SUCCESS
        Status.ERROR -> LoadState.ERROR
        Status.LOADING -> LoadState.LOADING
    }
}
