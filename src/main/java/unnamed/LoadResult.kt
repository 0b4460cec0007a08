/*
 * Carries a load outcome: either a message built from an error, a given text or a default, or an
 * arbitrary data object with an empty message.
 */
package unnamed

class LoadResult : AbstractBase {
    var message: String? = null
    var data: Any? = null

    constructor(err: Throwable) {
        message = ""
        message = ClipboardUtil.getErrorMessage(err)
    }

    constructor(msg: String?) {
        message = msg
    }

    constructor() {
        message = ""
        message = ClipboardUtil.DEFAULT_MESSAGE
    }

    constructor(obj: Any?) {
        message = ""
        data = obj
    }
}
