// A plain stand-in for oasis-jsbridge (de.prosiebensat1digital.oasisjsbridge), which no registry serves: the
// library embeds a JavaScript engine (QuickJS/Duktape) that this build does not have, so a script can be
// defined but running it throws JsException, which callers already handle as a failed script.
package de.prosiebensat1digital.oasisjsbridge

/** Settings of a bridge; only the standard set exists here. */
class JsBridgeConfig private constructor() {
    companion object {
        fun standardConfig(): JsBridgeConfig = JsBridgeConfig()
    }
}

/** A JavaScript runtime; this one holds no engine. */
class JsBridge(val config: JsBridgeConfig)

/** An error raised while running JavaScript. */
class JsException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

/** A JSON value passed to or returned from JavaScript as its JSON text. */
class JsonObjectWrapper(val jsonString: String?)

/** A JavaScript value; here only functions built with newFunction. */
class JsValue private constructor(val jsBridge: JsBridge, val source: String) {
    companion object {
        /** A function whose parameters are all strings but the last, which is its body. */
        fun newFunction(jsBridge: JsBridge, vararg args: String): JsValue {
            val params = args.dropLast(1).joinToString(", ")
            return JsValue(jsBridge, "function($params) {\n${args.lastOrNull().orEmpty()}\n}")
        }
    }

    /** Runs this function with the given arguments; there is no engine to run it on. */
    fun callBlocking(vararg args: Any?): Any? =
        throw JsException("no JavaScript engine in this build; cannot run: $source")
}

/** This JS function as a Kotlin function of one argument whose call blocks until the script returns. */
@Suppress("UNCHECKED_CAST")
inline fun <reified T1 : Any?, reified R : Any?> JsValue.mapToNativeBlockingFunction1(): (T1) -> R =
    { arg -> callBlocking(arg) as R }
