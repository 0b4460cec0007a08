/*
 * Pairs a report context with typed data. Both are turned into Gson JSON trees for a
 * LocalReportParam, which is tagged with the data's type key.
 */
package unnamed

import com.drabebex.android.base.netclient.util.GsonHolder
import com.brimeto.android.di.service.store.LocalReportParam
import com.google.gson.annotations.SerializedName
import java.util.Objects

data class ReportParam<T : StatTypeProvider> (@SerializedName("context") val context : ReportContext,
                                              @SerializedName("data") val data : T) : LocalReportProvider{

    /**
     * requireNonNull throws NullPointerException if either JSON tree is null.
     */
    override fun getLocalReportParam(): LocalReportParam {
        return LocalReportParam(
            Objects.requireNonNull(GsonHolder.getGson().toJsonTree(context)),
            Objects.requireNonNull(GsonHolder.getGson().toJsonTree(data)),
            what = data.type().key
        )
    }
}
