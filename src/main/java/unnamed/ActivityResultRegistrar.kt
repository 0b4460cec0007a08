/*
 * Declares how a result contract is registered with a callback, returning a launcher for its
 * input. The second overload also names the registry to register with.
 */
package unnamed

/**
 * 启动 Activity for Result 调度,定义规范
 */
interface ActivityResultRegistrar {

    fun <I, O> registerForActivityResult(
        contract: ResultContract<I, O>,
        callback: ResultCallback3<O>
    ) : ResultLauncher<I>

    fun <I, O> registerForActivityResult(
        contract: ResultContract<I, O>,
        registry: ResultRegistry,
        callback: ResultCallback3<O>
    ): ResultLauncher<I>
}
