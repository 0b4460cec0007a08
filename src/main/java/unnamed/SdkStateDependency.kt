/*
 * A predicate that suspends until the state provider's flow emits a non-null value and then
 * reports itself satisfied; options are not used.
 */
package unnamed

import kotlinx.coroutines.flow.first

class SdkStateDependency(
    private val stateProvider: StateHolder
) : Predicate {
    override val name: String
        get() = "sdk_state_dependency"

    override suspend fun isSatisfied(options: Map<String, Any>): Boolean {
        // 挂起直到 SDK 状态满足条件
        stateProvider.getFlow().asFlow().first { state ->
            state != null
        }
        // Never returns false; while no non-null state arrives, the call stays suspended instead.
        return true
    }
}
