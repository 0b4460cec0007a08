/*
 * Declares a contract element whose infix implies call ties a boolean condition to a contract
 * effect.
 */
package unnamed

@ContractsDsl
@SinceVersion(version = "1.3")
@ContractsExperimental
interface ConditionalContractBuilder : ContractElement {
    @ContractFunction
    @ContractsDsl
    @ContractsExperimental
    infix fun implies(booleanExpression: Boolean): ContractEffect
}
