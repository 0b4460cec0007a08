/*
 * A runtime-visible class annotation that carries a key, empty by default, and a RetrofitType,
 * which defaults to GW_SERVICE.
 */
package unnamed

import com.brimeto.android.di.service.model.RetrofitType
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RetrofitService(val key: String = "", val retrofitType: RetrofitType = RetrofitType.GW_SERVICE)
