package unnamed

import androidx.credentials.n
import androidx.credentials.o

/**
 * Pairs a credential request with the callback to invoke for it.
 */
class CredentialRequestCallback(
    val request: n,
    val callback: (o) -> Unit,
)
