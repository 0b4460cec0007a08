/*
 * Marker type for contract effects; it declares no members itself.
 */
package unnamed

@ContractsDsl
@SinceVersion(version = "1.3")
@ContractsExperimental
interface ContractEffect : ContractElement
