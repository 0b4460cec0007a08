package unnamed

import com.fd.mod.login.net.SignApi
import com.brimeto.android.di.service.client.ServiceProvider

fun signApi(): SignApi {
    // Looked up on every call; no instance is cached here.
    return ServiceProvider.getService(SignApi::class.java)
}

/** The sign-in API, as the find-order pages name it. */
val api: SignApi
    get() = signApi()
