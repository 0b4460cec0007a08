/*
 * Credential with a free-form type and Bundle data. An empty type is passed to
 * Preconditions7.fail.
 */
package unnamed

import android.os.Bundle
import androidx.credentials.a

public open class CustomCredential public constructor(type: String, data: Bundle) : a(type, data) {
    init {
        if (type.length <= 0) {
            Preconditions7.fail("type should not be empty");
        }
    }
}
