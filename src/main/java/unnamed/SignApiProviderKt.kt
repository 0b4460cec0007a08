package unnamed

import com.fd.mod.login.net.SignApi
import com.brimeto.android.di.service.client.ServiceProvider

val signApi: SignApi
    get() {
        // Looked up on every access; no instance is cached here.
        return ServiceProvider.getService(SignApi::class.java)
    }
